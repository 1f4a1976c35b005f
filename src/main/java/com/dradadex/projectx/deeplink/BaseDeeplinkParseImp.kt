package com.dradadex.projectx.deeplink

import android.net.Uri
import com.dradadex.projectx.utils.convertDeeplink

/**
 * Reads one deeplink. A web link on the shop's domain is first read as the app link it stands for
 * (https://m.shop.example/site/cart -> <scheme>://site/cart, see Uri.convertDeeplink); the checks
 * then look at that link's host and first path segment. Pages of the shop module answer to their
 * own host (<scheme>://cart) or to the site host (<scheme>://site/cart); orders only to their host.
 */
abstract class BaseDeeplinkParseImp(private val tempUri: Uri, private val scheme: String, private val domain: String) {

    fun getConvertDeeplink(): Uri = tempUri.convertDeeplink(domain, scheme)

    fun getDeeplinkHost(): String? = getConvertDeeplink().host

    fun getFirstPathSegments(): String? = getConvertDeeplink().pathSegments.getOrNull(0)

    fun isHostEquals(host: String): Boolean = getDeeplinkHost() == host

    fun isHostEqualsSite(): Boolean = isHostEquals(SITE_HOST)

    fun isFirstPathSegmentsEqual(segment: String): Boolean = getFirstPathSegments() == segment

    private fun isShopPage(page: String): Boolean =
        isHostEquals(page) || isHostEqualsSite() && isFirstPathSegmentsEqual(page)

    fun isToVouchers(): Boolean = isShopPage("vouchers")

    fun isToOrder(): Boolean = isHostEquals("orders")

    fun isToFlashSale(): Boolean = isShopPage("flashsale")

    fun isToSearch(): Boolean = isShopPage("search")

    fun isToCart(): Boolean = isShopPage("cart")

    fun isToKycVerify(): Boolean = isShopPage("kyc")

    companion object {
        const val SITE_HOST = "site"
    }
}
