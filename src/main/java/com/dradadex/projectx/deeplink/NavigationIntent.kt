/*
 * Models the result of resolving a deep link as a closed set of cases, each naming one destination
 * or action. All cases except Unconfirmed carry the Android Intent that would carry out that case.
 * Consumers pick a case by matching on the subclass and then read its Intent. The data classes get
 * equals and hashCode from the wrapped Intent. Intent does not override equals, so two wrappers
 * compare equal only when they hold the same Intent instance.
 */
package com.dradadex.projectx.deeplink

import android.content.Intent

/**
 * Because the class is sealed, a `when` used as an expression over it must cover every subclass or
 * have an else branch. Adding a case therefore forces each such `when` to be updated.
 */
sealed class NavigationIntent {
    /**
     * A singleton with no payload, so every Unconfirmed reference is the same instance. It offers
     * no Intent, so consumers must handle it as its own branch.
     */
    object Unconfirmed : NavigationIntent()
    /**
     * Holds the same kind of payload as ToWebView. Confirmed and unconfirmed web view targets
     * differ only by their subclass, so code must match the type, not inspect the Intent.
     */
    data class UnconfirmedToWebView(val unconfirmedWebViewIntent: Intent) : NavigationIntent()
    data class ToWebView(val webViewIntent: Intent) : NavigationIntent()
    data class ToChatbot(val chatbotIntent: Intent) : NavigationIntent()
    data class ToLive(val liveIntent: Intent) : NavigationIntent()
    data class ToLiveList(val liveListIntent: Intent) : NavigationIntent()
    data class ToNotification(val notificationIntent: Intent) : NavigationIntent()
    data class ToVouchers(val vouchersIntent: Intent) : NavigationIntent()
    data class ToSpecial(val specialIntent: Intent) : NavigationIntent()
    data class ToIndex(val indexIntent: Intent) : NavigationIntent()
    data class ToRankLists(val rankListsIntent: Intent) : NavigationIntent()
    data class ToCheckInPage(val checkInPageIntent: Intent) : NavigationIntent()
    data class ToCheckInGiftsPage(val checkInGiftsPageIntent: Intent) : NavigationIntent()
    data class ToHotCategory(val hotCategoryIntent: Intent) : NavigationIntent()
    data class ToFeedComments(val feedCommentsIntent: Intent) : NavigationIntent()
    data class ToCampaigns(val campaignsIntent: Intent) : NavigationIntent()
    data class ToItem(val itemIntent: Intent) : NavigationIntent()
    data class ToFlashSale(val flashSaleIntent: Intent) : NavigationIntent()
    data class ToFaq(val faqIntent: Intent) : NavigationIntent()
    data class ToSearch(val searchIntent: Intent) : NavigationIntent()
    data class ToCoupon(val couponIntent: Intent) : NavigationIntent()
    data class ToOrder(val orderIntent: Intent) : NavigationIntent()
    data class ToFirstBuy(val firstBuyIntent: Intent) : NavigationIntent()
    data class ToNewUser(val newUserIntent: Intent) : NavigationIntent()
    data class ToHistory(val historyIntent: Intent) : NavigationIntent()
    data class ToCart(val cartIntent: Intent) : NavigationIntent()
    data class ToMyFavorite(val myFavoriteIntent: Intent) : NavigationIntent()
    data class ToUserCenter(val userCenterIntent: Intent) : NavigationIntent()
    data class ToResetPwd(val resetPwdIntent: Intent) : NavigationIntent()
    data class ToKycVerify(val kycVerifyIntent: Intent) : NavigationIntent()
    data class ToOutside(val outsideIntent: Intent) : NavigationIntent()
    data class ToUserCenterSetting(val userCenterSettingIntent: Intent) : NavigationIntent()
    data class ToCustomService(val customServiceIntent: Intent) : NavigationIntent()
    data class ToMessageListPage(val messageListPageIntent: Intent) : NavigationIntent()
    data class ToQaListPage(val qaListPageIntent: Intent) : NavigationIntent()
    data class ToBrandsPage(val brandsPageIntent: Intent) : NavigationIntent()
    data class ToStore(val storePageIntent: Intent) : NavigationIntent()
    data class ToProductCategoryPage(val productCategoryPageIntent: Intent) : NavigationIntent()
    data class ToEventList(val eventListPageIntent: Intent) : NavigationIntent()
    data class ToProductNewPage(val productNewPageIntent: Intent) : NavigationIntent()
    data class ToProductPopularPage(val productPopularPageIntent: Intent) : NavigationIntent()
    data class ToProductReviewPage(val productReviewPageIntent: Intent) : NavigationIntent()
    data class ToStoreReview(val storeReviewPageIntent: Intent) : NavigationIntent()
    data class ToMessageCenter(val messageCenterIntent: Intent) : NavigationIntent()
    data class ToCustomServiceTicket(val customServiceTicketIntent: Intent) : NavigationIntent()
    data class ToSubscribeStore(val subscribeStoreIntent: Intent) : NavigationIntent()
    data class ToMyCoupons(val myCouponsIntent: Intent) : NavigationIntent()
    data class ToMainPage(val mainPageIntent: Intent) : NavigationIntent()
    data class ToNotificationSetting(val notificationSettingIntent: Intent) : NavigationIntent()
    data class ToPoint(val pointIntent: Intent) : NavigationIntent()
    /**
     * Named for an action rather than a page, yet it wraps an Intent like the others. Its property
     * name matches ToMyFavorite's, so only the subclass tells the two cases apart.
     */
    data class AddToMyFavoriteList(val myFavoriteIntent: Intent) : NavigationIntent()
    /**
     * New cases follow this pattern: a data class with a single Intent property.
     */
    data class ToFeeds(val feedsIntent: Intent) : NavigationIntent()
}
