/*
 * Gson model of Data's envelope: a from string and a to list.
 */
package com.solvilix.bottomsheet.model

import com.google.gson.annotations.SerializedName

data class Envelope (

	@SerializedName("from") val from : String,
	@SerializedName("to") val to : List<String>
)
