/*
 * Pairs a list of events with a list of rewards; either list may be null.
 */
package com.dradadex.projectx.model

data class RelatedEventRewards(
    val events: List<Event>?,
    val rewards: List<Reward>?
)
