/*
 * Gson model of the forgot-password reply: success flag, message, status code, an otp number and
 * nested Data.
 */
package com.solvilix.bottomsheet.model

import com.google.gson.annotations.SerializedName

data class ResponseForgotPassword (

	@SerializedName("data") val data : Data,
	@SerializedName("success") val success : Boolean,
	@SerializedName("otp") val otp : Int,
	@SerializedName("message") val message : String,
	@SerializedName("statusCode") val statusCode : Int
)
