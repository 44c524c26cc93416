/*
 * Gson fills this immutable data class from a JSON reply, matching each @SerializedName key, so
 * Kotlin property names may differ from the wire names.
 */
package com.solvilix.login.model

import com.google.gson.annotations.SerializedName

/**
 * The "_id" key fills id, and the list is read from "category", unlike "categories" in
 * ResponseGoogle.
 */
data class ResponseFacebook(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("newUserCreated")
    val newUserCreated: Boolean,
    @SerializedName("_id")
    val id: String,
    @SerializedName("category")
    val category: List<String>,
    @SerializedName("isPasswordSet")
    val isPasswordSet: Boolean,
    @SerializedName("email")
    val email: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("pushNotification")
    val pushNotification: Boolean,
    @SerializedName("offset")
    val offset: String,
    @SerializedName("theme")
    val theme: String
)
