/*
 * Wraps a request's outcome with a Status: success carries data, error carries a message, and
 * loading carries neither, with unused fields left null.
 */
package com.solvilix.remote

data class Result<out T>(val status: Status,
                         val data: T?,
                         val message: String?) {

    companion object {
        fun <T> success(data: T?): Result<T> {
            return Result(Status.SUCCESS, data, null)
        }

        fun <T> error(msg: String): Result<T> {
            return Result(Status.ERROR, null, msg)
        }

        fun <T> loading(): Result<T> {
            return Result(Status.LOADING, null, null)
        }
    }

}
