/*
 * Gson model of the sign-up response: success flag, message, auth token and the user Data.
 */
package com.solvilix.signup.model

import com.google.gson.annotations.SerializedName

data class ResponseSignUp(

	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("success")
	val success: Boolean,

	@field:SerializedName("token")
	val token: String,

	@field:SerializedName("message")
	val message: String
)
