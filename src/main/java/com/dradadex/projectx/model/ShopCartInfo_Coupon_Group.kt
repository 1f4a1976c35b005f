/*
 * Gson holder for a cart coupon group that fills AbstractCouponGroup's title, canUnselect and
 * coupons from JSON.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfo_Coupon_Group(
    @SerializedName("title") override val title: String? = null,
    @SerializedName("can_unselect") override val canUnselect: Boolean? = null,
    @SerializedName("coupons") override val coupons: List<Coupon>? = null
) : AbstractCouponGroup()
