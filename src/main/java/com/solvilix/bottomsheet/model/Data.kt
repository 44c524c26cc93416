/*
 * Holds the nested data object that Gson maps from the forgot-password reply, with each property
 * bound to the JSON key named in its SerializedName annotation.
 */
package com.solvilix.bottomsheet.model

import com.google.gson.annotations.SerializedName

data class Data (

	@SerializedName("envelopeTime") val envelopeTime : Int,
	@SerializedName("messageTime") val messageTime : Int,
	@SerializedName("envelope") val envelope : Envelope,
	@SerializedName("rejected") val rejected : List<Any>,
	@SerializedName("response") val response : String,
	@SerializedName("accepted") val accepted : List<String>,
	@SerializedName("messageId") val messageId : String,
	@SerializedName("messageSize") val messageSize : Int
)
