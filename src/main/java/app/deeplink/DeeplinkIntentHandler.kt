/*
 * Turns a deeplink into an Intent whose extras tell the receiving screen what to open, with one
 * override of BaseHandleIntentImp for each kind of Intent. Every builder reads the link through
 * currentDeeplink. Most builders set a "fragmentType" extra from a string resource, read through
 * the application context captured when the handler is built. The constructor values tempUri,
 * fromTab and tabName are copied into tab and URL extras by several builders, and they alone
 * decide equality, hashing and toString.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.R
import com.dradadex.projectx.deeplink.BaseHandleIntentImp
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getDecoderQueryParamsMap
import com.dradadex.projectx.utils.getNextPath
import config.WebConfig
import kuo.android.app.model.BottomMenuItems
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger

/**
 * Holds the raw link and the tab it was opened from; the base class receives tempUri together with
 * two fixed strings.
 */
class DeeplinkIntentHandler(
    private val tempUri: Uri,
    private val fromTab: Boolean,
    private val tabName: String
) : BaseHandleIntentImp(tempUri, "shopapp", ".shop.example") {

    /**
     * Log tag, used by the debug line in buildItemIntent.
     */
    private val tag: String? = DeeplinkIntentHandler::class.simpleName

    /**
     * Read once at construction; if it is null, the safe call skips getString and every
     * fragmentType extra below is stored as null.
     */
    private val context: Context? = ProjectXInitializedManager.applicationContext

    /**
     * A getter rather than a stored value, so each access returns whatever convertDeeplink holds
     * at that moment; builders read it many times per call.
     */
    private val currentDeeplink: Uri
        get() = convertDeeplink

    /**
     * The view intent carries the converted link as its data and has no extras.
     */
    override fun buildViewIntent(): Intent {
        return Intent(Intent.ACTION_VIEW, currentDeeplink)
    }

    override fun buildPlainIntent(): Intent {
        return Intent()
    }

    /**
     * Unlike buildWebViewIntent, this passes the untouched tempUri as the URL, so nothing is
     * rewritten onto the mobile site here.
     */
    override fun buildUnconfirmedWebViewIntent(): Intent {
        val intent = Intent()
        XLog.e("getUnconfirmedWebViewIntent", "linkUrl: $tempUri")
        XLog.e("getUnconfirmedWebViewIntent", "isFromTab : $fromTab")
        XLog.e("getUnconfirmedWebViewIntent", "tabName : $tabName")

        intent.putExtra(IntentKeys.IS_FROM_TAB, fromTab)
        intent.putExtra(IntentKeys.LINK_URL, tempUri.toString())
        intent.putExtra(IntentKeys.TAB_NAME, tabName)

        intent.putExtra("fragmentType", context?.getString(R.string.fragment_webview))
        return intent
    }

    override fun buildWebViewIntent(): Intent {
        val intent = Intent()
        val linkUrl: String = if (currentDeeplink.pathSegments?.getOrNull(0) == "url") {
            currentDeeplink.getNextPath("url")
        } else {
            // Blank query or fragment parts are dropped, so no lone ? or # is appended.
            val query: String =
                if (currentDeeplink.query.isNullOrBlank()) "" else "?${currentDeeplink.query}"
            val fragment: String =
                if (currentDeeplink.fragment.isNullOrBlank()) "" else "#${currentDeeplink.fragment}"
            "https://m.shop.example/${currentDeeplink.host}${currentDeeplink.path}${query}${fragment}"
        }

        XLog.e("getWebViewIntent", "linkUrl: $linkUrl")
        intent.putExtra(IntentKeys.LINK_URL, linkUrl)

        intent.putExtra("fragmentType", context?.getString(R.string.fragment_webview))

        XLog.e("getWebViewIntent", "isFromTab : $fromTab")
        intent.putExtra(IntentKeys.IS_FROM_TAB, fromTab)
        XLog.e("getWebViewIntent", "tabName : $tabName")
        intent.putExtra(IntentKeys.TAB_NAME, tabName)

        return intent
    }

    override fun buildBlankIntent(): Intent {
        return Intent()
    }

    override fun buildMenuIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_my_coupon))
        // IS_FROM_TAB is forced to true only when the full link string is a bottom-menu item;
        // otherwise the extra is left absent rather than set to false.
        if (BottomMenuItems.isBottomMenuItem(currentDeeplink.toString())) {
            intent.putExtra(IntentKeys.IS_FROM_TAB, true)
        }
        return intent
    }

    override fun buildTabIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_my_favorite))
        intent.putExtra(IntentKeys.IS_FROM_TAB, fromTab)
        return intent
    }

    override fun buildSectionIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_user_dashboard))
        if (BottomMenuItems.isBottomMenuItem(currentDeeplink.toString())) {
            intent.putExtra(IntentKeys.IS_FROM_TAB, true)
        }
        // The second path segment becomes section and the it query parameter becomes taskId; each
        // extra is added only when present.
        currentDeeplink.pathSegments.getOrNull(1)?.also {
            intent.putExtra("section", it)
        }
        currentDeeplink.getQueryParameter("it")?.also {
            intent.putExtra("taskId", it)
        }
        return intent
    }

    override fun buildSearchIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_first_buy))
        return intent
    }

    override fun buildCategoryIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_ranking_tabs_list))
        // The first path segment, or an empty string when the path has none, is passed as the
        // category id.
        intent.putExtra(IntentKeys.CATEGORY_ID, currentDeeplink.pathSegments.getOrNull(0) ?: "")
        return intent
    }

    override fun buildBrandIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_news_feed))
        intent.putExtra(IntentKeys.BRAND_ID, currentDeeplink.pathSegments.getOrNull(0) ?: "")
        // Bottom-menu links add a boolean under the literal key fromTab.
        if (BottomMenuItems.isBottomMenuItem(currentDeeplink.toString())) {
            intent.putExtra("fromTab", true)
        }
        return intent
    }

    override fun buildFragmentIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_coupon_share))
        return intent
    }

    override fun buildQueryParameterIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_news_feed_comment_board))
        // Each of the three query parameters is copied only when present; the primary one goes
        // under PRIMARY_EXTRA, while the other two use their query names as extra keys.
        if (currentDeeplink.getQueryParameter(IntentKeys.PRIMARY_QUERY) != null) {
            intent.putExtra(
                IntentKeys.PRIMARY_EXTRA,
                currentDeeplink.getQueryParameter(IntentKeys.PRIMARY_QUERY)
            )
        }
        if (currentDeeplink.getQueryParameter(IntentKeys.SECONDARY_QUERY) != null) {
            intent.putExtra(
                IntentKeys.SECONDARY_QUERY,
                currentDeeplink.getQueryParameter(IntentKeys.SECONDARY_QUERY)
            )
        }
        if (currentDeeplink.getQueryParameter(IntentKeys.TERTIARY_QUERY) != null) {
            intent.putExtra(
                IntentKeys.TERTIARY_QUERY,
                currentDeeplink.getQueryParameter(IntentKeys.TERTIARY_QUERY)
            )
        }
        return intent
    }

    override fun buildSimpleIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_browse_history))
        return intent
    }

    override fun buildHotCategoryIntent(): Intent {
        val intent = Intent()
        intent.putExtra(IntentKeys.IS_FROM_TAB, fromTab)
        // There are three outcomes, all opening the hot-category fragment with request code 502. A
        // path containing a hotcategory segment yields id and childId, a category host yields only
        // id from the first segment, and anything else carries no id.
        if (!currentDeeplink.pathSegments.isNullOrEmpty() && currentDeeplink.pathSegments.contains("hotcategory")) {
            val id = currentDeeplink.getNextPath("hotcategory")
            // childId is looked up with id as the key, so it depends on the value found after
            // hotcategory.
            val childId = currentDeeplink.getNextPath(id)
            intent.putExtra("id", id)
            intent.putExtra("childId", childId)

            intent.putExtra("fragmentType", context?.getString(R.string.fragment_hot_category))
            intent.putExtra("requestCode", 502)
            return intent
        } else if (!currentDeeplink.pathSegments.isNullOrEmpty() && currentDeeplink.host == "category") {
            XLog.e(
                "getHotCategoryIntent",
                "deeplink.pathSegments.get(0) : ${currentDeeplink.pathSegments[0]}"
            )
            intent.putExtra("id", currentDeeplink.pathSegments.getOrNull(0))
            intent.putExtra("fragmentType", context?.getString(R.string.fragment_hot_category))
            intent.putExtra("requestCode", 502)
            return intent
        }
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_hot_category))
        intent.putExtra("requestCode", 502)
        return intent
    }

    override fun buildCampaignItemsIntent(): Intent {
        val intent = Intent()
        // With no path segments the Intent stays empty. Otherwise the getNextPath result for the
        // first segment becomes the items type: daily_campaign_items and all choose their own
        // fragments, brands sets no fragmentType, and every other value opens the saved-coupon
        // fragment.
        currentDeeplink.pathSegments.getOrNull(0)?.let {
            intent.putExtra(IntentKeys.CAMPAIGN_ITEMS_TYPE, currentDeeplink.getNextPath(it))

            if (currentDeeplink.getNextPath(it) == "all" ||
                currentDeeplink.getNextPath(it) == "daily_campaign_items" ||
                currentDeeplink.getNextPath(it) == "brands"
            ) {
                if (currentDeeplink.getNextPath(it) == "daily_campaign_items") {
                    intent.putExtra("fragmentType", context?.getString(R.string.fragment_type_calendar_history))
                } else if (currentDeeplink.getNextPath(it) == "all") {
                    intent.putExtra("fragmentType", context?.getString(R.string.fragment_type_main))
                }
            } else {
                intent.putExtra("fragmentType", context?.getString(R.string.fragment_type_saved_coupon))
            }
        }
        return intent
    }

    override fun buildCampaignsIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_preferential))
        // The campaign id comes from getNextPath("campaigns"); a missing query value is stored as
        // null.
        intent.putExtra(IntentKeys.CAMPAIGN_ID, currentDeeplink.getNextPath("campaigns"))
        intent.putExtra(IntentKeys.CAMPAIGN_QUERY, currentDeeplink.getQueryParameter(IntentKeys.CAMPAIGN_QUERY))
        return intent
    }

    override fun buildOrderInfoIntent(): Intent {
        // Used as a literal by String.replace, not as a regular expression.
        val confirmationRegex = "site/order"
        // Normalizes the order link to an ".../orders/..." form before reading its path
        val orderUrl: String =
            if ((currentDeeplink.toString()
                    .contains(ProjectXInitializedManager.applicationContext?.getString(R.string.order_url_prefix) + "orders"))
                ||
                (currentDeeplink.toString().startsWith("${WebConfig.MOBILE_BASE_URL}/site/orders")) ||
                (currentDeeplink.toString().startsWith("${WebConfig.MOBILE_BASE_URL}/orders"))
            ) {
                // replace removes every occurrence of site/, so base/site/orders/info/123/paid
                // becomes base/orders/info/123/paid.
                currentDeeplink.toString().replace("site/", "")
            } else if (currentDeeplink.toString()
                    .contains(ProjectXInitializedManager.applicationContext?.getString(R.string.order_url_prefix) + "order")
            ) {
                // Rewrites a site/order link into the orders form, so .../site/order/info/7/done
                // becomes .../orders/info/7/done.
                currentDeeplink.toString().replace(confirmationRegex, "orders")
            } else {
                ""
            }
        // An unmatched link leaves orderUrl empty, which parses to a Uri with no path segments, so
        // orderStatus ends up empty.
        val uri = Uri.parse(orderUrl)
        val orderStatus: String =
            if (uri.pathSegments.isNullOrEmpty()) "" else uri.pathSegments.last()
        // The order number is read from the normalized uri, not from currentDeeplink.
        val orderNo: String = uri.getNextPath("info")
        // No fragmentType is set for order links; only status and number are carried.
        val intent = Intent()
        intent.putExtra("orderStatus", orderStatus)
        intent.putExtra("orderNo", orderNo)
        return intent
    }

    override fun buildAccountIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_notification_center))
        return intent
    }

    override fun buildOtherIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_new_user_event))
        return intent
    }

    override fun buildSettingsIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_reset_password))
        return intent
    }

    override fun buildNotificationIntent(): Intent {
        val intent = Intent()
        intent.putExtra("fragmentType", context?.getString(R.string.fragment_collect_point))
        return intent
    }

    override fun buildLiveIntent(): Intent {
        val intent = Intent()
        // getNextPath("livelist") picks the mode. live opens a live room and trailor opens a
        // trailer, each with its id, while any other value opens the live list with IS_LIVE false.
        if (currentDeeplink.getNextPath("livelist") == "live") {
            intent.putExtra(IntentKeys.OPEN_LIVE, true)
            intent.putExtra(IntentKeys.IS_LIVE, true)
            intent.putExtra(IntentKeys.LIVE_ID, currentDeeplink.getNextPath("live"))
        } else if (currentDeeplink.getNextPath("livelist") == "trailor") {
            intent.putExtra(IntentKeys.OPEN_TRAILER, true)
            intent.putExtra(IntentKeys.IS_LIVE, false)
            intent.putExtra(IntentKeys.LIVE_ID, currentDeeplink.getNextPath("trailor"))
        } else {
            intent.putExtra(IntentKeys.OPEN_LIVE_LIST, true)
            intent.putExtra(IntentKeys.IS_LIVE, false)
        }
        return intent
    }

    override fun buildFlagIntent(): Intent {
        val intent = Intent()
        // Only the live flag is set; there is no fragment or id.
        intent.putExtra(IntentKeys.IS_LIVE, true)
        return intent
    }

    override fun buildItemIntent(): Intent {
        val intent = Intent()
        // gmc is read from the decoded query map and forwarded only when it equals 1 exactly.
        currentDeeplink.getDecoderQueryParamsMap()["gmc"]?.let {
            if (it == "1") {
                Logger.debug(tag, "gmc : $it")
                intent.putExtra("gmc", it)
            }
        }

        val skuId: String = currentDeeplink.getNextPath("sku")
        val dealId: String = currentDeeplink.getNextPath("deal")
        // A non-blank sku id wins, and the deal id is used only when the sku id is blank; when
        // both are blank, neither extra is set.
        if (!skuId.isNullOrBlank()) {
            intent.putExtra(IntentKeys.SKU_ID, skuId)
        } else if (!dealId.isNullOrBlank()) {
            intent.putExtra(IntentKeys.DEAL_ID, dealId)
        }
        // Both values are stored even when absent, in which case the extra holds null.
        intent.putExtra("attribution", currentDeeplink.getQueryParameter("attribution"))
        intent.putExtra("source_sku_id", currentDeeplink.getQueryParameter("source_sku_id"))
        XLog.d(
            "HandleIntentImp",
            "getItemIntent, deeplink=$currentDeeplink" +
                ", attribution=${currentDeeplink.getQueryParameter("attribution")}" +
                ", source_sku_id=${currentDeeplink.getQueryParameter("source_sku_id")}"
        )
        return intent
    }

    override fun buildTrackingIntent(): Intent {
        val intent = Intent()
        // The non-blank check on each segment is what makes the following !! hold. Each segment is
        // then used as the key for getNextPath, giving PATH_ID and SUB_PATH_ID.
        if (!currentDeeplink.pathSegments?.getOrNull(0).isNullOrBlank()) {
            intent.putExtra(
                IntentKeys.PATH_ID,
                currentDeeplink.getNextPath(currentDeeplink.pathSegments?.getOrNull(0)!!)
            )
        }
        if (!currentDeeplink.pathSegments?.getOrNull(1).isNullOrBlank()) {
            intent.putExtra(
                IntentKeys.SUB_PATH_ID,
                currentDeeplink.getNextPath(currentDeeplink.pathSegments?.getOrNull(1)!!)
            )
        }
        // ct and it default to the string 0 when missing.
        intent.putExtra(
            IntentKeys.CT_PARAM,
            currentDeeplink.getQueryParameter("ct") ?: "0"
        )
        intent.putExtra(
            IntentKeys.IT_PARAM,
            currentDeeplink.getQueryParameter("it") ?: "0"
        )

        intent.putExtra("fragmentType", context?.getString(R.string.fragment_special))
        return intent
    }

    /**
     * Equality depends only on the three constructor values, so two handlers for the same link and
     * tab compare equal whatever their context.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeeplinkIntentHandler) return false

        if (tempUri != other.tempUri) return false
        if (fromTab != other.fromTab) return false
        if (tabName != other.tabName) return false

        return true
    }

    /**
     * Combines, with the usual multiplier of 31, the same three fields that equals compares, which
     * keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result = tempUri.hashCode()
        result = 31 * result + fromTab.hashCode()
        result = 31 * result + tabName.hashCode()
        return result
    }

    /**
     * Prints the three constructor values under the label HandleIntentImp.
     */
    override fun toString(): String {
        return "HandleIntentImp(tempUri=$tempUri, isFromTab=$fromTab, tabName=$tabName)"
    }
}
