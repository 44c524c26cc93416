/*
 * Gson maps the response JSON's success and message keys onto these two read-only fields.
 */
package com.solvilix.main.model

import com.google.gson.annotations.SerializedName

data class ResponseLogout(@SerializedName("success")val success:Boolean,
                          @SerializedName("message")val message:String)
