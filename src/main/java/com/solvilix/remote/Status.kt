/*
 * Tags a Result as finished with data, failed, or still pending.
 */
package com.solvilix.remote

enum class Status {

    SUCCESS,
    ERROR,
    LOADING
}
