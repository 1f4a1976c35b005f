/*
 * Each constant carries no data. BaseDeeplinkModel.getIntent takes one and builds the
 * NavigationIntent that navigationTo then starts.
 */
package com.dradadex.projectx.deeplink

/**
 * The screen a deeplink leads to, as BaseDeeplinkModel.handleDeeplink sorts it.
 */
enum class NavigationPage {
    UNCONFIRMED,
    UNCONFIRMED_TO_WEBVIEW,
    GoOutside,
    ITEM,
    ORDER,
    OLD_ORDER,
    SEARCH,
    MY_FAVORITE,
    FLASH_SALE,
    CART,
    VOUCHERS,
    POINT,
    MY_COUPONS,
    COUPON,
    FIRST_BUY,
    RESET_PWD,
    HOT_CATEGORY,
    NEW_USER,
    FAQ,
    NOTIFICATION,
    HISTORY,
    USER_CENTER,
    KYC_VERIFY,
    FEEDS,
    FEED_COMMENDS,
    RANK_LISTS,
    LIVE,
    LIVE_LIST,
    CAMPAIGNS,
    WEB_VIEW,
    SPECIAL,
    INDEX,
    CHATBOT
}
