/*
 * Wraps a feedback API reply: the record in data, plus a success flag and message, all nullable.
 */
package com.solvilix.feedBack.model

import com.google.gson.annotations.SerializedName

data class ResponseFeedback(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
