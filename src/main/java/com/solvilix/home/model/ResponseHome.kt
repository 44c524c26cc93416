/*
 * Gson reply for a home endpoint whose "data" is a plain string.
 */
package com.solvilix.home.model

import com.google.gson.annotations.SerializedName

data class ResponseHome(
    @SerializedName("data")
    val `data`: String,
    @SerializedName("success")
    val success: Boolean
)
