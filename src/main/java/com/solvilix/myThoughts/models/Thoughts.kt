/*
 * Gson-mapped model of a feedback-list response: a success flag, a message, and a Data wrapper
 * holding the items and a count. Each DataItem carries its feedback text, string timestamps and
 * the quote object read from the "quoteId" key.
 */
package com.solvilix.myThoughts.models

import com.google.gson.annotations.SerializedName

data class Thoughts(
    @SerializedName("data") val data: Data,
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String
) {
    data class Data(
        @SerializedName("allUserFeedbackData") val allFeedbacks: List<DataItem> = emptyList(),
        @SerializedName("count") val count: Int
    ) {
        /**
         * isExpanded is mutable view state that ThoughtsAdapter reads to pick a layout. The
         * adapter renders a null quote as empty text.
         */
        data class DataItem(
            @SerializedName("feedbackText") val feedbackText: String,
            @SerializedName("__v") val V: Int,
            @SerializedName("created_at") val createdAt: String,
            @SerializedName("_id") val id: String,
            @SerializedName("modified_at") val modifiedAt: String,
            @SerializedName("userId") val userId: String,
            @SerializedName("quoteId") val quote: Quote?,
            var isExpanded : Boolean = false
        ) {
            data class Quote(
                @SerializedName("_id") val id: String,
                @SerializedName("quote") val quote: String
            )
        }
    }
}
