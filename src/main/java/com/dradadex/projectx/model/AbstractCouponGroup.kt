package com.dradadex.projectx.model

/**
 * A titled group of cart coupons in the use-coupon sheet, of an item or of the whole cart.
 */
abstract class AbstractCouponGroup {
    abstract val title: String?
    abstract val canUnselect: Boolean?
    abstract val coupons: List<Coupon>?
}
