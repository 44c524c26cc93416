/*
 * Gson maps a reply holding nested Data, a success flag, a token and messages as one String.
 */
package com.solvilix.login.model

import com.google.gson.annotations.SerializedName

data class ResponseLogin(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("token")
    val token: String,
    @SerializedName("messages")
    val messages: String
)
