/*
 * Gson maps the response JSON's single success key onto this read-only flag.
 */
package com.solvilix.main.model

import com.google.gson.annotations.SerializedName

data class ResponsePush(@SerializedName("success")val success:Boolean)
