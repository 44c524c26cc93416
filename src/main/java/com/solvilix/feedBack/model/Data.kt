/*
 * Gson-mapped feedback record; each property reads the JSON key named in its SerializedName
 * annotation.
 */
package com.solvilix.feedBack.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves its property null.
 */
data class Data(
    @SerializedName("feedbackContent")
    val feedbackContent: String? = null,
    @SerializedName("__v")
    val V: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("modified_at")
    val modifiedAt: String? = null,
    @SerializedName("userId")
    val userId: String? = null
)
