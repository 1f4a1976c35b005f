/*
 * Callbacks for a coupon row's button, given the row position as text.
 */
package com.dradadex.projectx.widget

import com.dradadex.projectx.model.Cta

interface CouponOverlayClickListener {
    fun seeMore(link : String? = "", position : String)
    fun getCoupon(cta: Cta?, position: String)
}
