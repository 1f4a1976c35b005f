/*
 * IntentKeys is a Kotlin object, so each const is a compile-time string. Several names share one
 * value: URL and WEBVIEW_URL are both "url", and five names are "skuid". An extra written under
 * any of these names can be read under any other. Some keys are defined as another constant, so
 * the two always change together.
 */
package kuo.android.app.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Names of intent extras, fragment arguments, deeplink query parameters and stored settings that
 * the screens pass to each other, and a few shared constants.
 */
object IntentKeys {
    // settings
    const val NOTIFICATION_TUTORIAL_KEY = "notification_tutorial_version"
    /** Raising this shows the notification tutorial once more to everyone. */
    const val NOTIFICATION_TUTORIAL_VERSION = "1"
    /**
     * This is the preference key for the bottom menus. Both the limit and the default count are 5.
     */
    const val KEY_BOTTOM_MENUS = "bottom_menus"
    const val MAX_BOTTOM_MENUS = 5
    const val DEFAULT_BOTTOM_MENU_COUNT = 5

    // layout (px)
    const val ACTIONBAR_TOP_MARGIN = 0
    /**
     * This is a second name for the same zero margin as ACTIONBAR_TOP_MARGIN.
     */
    const val headerTopMargin = 0

    // dates as the server sends them
    @JvmField val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * DATE_FORMAT and DATE_TIME_FORMAT are separate instances with the same pattern. Locale.US
     * keeps the digits ASCII on any device locale, and the time zone is the device's own.
     */
    @JvmField val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    /**
     * dateTimeFormat is the very same instance as DATE_TIME_FORMAT, not a copy.
     */
    @JvmField val dateTimeFormat = DATE_TIME_FORMAT

    // extras
    const val IS_TAG = "isTag"
    const val IS_FROM_TAB = "isFromTab"
    const val TAB_NAME = "tabName"
    const val LINK_URL = "linkUrl"
    const val TITLE = "title"
    const val URL = "url"
    /**
     * This is the same key as URL, which WebviewFragment reads from its arguments.
     */
    const val WEBVIEW_URL = "url"
    const val WEBVIEW_TITLE = "webviewTitle"
    const val WEB_URL = "webUrl"
    const val EXTRA_URL = "extraUrl"
    const val ITEM_URL = "item_url"
    /**
     * ITEM_ID, ITEM_SKUID, SKU_ID, SKUID and skuid all name the one "skuid" extra.
     */
    const val ITEM_ID = "skuid"
    const val EXTRA_ITEM_ID = "extraItemId"
    const val ITEM_SKUID = "skuid"
    const val SKU_ID = "skuid"
    const val SKUID = "skuid"
    const val skuid = "skuid"
    const val DEAL_ID = "dealId"
    const val BRAND_ID = "brandId"
    const val CATEGORY_ID = "categoryId"
    const val INDEX_CATEGORY = "indexCategory"
    const val CAMPAIGN_ID = "campaignId"
    /**
     * Campaign item lists pass their type under the same key as INDEX_CATEGORY.
     */
    const val CAMPAIGN_ITEMS_TYPE = INDEX_CATEGORY
    const val PREFERENTIAL_ID = "preferentialId"
    const val PREFERENTIAL_TYPE = "preferentialType"
    const val NEWS_FEED_ID = "newsFeedId"
    const val COMMENT_BOARD_FEED_ID = "commentBoardFeedId"
    const val COMMENT_BOARD_POST_ID = "commentBoardPostId"
    const val COMMENT_BOARD_AUTHOR_ID = "commentBoardAuthorId"
    const val COMMENT_BOARD_TITLE = "commentBoardTitle"
    const val COMMENT_BOARD_SOURCE = "commentBoardSource"
    const val RANKING_TAB = "rankingTab"
    const val LIVE_LIST_TYPE = "liveListType"
    const val LIVE_LIST_SHOW_TOOLBAR = "liveListShowToolbar"
    const val LIVE_LIST_FROM_PUSH = "liveListFromPush"
    const val LIVE_LIST_FROM_MAIN = "liveListFromMain"
    const val FROM_LIVE_LIST_LIVE = "fromLiveListLive"
    const val FROM_LIVE_LIST_TRAILER = "fromLiveListTrailer"
    const val VIDEO_ID = "videoId"
    const val LIVE_ID = "liveId"
    const val IS_LIVE = "isLive"
    const val OPEN_LIVE = "openLive"
    const val OPEN_LIVE_LIST = "openLiveList"
    const val OPEN_TRAILER = "openTrailer"
    const val DEJAVU_FRAGMENT = "dejavuFragment"
    const val PATH_ID = "pathId"
    const val SUB_PATH_ID = "subPathId"
    const val CT_PARAM = "ct"
    const val IT_PARAM = "it"
    /**
     * This is the comment board's feed-id extra under another name.
     */
    const val PRIMARY_EXTRA = COMMENT_BOARD_FEED_ID
    const val couponNameKey = "couponName"

    // deeplink query parameters (the comment-board link's are the extras the comment board reads)
    const val CAMPAIGN_QUERY = "query"
    /**
     * The feed id's query name "feedId" differs from its extra "commentBoardFeedId". The post-id
     * and title query names, by contrast, are the extras' own names.
     */
    const val PRIMARY_QUERY = "feedId"
    const val SECONDARY_QUERY = COMMENT_BOARD_POST_ID
    const val TERTIARY_QUERY = COMMENT_BOARD_TITLE
}
