/*
 * Models the cart state read from a response, covering carts, coupon, points, price, shipment and
 * notices. ref and cartStatus have no SerializedName, so Gson matches them by field name, and
 * action_is_delete is false unless set.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ShopCartInfo(
    @SerializedName("carts")
    val carts: List<Cart>?,
    @SerializedName("coupon")
    val coupon: ShopCartInfo_Coupon?,
    @SerializedName("is_checkoutable")
    val isCheckoutable: Boolean?,
    @SerializedName("point")
    val point: Point?,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("shipment")
    val shipment: ShopCartInfo_Shipment?,
    @SerializedName("toast_notice")
    var toastNotice: String?,
    @SerializedName("affiliate_notice")
    var affiliate_notice: String?,
    @SerializedName("valid_items_count")
    val validItemsCount: Int?,
    @SerializedName("validate")
    val validate: Boolean?,
    @SerializedName("action_is_delete")
    var action_is_delete: Boolean = false,
    var ref: String? = null,
    var cartStatus: CartStatus? = null
): LinkActionDialogModel() {
    /**
     * These three overrides return the LinkActionDialogModel values unchanged, so title, msg and
     * cta come from the parent.
     */
    override val title: String?
        get() = super.title
    override val msg: String?
        get() = super.msg
    override val cta: Cta?
        get() = super.cta
}
