/*
 * Gson model of the reset-password reply: only a success flag and a message.
 */
package com.solvilix.bottomsheet.model

import com.google.gson.annotations.SerializedName

data class ResponseResetPassword (

	@SerializedName("success") val success : Boolean,
	@SerializedName("message") val message : String
)
