package com.dradadex.projectx.item

/** A tap on a coupon row of the item's coupon sheet. */
sealed class CouponTypeAction {
    /** Claim the coupon (signed in). */
    data class CouponClick(val apiParam: String?) : CouponTypeAction()
    /** Claiming needs a login first. */
    data class CouponLogin(val ref: String?) : CouponTypeAction()
    /** The coupon leads to a page. */
    data class CouponLink(val appLink: String?, val ref: String?) : CouponTypeAction()
}

interface CouponActionListener {
    fun onCouponClickAction(action: CouponTypeAction)
}
