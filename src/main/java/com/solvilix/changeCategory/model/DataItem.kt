/*
 * Holds one category parsed by Gson from name and id, plus a local selection flag.
 */
package com.solvilix.changeCategory.model

import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("id")
	val id: String,

	var categoriesStatus:Boolean = false
)
