/*
 * One goal as Gson decodes it from JSON; selectStatus has no SerializedName and holds the
 * adapter's on-screen selection, starting false.
 */
package com.solvilix.goals.model

import com.google.gson.annotations.SerializedName

data class DataItem(@SerializedName("goalDescription") val goalDescription: String,
                    @SerializedName("goalName") val goalName: String,
                    @SerializedName("goalCompletionDate") val goalCompletionDate: String,
                    @SerializedName("userId") val userId: String,
                    @SerializedName("goalId") val goalId: String,
    var selectStatus:Boolean=false)
