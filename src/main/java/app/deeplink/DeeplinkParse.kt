/*
 * Answers yes-or-no questions about one Uri, each saying whether the link belongs to one kind of
 * page. Most checks combine two base-class tests: that the host equals the site, and that the
 * first path segment equals a fixed word. Others only compare the host. isOutside and isWebView
 * instead read the raw scheme and host through isShopHost. Equality and hashing depend only on the
 * Uri.
 */
package app.deeplink

import android.net.Uri
import com.dradadex.projectx.deeplink.BaseDeeplinkParseImp
import kuo.android.app.utils.Logger

/**
 * The three values passed to BaseDeeplinkParseImp configure the base-class helpers that the checks
 * below rely on.
 */
class DeeplinkParse(tempUri: Uri) : BaseDeeplinkParseImp(tempUri, "shopapp", ".shop.example") {
    /**
     * Kept so that isOutside, isWebView, equals and hashCode can read the Uri this parser was
     * built from.
     */
    private val uri:Uri = tempUri
    private val tag:String = this::class.java.simpleName

    /**
     * Read only by the log lines in isMyFavorite.
     */
    private fun convertedUri():Uri {
        return getConvertDeeplink()
    }

    /**
     * && binds tighter than ||, so this is true for a site link whose first segment is url, or for
     * any link whose host is special.
     */
    fun isUrlOrSpecial(): Boolean {
        return isHostEqualsSite() && isFirstPathSegmentsEqual("url") ||
                isHostEquals("special")
    }

    fun isCampaigns(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("campaigns")
    }

    fun isChatbot(): Boolean {
        return isHostEquals("chatbot")
    }

    fun isCoupon(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("coupon")
    }

    fun isFaq(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("faq")
    }

    /**
     * Two parsers are equal exactly when their Uris are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeeplinkParse) return false

        if (uri != other.uri)
            return false

        return true
    }

    fun isFeedComments(): Boolean {
        return isHostEquals("feedComments")
    }

    fun isFeeds(): Boolean {
        return isHostEquals("feeds")
    }

    fun isFirstBuy(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("firstbuy")
    }

    /**
     * Uses the same single field as equals, so equal parsers always have equal hash codes.
     */
    override fun hashCode(): Int {
        return uri.hashCode()
    }

    fun isHistory(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("history")
    }

    fun isHotCategory(): Boolean {
        // Because && binds first, a link whose host is category matches whatever its path is.
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("hotcategory") || isHostEquals("category")
    }

    fun isIndex(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("items") ||
                isHostEqualsSite() &&
                isFirstPathSegmentsEqual("index")

    }

    /**
     * True for a site link whose first segment is deal or sku; otherwise true only if the host
     * itself is deal or sku.
     */
    fun isItem(): Boolean {
        return if (isHostEqualsSite() &&
            (isFirstPathSegmentsEqual("deal") ||
                    isFirstPathSegmentsEqual("sku"))
        ) {
            true
        } else {
            isHostEquals("deal") ||
                isHostEquals("sku")
        }
    }

    fun isLive(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("live")
    }

    fun isLiveList(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("livelist")
    }

    fun isMyCoupons(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("mycoupons")
    }

    fun isMyFavorite(): Boolean {
        // Each call writes two error-level log lines before the result is computed, and these call
        // the base-class helpers again.
        Logger.error("DeeplinkModel"," DeeplinkModel: isHostEqualsSite(): ${isHostEqualsSite()}, ${isFirstPathSegmentsEqual("myfavorite")}, deeplink: ${convertedUri()}, first: ${getFirstPathSegments()}")
        Logger.error("DeeplinkModel"," DeeplinkModel: depplink:${convertedUri()}  first: ${getFirstPathSegments()} path: myfavorite == ${getFirstPathSegments() == "myfavorite"}, deeplinkHost: ${getDeeplinkHost()}")

        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("myfavorite")

    }

    fun isNewUser(): Boolean {
        return isHostEquals("newuser")
    }

    fun isNotification(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("notification")
    }

    /**
     * Accepts both the singular and the plural first segment, order and orders.
     */
    fun isOrder(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("order") ||
                isHostEqualsSite() &&
                isFirstPathSegmentsEqual("orders")

    }

    // An https link whose host is not the shop's own domain.
    fun isOutside(): Boolean {
        // Only https counts: an http link on a foreign host gets false here and false from
        // isWebView, so handleDeeplink gives it UNCONFIRMED. A null host also gives false.
        return if (uri.scheme == "https") uri.host?.let { !isShopHost(it) } ?: false else false
    }

    /**
     * Case-insensitive. Example: m.SHOP.example ends with .shop.example, so it is true;
     * myshop.example neither equals shop.example nor ends with the dotted suffix, so it is false.
     */
    private fun isShopHost(host: String): Boolean {
        return host.equals("shop.example", ignoreCase = true) ||
                host.endsWith(".shop.example", ignoreCase = true)
    }

    override fun toString(): String {
        return "DeeplinkParseImp(tempUri=$uri)"
    }

    fun isPoint(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("points")
    }

    fun isRankLists(): Boolean {
        return isHostEquals("ranklists")
    }

    fun isResetPwd(): Boolean {
        return isHostEqualsSite() && isFirstPathSegmentsEqual("resetpwd")
    }

    fun isSpecial(): Boolean {
        return isHostEqualsSite() &&
                isFirstPathSegmentsEqual("specialactivity") ||
                isHostEqualsSite() &&
                isFirstPathSegmentsEqual("special")
    }

    // An http(s) link on the shop's own domain that no other page matched.
    fun isWebView(): Boolean {
        // Unlike isOutside, this accepts both http and https. A null host makes the comparison
        // null == true, which is false.
        return if (uri.scheme == "http" || uri.scheme == "https")
            uri.host?.let { isShopHost(it) } == true
        else false
    }

    fun isUserCenter(): Boolean {
        return isHostEqualsSite() && isFirstPathSegmentsEqual("usercenter")
    }
}
