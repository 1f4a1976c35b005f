/*
 * Describes one order's details as Gson reads them from JSON, each property bound to the
 * snake_case key in its SerializedName annotation. It groups announcement, invoice, order,
 * payment, commodity, overseas fee, voucher, receiver, shop, FAQ and title-image sections, and
 * inherits through BaseDataClass the warning text and redirect URL it overrides.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.utils.BusinessIcon

/**
 * Only faqInfo, warningText and redirectUrl are declared non-null. The default for source applies
 * only when Kotlin code calls this constructor and omits that argument. overseaExtraFees,
 * warningText and redirectUrl are var, so they can be replaced after parsing.
 */
data class OrdersInfo(
    @SerializedName("announcement_message")
    val announcementMessage: String?,
    @SerializedName("invoice")
    val invoice: OrdersInfo_Invoice?,
    @SerializedName("order_info")
    val orderInfo: OrderInfo?,
    @SerializedName("payment")
    val payment: OrdersInfo_Payment?,
    @SerializedName("commodities")
    val commodities: List<OrdersInfo_Commodity>?,
    @SerializedName("oversea_extra_fee")
    var overseaExtraFees: ArrayList<OrdersInfo_OverseaExtraFee>?,
    @SerializedName("voucher_button")
    val voucherButton: VoucherButton?,
    @SerializedName("receiver")
    val receiver: OrdersInfo_Receiver?,
    @SerializedName("refund_link")
    val refundLink: String?,
    @SerializedName("review_wording")
    val reviewWording: String?,
    @SerializedName("shop")
    val shop: OrdersInfo_Shop?,
    @SerializedName("faq_info")
    val faqInfo: FaqInfo,
    @SerializedName("business_icons")
    val businessIcons: HashMap<String, BusinessIcon>?,
    @SerializedName("source")
    val source: String? = "buy123",
    @SerializedName("title_image")
    val titleImage: OrderInfoTitleImage?,
    @SerializedName("warning_text")
    override var warningText: String,
    @SerializedName("redirect_url")
    override var redirectUrl: String
) : BaseDataClass()
