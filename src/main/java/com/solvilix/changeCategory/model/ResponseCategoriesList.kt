/*
 * Wraps the category list response: the parsed items and a success flag.
 */
package com.solvilix.changeCategory.model

import com.google.gson.annotations.SerializedName

data class ResponseCategoriesList(

	@field:SerializedName("data")
	val data: List<DataItem>,

	@field:SerializedName("success")
	val success: Boolean
)
