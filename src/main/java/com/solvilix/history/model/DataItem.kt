/*
 * One history record from the server's JSON; Gson maps each JSON key onto a property through
 * @SerializedName on its backing field.
 */
package com.solvilix.history.model

import com.google.gson.annotations.SerializedName

/**
 * Dates, status and ids stay as raw strings, and nothing here parses or checks them.
 */
data class DataItem(

	@field:SerializedName("goalDescription")
	val goalDescription: String,

	@field:SerializedName("goalName")
	val goalName: String,

	@field:SerializedName("__v")
	val V: Int,

	@field:SerializedName("created_at")
	val createdAt: String,

	@field:SerializedName("_id")
	val id: String,

	@field:SerializedName("deadline")
	val deadline: String,

	@field:SerializedName("modified_at")
	val modifiedAt: String,

	@field:SerializedName("userId")
	val userId: String,

	@field:SerializedName("status")
	val status: String
)
