/*
 * Gson reply to creating feedback: a success flag, a message, and an optional saved record that is
 * left null when "data" is absent.
 */
package com.solvilix.home.model

import com.google.gson.annotations.SerializedName

data class ResponseCreateFeedback(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
) {
    /**
     * Reads the quote reference from the key "quote" into quoteId, whereas the home reply's
     * feedback record reads it from the key "quoteId".
     */
    data class Data(
        @SerializedName("feedbackText")
        val feedbackText: String,
        @SerializedName("__v")
        val V: Int,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("_id")
        val id: String,
        @SerializedName("modified_at")
        val modifiedAt: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("quote")
        val quoteId: String
    )
}
