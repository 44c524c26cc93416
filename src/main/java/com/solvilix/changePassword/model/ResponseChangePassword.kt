/*
 * Gson fills these four read-only fields from a change-password reply, matching each one by its
 * JSON key.
 */
package com.solvilix.changePassword.model

import com.google.gson.annotations.SerializedName

data class ResponseChangePassword(

	@SerializedName("success")
	val success: Boolean,

	@SerializedName("message")
	val message: String,

	@SerializedName("token")
	val token: String,

	@SerializedName("statusCode")
	val statusCode: Int
)
