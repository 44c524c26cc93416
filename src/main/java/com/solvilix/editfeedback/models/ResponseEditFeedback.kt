/*
 * Gson maps the reply to a feedback edit onto these classes: a success flag, a message and a
 * nested Data record with the stored feedback text and its ids.
 */
package com.solvilix.editfeedback.models

import com.google.gson.annotations.SerializedName

data class ResponseEditFeedback(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
) {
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
        @SerializedName("quoteId")
        val quoteId: String
    )
}
