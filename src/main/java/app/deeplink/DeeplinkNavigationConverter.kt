/*
 * Each nextTo method forwards an intent that is already built, together with its source tag, to
 * exactly one navigation helper. It returns whatever that helper returns, because every body is a
 * single expression. The calls through IntentUtils for item, order, search, flash sale and cart
 * turn a null fromSource into "". Order, search, flash sale and cart also cast the context to
 * Activity. The other calls pass fromSource unchanged, null included, and accept any Context. Only
 * nextToLive chooses between two routes. The class keeps no state, so the methods can be called in
 * any order.
 */
package app.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dradadex.projectx.utils.IntentUtils
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter

/**
 * Opens the page a deeplink names with the intent DeeplinkIntentHandler built: the shop module's pages through
 * IntentUtils (fromSource as their "ref"), the app's pages through IntentRouter. The pages opened for a result
 * need an Activity context.
 */
class DeeplinkNavigationConverter {

    /**
     * The elvis operator sends "" when fromSource is null. There is no cast here, so a
     * non-Activity context is accepted.
     */
    fun nextToItem(context: Context, itemIntent: Intent, fromSource: String?) =
        IntentUtils.intentToItem(context, itemIntent, fromSource ?: "")

    /**
     * The cast throws ClassCastException if the context is not an Activity, such as an application
     * context.
     */
    fun nextToOrder(context: Context, orderIntent: Intent, fromSource: String?) =
        IntentUtils.intentToOrderForResult(context as Activity, orderIntent, fromSource ?: "")

    /** The search screens read the keyword from the intent's "deeplink" extra. */
    fun nextToSearch(context: Context, searchIntent: Intent, fromSource: String?) =
        IntentUtils.intentToSearchAutoSuggestForResult(context as Activity, searchIntent, fromSource ?: "", null)

    /**
     * fromSource reaches the router as given and may be null.
     */
    fun nextToMyFavorite(context: Context, myFavoriteIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToMyFavorite(context, myFavoriteIntent, fromSource)

    /**
     * Like order and cart, this needs an Activity context because of the cast, and it sends "" for
     * a null source.
     */
    fun nextToFlashSale(context: Context, flashSaleIntent: Intent, fromSource: String?) =
        IntentUtils.intentToFlashSaleForResult(context as Activity, flashSaleIntent, fromSource ?: "")

    /**
     * The cart page is opened for a result from the Activity this context is cast to.
     */
    fun nextToCart(context: Context, cartIntent: Intent, fromSource: String?) =
        IntentUtils.intentToCartForResult(context as Activity, cartIntent, fromSource ?: "")

    /**
     * This goes through IntentUtils without a cast or a "" default, so any Context works and a
     * null source passes through.
     */
    fun nextToVouchers(context: Context, vouchersIntent: Intent, fromSource: String?) =
        IntentUtils.intentToVoucherList(context, vouchersIntent, fromSource)

    fun nextToPoint(context: Context, pointIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToPoint(context, pointIntent, fromSource)

    fun nextToMyCoupons(context: Context, myCouponsIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToMyCoupons(context, myCouponsIntent, fromSource)

    fun nextToCoupon(context: Context, couponIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToCoupon(context, couponIntent, fromSource)

    fun nextToFirstBuy(context: Context, firstBuyIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToFirstBuy(context, firstBuyIntent, fromSource)

    fun nextToResetPwd(context: Context, resetPwdIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToResetPwd(context, resetPwdIntent, fromSource)

    fun nextToHotCategory(context: Context, hotCategoryIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToHotCategory(context, hotCategoryIntent, fromSource)

    fun nextToNewUser(context: Context, newUserIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToNewUser(context, newUserIntent, fromSource)

    fun nextToFaq(context: Context, faqIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToFaq(context, faqIntent, fromSource)

    fun nextToNotification(context: Context, notificationIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToNotification(context, notificationIntent, fromSource)

    fun nextToHistory(context: Context, historyIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToHistory(context, historyIntent, fromSource)

    fun nextToUserCenter(context: Context, userCenterIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToUserCenter(context, userCenterIntent, fromSource)

    /**
     * Also an IntentUtils call without the Activity cast or the "" fallback.
     */
    fun nextToKycVerify(context: Context, kycVerifyIntent: Intent, fromSource: String?) =
        IntentUtils.intentToKycVerify(context, kycVerifyIntent, fromSource)

    fun nextToFeeds(context: Context, feedsIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToFeeds(context, feedsIntent, fromSource)

    fun nextToFeedComments(context: Context, feedCommentsIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToFeedComments(context, feedCommentsIntent, fromSource)

    fun nextToRankLists(context: Context, rankListsIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToRankLists(context, rankListsIntent, fromSource)

    /** The livelist link's intent (OPEN_LIVE_LIST, OPEN_LIVE or OPEN_TRAILER) opens the live list, which opens the rest. */
    fun nextToLive(context: Context, liveIntent: Intent, fromSource: String?) =
        if (listOf(IntentKeys.OPEN_LIVE_LIST, IntentKeys.OPEN_LIVE, IntentKeys.OPEN_TRAILER).any { liveIntent.getBooleanExtra(it, false) })
            /**
             * any() reads each of the three boolean extras, each defaulting to false. For example,
             * an intent with only OPEN_TRAILER set to true takes this branch. An intent with none
             * of the three set falls to navigateToLive.
             */
            IntentRouter.navigateToLiveList(context, liveIntent, fromSource)
        else IntentRouter.navigateToLive(context, liveIntent, fromSource)

    fun nextToCampaigns(context: Context, campaignsIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToCampaigns(context, campaignsIntent, fromSource)

    /**
     * nextToUnconfirmedWebView below goes to this same router call.
     */
    fun nextToWebView(context: Context, webViewIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToWebView(context, webViewIntent, fromSource)

    fun nextToSpecial(context: Context, specialIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToSpecial(context, specialIntent, fromSource)

    fun nextToIndex(context: Context, indexIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToIndex(context, indexIntent, fromSource)

    fun nextToChatbot(context: Context, chatbotIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToChatbot(context, chatbotIntent, fromSource)

    /**
     * The intent and source are passed unchanged to the router's outside route.
     */
    fun nextToOutside(context: Context, outsideIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToOutside(context, outsideIntent, fromSource)

    /** A shop-domain page no check names opens in the app's web view, like WEB_VIEW. */
    fun nextToUnconfirmedWebView(context: Context, unconfirmedWebViewIntent: Intent, fromSource: String?) =
        IntentRouter.navigateToWebView(context, unconfirmedWebViewIntent, fromSource)
}
