/*
 * Gson model of the add-feedback response, holding the success flag, a message and the stored
 * feedback record mapped from server keys such as _id, __v and created_at.
 */
package com.solvilix.addFeedback.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a key missing from the JSON can leave these non-null Kotlin
 * types null at runtime.
 */
data class ResponseAddFeedback(
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message :String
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
