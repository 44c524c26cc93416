/*
 * Gson reply for the home endpoint that carries a quote record and, when one is present, a
 * feedback record. Data nests both records. quoteData is declared non-null. feedbackData is
 * nullable, so a missing or null "feedbackData" key leaves it null.
 */
package com.solvilix.home.model

import com.google.gson.annotations.SerializedName

data class ResponseHomeV1(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("success")
    val success: Boolean
) {
    data class Data(
        @SerializedName("quoteData")
        val quoteData: QuoteData,
        @SerializedName("feedbackData")
        val feedbackData: FeedbackData?
    ) {
        /**
         * Quote record in which "_id" maps to id and "__v" maps to V, the same key scheme that
         * both feedback records use.
         */
        data class QuoteData(
            @SerializedName("quote")
            val quote: String,
            @SerializedName("__v")
            val V: Int,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("_id")
            val id: String,
            @SerializedName("category")
            val category: String,
            @SerializedName("modified_at")
            val modifiedAt: String
        )

        /**
         * Has the same fields as the feedback-creation record, except that the quote reference
         * comes from the key "quoteId".
         */
        data class FeedbackData(
            @SerializedName("feedbackText")
            val feedbackText: String,
            @SerializedName("__v")
            val V: Int,
            @SerializedName("created_at")
            val createdAt: String,
            @SerializedName("_id")
            val id: String,
            @SerializedName("modified_at")
            val modifiedAt: String,
            @SerializedName("userId")
            val userId: String,
            @SerializedName("quoteId")
            val quoteId: String
        )
    }
}
