/*
 * Turns an incoming deep link, given as a url string or as an Intent carrying data, into
 * navigation. handleIntent first chooses a referral value (the "ref" from the url fragment, else
 * the caller's ref, else empty) and stores it through MyBaseAppCompatActivity.setDejavuRef. It
 * then captures the "popup" and "number" query values into fields, builds a DeeplinkModel from the
 * url that ApplicationService.getDeeplinkQueryParamsExtracted returns, and dispatches on the
 * resulting NavigationIntent type. For item, search and web-view targets the captured values are
 * copied onto the target intent and cleared. A banner flag set through setFromBanner sends the
 * next my-coupons link to the coupon overlay instead, then resets.
 */
package kuo.android.app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.deeplink.NavigationIntent
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getDecoderQueryParamsMap
import com.dradadex.projectx.utils.getQueryParameterPreventOpaque
import app.deeplink.DeeplinkModel
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.page.main.MainActivityNew
import java.util.regex.Pattern

class DeeplinkHandler2 {

    private val tag = DeeplinkHandler2::class.java.simpleName
    /**
     * Held between the start of handleIntent and a later item, search or web-view dispatch, so
     * each call to handleIntent that reaches the query step replaces it, with null when the
     * parameter is absent.
     */
    private var popupValue: String? = null
    private var numberValue: String? = null
    /**
     * Stays true until a my-coupons link consumes it; links of any other type leave it set.
     */
    private var isFromBanner: Boolean = false

    // Reads the "ref" value from the fragment part of the url; the last match wins
    private fun extractRefFromUrl(url: String?): String {
        val ref = "ref"
        if (url != null) {
            // A null url or one without "#" gives an empty string, and so does a fragment that
            // never mentions "ref".
            if (url.contains("#")) {
                var fragment = Uri.parse(url).fragment
                if (fragment != null) {
                    if (fragment.contains(ref)) {
                        // Example: fragment "a=1&ref=abc" splits into "a=1" and "ref=abc"; only
                        // the second matches, so the result is "abc".
                        val segments = fragment.split("&")
                        Logger.info(
                            tag,
                            "hashTagUrl: $fragment"
                        )
                        var refValue = ""
                        segments.forEachIndexed { i, segment ->
                            Logger.info(
                                tag,
                                "sp[$i] : $segment"
                            )
                            // The pattern is searched anywhere in the segment and needs at least
                            // one character after "=", so a bare "ref=" does not match and keeps
                            // any earlier value.
                            val matcher = Pattern.compile("ref=(.+)").matcher(segment)
                            if (matcher.find()) {
                                refValue = matcher.group(1) ?: ""
                                Logger.info(
                                    tag,
                                    "group: " + matcher.group(1)
                                )
                            }
                        }
                        return refValue
                    }
                }
            }
        }
        return ""
    }

    // Copies the pending popup / number values onto the target intent, then clears them
    private fun putPendingExtras(intent: Intent?) {
        val popup = popupValue
        if (popup != null && intent != null) {
            intent.putExtra("popup", popup)
        }
        val number = numberValue
        if (number != null && intent != null) {
            intent.putExtra("number", number)
        }
        // Both fields are cleared even when the intent is null, so a captured value is applied to
        // one target at most.
        popupValue = null
        numberValue = null
    }

    fun goToMainPage(context: Context, ref: String?) {
        Logger.error(tag, "goMainPage")
        // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to
        // start from it; CLEAR_TOP with SINGLE_TOP brings an existing MainActivityNew to the front
        // and hands it this intent.
        val intent = Intent(context.applicationContext, MainActivityNew::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The extra is added only when ref is non-null.
        ref?.let {
            intent.putExtra("ref", ref)
        }
        context.applicationContext.startActivity(intent)
    }

    fun handleDeeplink(context: Context?, deepLinkUrl: String?, ref: String?) {
        Logger.error(tag, "handleDeeplink : $deepLinkUrl")
        if (context != null && deepLinkUrl != null) {
            // The wrapper intent has no extras, so the from-tab flag reads false and the fragment
            // extra reads as empty further on.
            handleIntent(context, Intent().apply { data = Uri.parse(deepLinkUrl) }, ref)
        }
    }

    fun handleIntent(context: Context, intent: Intent?, ref: String?) {
        var dejavuRef: String? = extractRefFromUrl(intent?.dataString)
        dejavuRef = if (dejavuRef.isNullOrBlank()) {
            if (ref != null) ref else ""
        } else {
            dejavuRef
        }
        // This runs before the null-data check, so even an intent without data updates the stored
        // referral.
        MyBaseAppCompatActivity.setDejavuRef(dejavuRef)
        Logger.error(tag, "handleIntent dejavuRef : $dejavuRef")

        if (intent == null || intent.dataString == null) {
            return
        }

        // Both are read from the raw data string, not from the url that ApplicationService returns
        // below.
        popupValue = Uri.parse(intent.dataString!!).getQueryParameterPreventOpaque("popup")
        numberValue = Uri.parse(intent.dataString!!).getQueryParameterPreventOpaque("number")

        val url = ApplicationService.getDeeplinkQueryParamsExtracted(context, intent)
        // A null url parses from "", so a null url and a blank one both end the call here, after
        // popup and number were already captured.
        val uri = Uri.parse(url ?: "")

        if (uri.toString().isBlank()) {
            Logger.error(tag, "url: == null")
            return
        }
        // Both values come from the incoming intent's extras and are passed into the model with
        // the uri.
        val isFromTab = intent.getBooleanExtra(IntentKeys.IS_FROM_TAB, false)
        val dejavuFragment = intent.getStringExtra(IntentKeys.DEJAVU_FRAGMENT) ?: ""
        Logger.error(tag, "Uri.toString : $uri , isFromTab : $isFromTab")
        val deeplinkModel = DeeplinkModel(uri!!, isFromTab, dejavuFragment)
        Logger.error(
            tag,
            "uri: $uri, " +
                " uri.scheme: ${uri?.scheme}, uri.host: ${uri?.host}, uri.path: ${uri?.path}," +
                " uri.pathSegments: ${uri?.pathSegments}, uri.encodedPath: ${uri?.encodedPath}" +
                ", uri.query: ${uri?.encodedQuery}, encodedFragment: ${uri?.encodedFragment}"
        )
        Logger.error(
            tag,
            " uri.scheme query: ${uri?.query}, encodedQuery: ${uri?.encodedQuery}, queryMap: ${uri.getDecoderQueryParamsMap()}")
        // handleDeeplink on the model picks the destination, and getIntent turns it into the
        // NavigationIntent matched below; every branch that navigates passes the same dejavuRef.
        val navigationIntent = deeplinkModel.getIntent(deeplinkModel.handleDeeplink())
        // Only the item, search and web-view branches consume popup and number; a type not listed
        // here is only logged.
        when {
            navigationIntent is NavigationIntent.ToOutside -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToItem -> {
                putPendingExtras(navigationIntent.itemIntent)
                deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            }
            navigationIntent is NavigationIntent.ToOrder -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToSearch -> {
                putPendingExtras(navigationIntent.searchIntent)
                deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            }
            navigationIntent is NavigationIntent.ToMyFavorite -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToFlashSale -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToCart -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToVouchers -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToPoint -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToMyCoupons -> {
                // The overlay is opened with a fresh empty Intent and the source "a_main_banner",
                // and the flag is reset so only one link is diverted.
                if (isFromBanner){
                    IntentUtils.intentToCouponOverlay(context, Intent(), "a_main_banner")
                    isFromBanner = false
                } else {
                    deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
                }
            }
            navigationIntent is NavigationIntent.ToCoupon -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToFirstBuy -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToResetPwd -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToHotCategory -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToNewUser -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToFaq -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToNotification -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToHistory -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToUserCenter -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToKycVerify -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToFeeds -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToFeedComments -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToRankLists -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToLive -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToLiveList -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToCampaigns -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToWebView -> {
                putPendingExtras(navigationIntent.webViewIntent)
                deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            }
            navigationIntent is NavigationIntent.ToSpecial -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToIndex -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.ToChatbot -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            navigationIntent is NavigationIntent.UnconfirmedToWebView -> deeplinkModel.navigationTo(context, navigationIntent, dejavuRef)
            else -> Logger.error(tag, " DeeplinkModel: nothing")
        }
    }

    fun setFromBanner(status: Boolean) {
        XLog.e(tag, "isFromBanner: $status")
        // Read only by the my-coupons branch of handleIntent.
        this.isFromBanner = status
    }

}
