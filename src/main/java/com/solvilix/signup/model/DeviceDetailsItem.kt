/*
 * Gson model of one device in a user's deviceDetails list; its created_at and modified_at
 * timestamps stay raw strings.
 */
package com.solvilix.signup.model

import com.google.gson.annotations.SerializedName

data class DeviceDetailsItem(

	@field:SerializedName("deviceType")
	val deviceType: Int,

	@field:SerializedName("created_at")
	val createdAt: String,

	@field:SerializedName("_id")
	val id: String,

	@field:SerializedName("modified_at")
	val modifiedAt: String,

	@field:SerializedName("deviceToken")
	val deviceToken: String
)
