/*
 * Gson model of the extension reply: a success flag plus the message shown when it is false.
 */
package com.solvilix.needExtension.model

import com.google.gson.annotations.SerializedName

data class ResponseNeedExtension(
	@SerializedName("success")
	val success: Boolean,
	@SerializedName("message")
	val message:String
)
