/*
 * Gson builds this data class from a JSON reply carrying the same fields as ResponseFacebook; keys
 * are matched by name, so declaration order does not matter.
 */
package com.solvilix.login.model

import com.google.gson.annotations.SerializedName

/**
 * Here the string list comes from the "categories" key, and "_id" fills id.
 */
data class ResponseGoogle(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("newUserCreated")
    val newUserCreated: Boolean,
    @SerializedName("offset")
    val offset: String,
    @SerializedName("theme")
    val theme: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("categories")
    val categories: List<String>,
    @SerializedName("isPasswordSet")
    val isPasswordSet: Boolean,
    @SerializedName("email")
    val email: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("pushNotification")
    val pushNotification: Boolean
)
