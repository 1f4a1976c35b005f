/*
 * Bundles the data for a pending favourite action; only userId can be reassigned.
 */
package com.dradadex.projectx.model

data class PendingActionDoAddToFavour(
    var userId: String,
    val commodityId: String,
    val addTime: String,
    val doAddFavor: Boolean,
    val commodityItem: BaseListCommodityData,
    val position: Int)
