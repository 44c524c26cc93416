/*
 * Reply body of the goal status update request: a success flag and a message.
 */
package com.solvilix.goalTitle.model

data class ResponseUpdateGoal(
    val success: Boolean,
    val message: String,
)
