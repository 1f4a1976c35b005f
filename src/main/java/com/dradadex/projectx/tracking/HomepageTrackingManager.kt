/*
 * Sends home-page analytics events, each wrapping a dejavu payload whose page is fixed to
 * DEJAVU_PAGE and passing it to EventCenter.sendToGtm. Favourite toggles on recommended products
 * go to FunctionalByPageTracking with a position-based ref. No state is kept between calls.
 */
package com.dradadex.projectx.tracking

import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.utils.EventCenter

object HomepageTrackingManager {
    /**
     * Public, unlike the other constants, so it can be read from outside this object.
     */
    const val DEJAVU_PAGE = "main"

    // event
    private const val VIEW_MAIN = "ViewMain"
    private const val CLICK_KD_TAB = "ClickKDTab"

    // parameter key
    private const val PRODUCTS = "products"

    // dejavu payload
    private const val DEJAVU_PAYLOAD = "dejavu_payload"

    /**
     * Action name for closing the announcement; the close event itself is sent under the name
     * DEJAVU.
     */
    private const val CLOSE = "close"
    private const val DEJAVU  = "dejavu"

    /**
     * MainPage 點擊公告 Tracking
     */
    fun sendClickCover() {
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, "a_main_popupAnnouncement")
        )
        EventCenter.sendToGtm("未訂", params)
    }

    /**
     * MainPage Tab Tracking
     */
    fun sendClickKDTab(ref: String) {
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("tab", DEJAVU_PAGE, ref)
        )
        EventCenter.sendToGtm(CLICK_KD_TAB, params)
    }

    /**
     * MainPage 點回到頂端 Tracking
     */
    fun sendClickScrollTop() {
        val params = mapOf(
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("anchor", DEJAVU_PAGE, "a_main_backToTop")
        )
        EventCenter.sendToGtm("未訂", params)
    }

    /**
     * main 主頁推薦商品加入/移除最愛 + a_main_productRecommend_n tracking
     */
    fun sendFavoriteOrDisfavor(data: BaseListCommodityData?, favoriteOrDislike: Boolean, position: Int?) {
        // true sends the favourite event and false the disfavor event; both use ref
        // a_main_productRecommend_ plus the position, so a null position gives the suffix "null".
        if (favoriteOrDislike) {
            val ref = "a_main_productRecommend_${position}"
            FunctionalByPageTracking.sendClickFavorItems(DEJAVU_PAGE, ref, data)
        } else {
            val page = "a_main_productRecommend_${position}"
            FunctionalByPageTracking.sendClickDisfavorItems(DEJAVU_PAGE, page, data)
        }

    }

    /**
     * MainPage 出現 Tracking
     */
    fun sendViewMain(products: String, ref: String) {
        // products is sent exactly as the caller formatted it, next to the pageview payload.
        val params = mapOf(
                PRODUCTS to products,
                DEJAVU_PAYLOAD to EventCenter.getDejavuPayload("pageview", DEJAVU_PAGE, ref)
        )
        EventCenter.sendToGtm(VIEW_MAIN, params)
    }

    /**
     * main 主頁關閉公告 Tracking
     */
    fun sendCloseCover(announcementId: String?) {
        // A null or blank id gives the bare ref a_main_popupAnnouncement; otherwise the id follows
        // an underscore, e.g. id 42 gives a_main_popupAnnouncement_42.
        if (announcementId.isNullOrBlank()) {
            val params = mapOf(
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CLOSE, DEJAVU_PAGE, "a_main_popupAnnouncement")
            )
            EventCenter.sendToGtm(DEJAVU, params)
        } else {
            val params = mapOf(
                    DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(CLOSE, DEJAVU_PAGE, "a_main_popupAnnouncement_$announcementId")
            )
            EventCenter.sendToGtm(DEJAVU, params)
        }
    }
}
