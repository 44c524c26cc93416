/*
 * Holds the reply to a category selection request: a success flag and a message.
 */
package com.solvilix.changeCategory.model

import com.google.gson.annotations.SerializedName

data class ResponseSelectCategories(

	@field:SerializedName("success")
	val success: Boolean,

	@field:SerializedName("message")
	val message: String
)
