package com.dradadex.projectx.model

/**
 * A review like or unlike tapped before login, sent once the user has logged in.
 */
data class PendingActionsDoReviewLike(
    val reviewId: String,
    val doLike: Boolean,
    val displayId: String,
    val contractId: String
)
