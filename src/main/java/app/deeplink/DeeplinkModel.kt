/*
 * Turns one deep-link Uri into a screen launch in three steps whose types chain together:
 * handleDeeplink picks a NavigationPage, getIntent turns that page into a NavigationIntent, and
 * navigationTo hands the intent to the converter. The parser, the intent handler and the converter
 * are each built lazily, on first use, and then reused for the life of the model, so every check
 * in handleDeeplink asks the same parser. The Uri given at construction is the only input that
 * decides the page; selected and tabName only reach the intent handler.
 */
package app.deeplink

import android.content.Context
import android.net.Uri
import com.dradadex.projectx.deeplink.BaseDeeplinkModel
import com.dradadex.projectx.deeplink.NavigationIntent
import com.dradadex.projectx.deeplink.NavigationPage

/**
 * selected defaults to false and tabName to an empty string; neither is read in this class except
 * to be passed to DeeplinkIntentHandler.
 */
class DeeplinkModel(tempUri: Uri, private val selected:Boolean = false, private val tabName:String="") : BaseDeeplinkModel(tempUri) {
    /**
     * tempUri is a plain constructor parameter, not a property, so the lazy blocks below need this
     * stored copy to reach the same Uri later.
     */
    private val uri = tempUri

    /**
     * Built on the first is...() check and kept afterwards, so the many calls in handleDeeplink
     * don't create a new parser each time.
     */
    override val deeplinkParse: DeeplinkParse by lazy {
        DeeplinkParse(uri)
    }

    /**
     * Created only when getIntent first reads it; a page that ends in NavigationIntent.Unconfirmed
     * never builds the handler.
     */
    override val handleIntent: DeeplinkIntentHandler by lazy {
        DeeplinkIntentHandler(uri, selected, tabName)
    }

    /**
     * Takes no arguments, so every call to navigationTo goes through the same converter.
     */
    override val navigationConverter: DeeplinkNavigationConverter by lazy {
        DeeplinkNavigationConverter()
    }

    /**
     * Wraps the handler result for each page in the matching NavigationIntent subtype, which
     * navigationTo later unpacks by type. Some pages read a handler property and others call a
     * build method, as each branch shows. UNCONFIRMED, and any page without a branch here, falls
     * to the else and yields NavigationIntent.Unconfirmed, which carries no payload.
     */
    override fun getIntent(page: NavigationPage): NavigationIntent = when (page) {
        NavigationPage.ITEM -> NavigationIntent.ToItem(handleIntent.buildItemIntent())
        NavigationPage.ORDER -> NavigationIntent.ToOrder(handleIntent.orderIntent)
        NavigationPage.SEARCH -> NavigationIntent.ToSearch(handleIntent.searchIntent)
        NavigationPage.MY_FAVORITE -> NavigationIntent.ToMyFavorite(handleIntent.buildTabIntent())
        NavigationPage.FLASH_SALE -> NavigationIntent.ToFlashSale(handleIntent.flashSaleIntent)
        // OLD_ORDER is also wrapped as ToOrder, just like ORDER, so navigationTo cannot tell the
        // two apart and both reach nextToOrder; only the handler value differs.
        NavigationPage.OLD_ORDER -> NavigationIntent.ToOrder(handleIntent.buildOrderInfoIntent())
        NavigationPage.CART -> NavigationIntent.ToCart(handleIntent.cartIntent)
        NavigationPage.VOUCHERS -> NavigationIntent.ToVouchers(handleIntent.vouchersIntent)

        // From here on, each page pairs with the handler method named in its branch. Changing a
        // page's handler method here is enough to change what reaches the converter for that page.
        NavigationPage.POINT -> NavigationIntent.ToPoint(handleIntent.buildNotificationIntent())
        NavigationPage.MY_COUPONS -> NavigationIntent.ToMyCoupons(handleIntent.buildMenuIntent())
        NavigationPage.COUPON -> NavigationIntent.ToCoupon(handleIntent.buildFragmentIntent())
        NavigationPage.FIRST_BUY -> NavigationIntent.ToFirstBuy(handleIntent.buildSearchIntent())
        NavigationPage.RESET_PWD -> NavigationIntent.ToResetPwd(handleIntent.buildSettingsIntent())
        NavigationPage.HOT_CATEGORY -> NavigationIntent.ToHotCategory(handleIntent.buildHotCategoryIntent())
        NavigationPage.NEW_USER -> NavigationIntent.ToNewUser(handleIntent.buildOtherIntent())
        NavigationPage.FAQ -> NavigationIntent.ToFaq(handleIntent.buildPlainIntent())
        NavigationPage.NOTIFICATION -> NavigationIntent.ToNotification(handleIntent.buildAccountIntent())
        NavigationPage.HISTORY -> NavigationIntent.ToHistory(handleIntent.buildSimpleIntent())
        NavigationPage.USER_CENTER -> NavigationIntent.ToUserCenter(handleIntent.buildSectionIntent())
        NavigationPage.KYC_VERIFY -> NavigationIntent.ToKycVerify(handleIntent.kycVerifyIntent)
        NavigationPage.FEEDS -> NavigationIntent.ToFeeds(handleIntent.buildBrandIntent())
        NavigationPage.FEED_COMMENDS -> NavigationIntent.ToFeedComments(handleIntent.buildQueryParameterIntent())
        NavigationPage.RANK_LISTS -> NavigationIntent.ToRankLists(handleIntent.buildCategoryIntent())
        NavigationPage.LIVE -> NavigationIntent.ToLive(handleIntent.buildFlagIntent())
        NavigationPage.LIVE_LIST -> NavigationIntent.ToLiveList(handleIntent.buildLiveIntent())
        NavigationPage.CAMPAIGNS -> NavigationIntent.ToCampaigns(handleIntent.buildCampaignsIntent())
        NavigationPage.WEB_VIEW -> NavigationIntent.ToWebView(handleIntent.buildWebViewIntent())
        NavigationPage.SPECIAL -> NavigationIntent.ToSpecial(handleIntent.buildTrackingIntent())
        NavigationPage.INDEX -> NavigationIntent.ToIndex(handleIntent.buildCampaignItemsIntent())
        NavigationPage.CHATBOT -> NavigationIntent.ToChatbot(handleIntent.buildBlankIntent())
        // GoOutside is the page handleDeeplink picks for https links on a host that is not the
        // shop's, and it ends in nextToOutside.
        NavigationPage.GoOutside -> NavigationIntent.ToOutside(handleIntent.buildViewIntent())
        // Reached for http or https shop-domain links that matched no other check in
        // handleDeeplink; nextToUnconfirmedWebView receives the result.
        NavigationPage.UNCONFIRMED_TO_WEBVIEW -> NavigationIntent.UnconfirmedToWebView(handleIntent.buildUnconfirmedWebViewIntent())
        else -> NavigationIntent.Unconfirmed
    }

    /**
     * Checks run top to bottom and the first true one wins, so order matters wherever two checks
     * can accept the same Uri. For example, an https link on a foreign host stops at the first
     * check whatever its path is, and a link that passes no check becomes UNCONFIRMED.
     */
    override fun handleDeeplink(): NavigationPage {
        return when {
            // Runs first, so no later check ever sees an https link whose host is neither
            // shop.example nor a subdomain of it.
            deeplinkParse.isOutside() -> NavigationPage.GoOutside
            deeplinkParse.isToVouchers() -> NavigationPage.VOUCHERS
            // Comes before isToOrder and the rest, so a link that isItem accepts goes to ITEM even
            // if a later check would also accept it.
            deeplinkParse.isItem() -> NavigationPage.ITEM
            deeplinkParse.isToOrder() -> NavigationPage.ORDER
            deeplinkParse.isToFlashSale() -> NavigationPage.FLASH_SALE
            deeplinkParse.isToSearch() -> NavigationPage.SEARCH
            deeplinkParse.isMyFavorite() -> NavigationPage.MY_FAVORITE
            // Placed after isToOrder, so ORDER takes priority whenever both accept the same link.
            deeplinkParse.isOrder() -> NavigationPage.OLD_ORDER
            deeplinkParse.isToCart() -> NavigationPage.CART

            deeplinkParse.isPoint() -> NavigationPage.POINT
            deeplinkParse.isMyCoupons() -> NavigationPage.MY_COUPONS
            deeplinkParse.isCoupon() -> NavigationPage.COUPON
            deeplinkParse.isFirstBuy() -> NavigationPage.FIRST_BUY
            deeplinkParse.isResetPwd() -> NavigationPage.RESET_PWD
            deeplinkParse.isHotCategory() -> NavigationPage.HOT_CATEGORY
            deeplinkParse.isNewUser() -> NavigationPage.NEW_USER
            deeplinkParse.isFaq() -> NavigationPage.FAQ
            deeplinkParse.isNotification() -> NavigationPage.NOTIFICATION
            deeplinkParse.isHistory() -> NavigationPage.HISTORY
            deeplinkParse.isUserCenter() -> NavigationPage.USER_CENTER
            deeplinkParse.isToKycVerify() -> NavigationPage.KYC_VERIFY
            deeplinkParse.isFeeds() -> NavigationPage.FEEDS
            deeplinkParse.isFeedComments() -> NavigationPage.FEED_COMMENDS
            deeplinkParse.isRankLists() -> NavigationPage.RANK_LISTS
            deeplinkParse.isLive() -> NavigationPage.LIVE
            deeplinkParse.isLiveList() -> NavigationPage.LIVE_LIST
            deeplinkParse.isCampaigns() -> NavigationPage.CAMPAIGNS
            // Accepts any link whose host is special, so such links become WEB_VIEW here and never
            // reach isSpecial below; isSpecial only decides the site-host paths specialactivity
            // and special.
            deeplinkParse.isUrlOrSpecial() -> NavigationPage.WEB_VIEW
            deeplinkParse.isSpecial() -> NavigationPage.SPECIAL
            deeplinkParse.isIndex() -> NavigationPage.INDEX
            deeplinkParse.isChatbot() -> NavigationPage.CHATBOT
            // Last before the fallback. isWebView accepts any http or https link on the shop's own
            // domain, so moving it higher would send shop links to UNCONFIRMED_TO_WEBVIEW before
            // the specific page checks could run.
            deeplinkParse.isWebView() -> NavigationPage.UNCONFIRMED_TO_WEBVIEW

            else -> NavigationPage.UNCONFIRMED
        }
    }

    /**
     * Passes context, the unpacked intent payload and fromSource to the converter method that
     * matches the intent type. fromSource may be null and is forwarded unchanged.
     */
    override fun navigationTo(
        context: Context,
        navigationIntent: NavigationIntent,
        fromSource: String?
    ) {
        // Both ToLive and ToLiveList end in nextToLive, each with its own payload.
        // NavigationIntent.Unconfirmed, and any other type without a branch, reaches the empty
        // else, so nothing is launched for it.
        when (navigationIntent) {
            is NavigationIntent.ToItem ->
                navigationConverter.nextToItem(context, navigationIntent.itemIntent, fromSource)

            is NavigationIntent.ToOrder ->
                navigationConverter.nextToOrder(context, navigationIntent.orderIntent, fromSource)
            is NavigationIntent.ToSearch ->
                navigationConverter.nextToSearch(context, navigationIntent.searchIntent, fromSource)
            is NavigationIntent.ToMyFavorite ->
                navigationConverter.nextToMyFavorite(
                    context,
                    navigationIntent.myFavoriteIntent,
                    fromSource
                )

            is NavigationIntent.ToFlashSale ->
                navigationConverter.nextToFlashSale(
                    context,
                    navigationIntent.flashSaleIntent,
                    fromSource
                )

            is NavigationIntent.ToCart ->
                navigationConverter.nextToCart(context, navigationIntent.cartIntent, fromSource)
            is NavigationIntent.ToVouchers ->
                navigationConverter.nextToVouchers(
                    context,
                    navigationIntent.vouchersIntent,
                    fromSource
                )
            is NavigationIntent.ToPoint ->
                navigationConverter.nextToPoint(context, navigationIntent.pointIntent, fromSource)
            is NavigationIntent.ToMyCoupons ->
                navigationConverter.nextToMyCoupons(
                    context,
                    navigationIntent.myCouponsIntent,
                    fromSource
                )

            is NavigationIntent.ToCoupon ->
                navigationConverter.nextToCoupon(context, navigationIntent.couponIntent, fromSource)
            is NavigationIntent.ToFirstBuy ->
                navigationConverter.nextToFirstBuy(
                    context,
                    navigationIntent.firstBuyIntent,
                    fromSource
                )

            is NavigationIntent.ToResetPwd ->
                navigationConverter.nextToResetPwd(
                    context,
                    navigationIntent.resetPwdIntent,
                    fromSource
                )

            is NavigationIntent.ToHotCategory ->
                navigationConverter.nextToHotCategory(
                    context,
                    navigationIntent.hotCategoryIntent,
                    fromSource
                )

            is NavigationIntent.ToNewUser ->
                navigationConverter.nextToNewUser(
                    context,
                    navigationIntent.newUserIntent,
                    fromSource
                )

            is NavigationIntent.ToFaq ->
                navigationConverter.nextToFaq(context, navigationIntent.faqIntent, fromSource)
            is NavigationIntent.ToNotification ->
                navigationConverter.nextToNotification(
                    context,
                    navigationIntent.notificationIntent,
                    fromSource
                )

            is NavigationIntent.ToHistory ->
                navigationConverter.nextToHistory(
                    context,
                    navigationIntent.historyIntent,
                    fromSource
                )

            is NavigationIntent.ToUserCenter ->
                navigationConverter.nextToUserCenter(
                    context,
                    navigationIntent.userCenterIntent,
                    fromSource
                )

            is NavigationIntent.ToKycVerify ->
                navigationConverter.nextToKycVerify(
                    context,
                    navigationIntent.kycVerifyIntent,
                    fromSource
                )

            is NavigationIntent.ToFeeds ->
                navigationConverter.nextToFeeds(context, navigationIntent.feedsIntent, fromSource)
            is NavigationIntent.ToFeedComments ->
                navigationConverter.nextToFeedComments(
                    context,
                    navigationIntent.feedCommentsIntent,
                    fromSource
                )

            is NavigationIntent.ToRankLists ->
                navigationConverter.nextToRankLists(
                    context,
                    navigationIntent.rankListsIntent,
                    fromSource
                )

            is NavigationIntent.ToLive ->
                navigationConverter.nextToLive(context, navigationIntent.liveIntent, fromSource)
            is NavigationIntent.ToLiveList ->
                navigationConverter.nextToLive(context, navigationIntent.liveListIntent, fromSource)
            is NavigationIntent.ToCampaigns ->
                navigationConverter.nextToCampaigns(
                    context,
                    navigationIntent.campaignsIntent,
                    fromSource
                )

            is NavigationIntent.ToWebView ->
                navigationConverter.nextToWebView(
                    context,
                    navigationIntent.webViewIntent,
                    fromSource
                )

            is NavigationIntent.ToSpecial ->
                navigationConverter.nextToSpecial(
                    context,
                    navigationIntent.specialIntent,
                    fromSource
                )

            is NavigationIntent.ToIndex ->
                navigationConverter.nextToIndex(context, navigationIntent.indexIntent, fromSource)
            is NavigationIntent.ToChatbot ->
                navigationConverter.nextToChatbot(
                    context,
                    navigationIntent.chatbotIntent,
                    fromSource
                )

            is NavigationIntent.ToOutside ->
                navigationConverter.nextToOutside(
                    context,
                    navigationIntent.outsideIntent,
                    fromSource
                )

            is NavigationIntent.UnconfirmedToWebView ->
                navigationConverter.nextToUnconfirmedWebView(
                    context,
                    navigationIntent.unconfirmedWebViewIntent,
                    fromSource
                )
            else -> {
                // Intentionally left blank
            }
        }
    }
}
