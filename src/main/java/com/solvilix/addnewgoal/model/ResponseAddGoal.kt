/*
 * Wraps the created goal's Data together with the server's success flag and message.
 */
package com.solvilix.addnewgoal.model

import com.google.gson.annotations.SerializedName

data class ResponseAddGoal(
    @SerializedName("data")
    val data: Data,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)
