package com.dradadex.projectx.deeplink

import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.utils.convertDeeplink
import com.dradadex.projectx.utils.getNextPath

/**
 * Builds the Intent for each NavigationPage of one deeplink. The shop module's own pages (orders,
 * search, flash sale, cart, vouchers, KYC) are built here; the app's pages by the subclass.
 */
abstract class BaseHandleIntentImp(private val tempUri: Uri, private val scheme: String, private val domain: String) {

    /** The deeplink, with a web link on the shop's domain read as the app link it stands for. */
    val convertDeeplink: Uri
        get() = tempUri.convertDeeplink(domain, scheme)

    /** <scheme>://orders/<status>/info/<orderNo> */
    val orderIntent: Intent
        get() = Intent().apply {
            putExtra("orderStatus", convertDeeplink.pathSegments.getOrNull(0) ?: "")
            putExtra("orderNo", convertDeeplink.getNextPath("info"))
        }

    /** The search screens read their query from the deeplink itself. */
    val searchIntent: Intent
        get() = Intent().apply { putExtra("deeplink", convertDeeplink.toString()) }

    val flashSaleIntent: Intent
        get() = Intent().apply {
            putExtra("tab_type", convertDeeplink.getQueryParameter("tab_type"))
            putExtra("tab_display_id", convertDeeplink.getQueryParameter("tab_display_id"))
            putExtra("display_id", convertDeeplink.getQueryParameter("display_id"))
        }

    val cartIntent: Intent
        get() = Intent().apply { putExtra("sku_id", convertDeeplink.getQueryParameter("sku_id")) }

    val vouchersIntent: Intent
        get() = Intent()

    val kycVerifyIntent: Intent
        get() = Intent()

    abstract fun buildViewIntent(): Intent
    abstract fun buildPlainIntent(): Intent
    abstract fun buildUnconfirmedWebViewIntent(): Intent
    abstract fun buildWebViewIntent(): Intent
    abstract fun buildBlankIntent(): Intent
    abstract fun buildMenuIntent(): Intent
    abstract fun buildTabIntent(): Intent
    abstract fun buildSectionIntent(): Intent
    abstract fun buildSearchIntent(): Intent
    abstract fun buildCategoryIntent(): Intent
    abstract fun buildBrandIntent(): Intent
    abstract fun buildFragmentIntent(): Intent
    abstract fun buildQueryParameterIntent(): Intent
    abstract fun buildSimpleIntent(): Intent
    abstract fun buildHotCategoryIntent(): Intent
    abstract fun buildCampaignItemsIntent(): Intent
    abstract fun buildCampaignsIntent(): Intent
    abstract fun buildOrderInfoIntent(): Intent
    abstract fun buildAccountIntent(): Intent
    abstract fun buildOtherIntent(): Intent
    abstract fun buildSettingsIntent(): Intent
    abstract fun buildNotificationIntent(): Intent
    abstract fun buildLiveIntent(): Intent
    abstract fun buildFlagIntent(): Intent
    abstract fun buildItemIntent(): Intent
    abstract fun buildTrackingIntent(): Intent
}
