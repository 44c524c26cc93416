/*
 * Gson model of the user record in a sign-up response; @SerializedName binds each property to its
 * JSON key, so names can differ, as id reads _id.
 */
package com.solvilix.signup.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a key missing from the JSON leaves its non-null property null
 * despite the declared type.
 */
data class Data(

	@field:SerializedName("firstName")
	val firstName: String,

	@field:SerializedName("lastName")
	val lastName: String,

	@field:SerializedName("deviceDetails")
	val deviceDetails: List<DeviceDetailsItem>,

	@field:SerializedName("role")
	val role: Int,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String,

	@field:SerializedName("utcOffSet")
	val utcOffSet: String,

	@field:SerializedName("dateOfBirth")
	val dateOfBirth: String,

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
