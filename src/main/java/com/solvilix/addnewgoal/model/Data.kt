/*
 * Holds one goal record from the server; Gson maps each JSON key, including _id and __v, through
 * @SerializedName, and the dates stay as unparsed strings.
 */
package com.solvilix.addnewgoal.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing key can leave a non-null property null.
 */
data class Data(
    @SerializedName("goalDescription")
    val goalDescription: String,
    @SerializedName("goalName")
    val goalName: String,
    @SerializedName("__v")
    val V: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("deadline")
    val deadline: String,
    @SerializedName("modified_at")
    val modifiedAt: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("status")
    val status: String
)
