/*
 * Top-level goal list response: the goal items plus a success flag.
 */
package com.solvilix.goals.model

import com.google.gson.annotations.SerializedName

data class ResponseGoalList(@SerializedName("data") val data: List<DataItem>,
                             @SerializedName("success") val success: Boolean)
