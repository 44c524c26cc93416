/*
 * Gson model of one entry in a user's deviceDetails list, mapping the JSON _id to id alongside the
 * device type, device identifier and token.
 */
package com.solvilix.login.model

import com.google.gson.annotations.SerializedName

data class DeviceDetailsItem(

	@field:SerializedName("deviceType")
	val deviceType: Int,

	@field:SerializedName("_id")
	val id: String,

	@field:SerializedName("deviceId")
	val deviceId: String,

	@field:SerializedName("deviceToken")
	val deviceToken: String
)
