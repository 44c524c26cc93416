/*
 * Wraps the history response as a success flag plus a list of DataItem records.
 */
package com.solvilix.history.model

import com.google.gson.annotations.SerializedName

data class ResponseHistoryList(

	@field:SerializedName("data")
	val data: ArrayList<DataItem>,

	@field:SerializedName("success")
	val success: Boolean
)
