/*
 * Gson model of a user record. Each field is read from the JSON key named in its annotation, with
 * the server's _id mapped to id and the deviceDetails entries parsed into DeviceDetailsItem. The
 * fields have non-null Kotlin types, but Gson fills them by reflection, so a missing key can still
 * leave a null.
 */
package com.solvilix.login.model

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("lastName")
	val lastName: String,

	@field:SerializedName("deviceDetails")
	val deviceDetails: List<DeviceDetailsItem>,

	@field:SerializedName("role")
	val role: Int,

	@field:SerializedName("utcOffSet")
	val utcOffSet: String,

	@field:SerializedName("dateOfBirth")
	val dateOfBirth: String,

	@field:SerializedName("firstName")
	val firstName: String,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String,

	@field:SerializedName("theme")
	val theme: String,

	@field:SerializedName("categories")
	val categories: List<String>,

	@field:SerializedName("_id")
	val id: String,

	@field:SerializedName("isPasswordSet")
	val isPasswordSet: Boolean,

	@field:SerializedName("email")
	val email: String,

	@field:SerializedName("pushNotification")
	val pushNotification: Boolean
)
