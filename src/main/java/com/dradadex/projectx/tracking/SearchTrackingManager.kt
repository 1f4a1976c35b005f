/*
 * Turns search-screen user actions into analytics events. Every public call except
 * sendFavoriteOrDisfavor builds a map of fields plus a dejavu payload from
 * EventCenter.getDejavuPayload and passes both to EventCenter.sendToGtm. Calls that report a
 * result list first flatten the commodities through the private helpers: getProducts serializes
 * per-item details to a JSON array string, getCommodityIds and getCommoditySkus join identifiers
 * with commas, and getPayload serializes key/type/value tracking entries. The object keeps no
 * mutable state, so its calls need no particular order. sendFavoriteOrDisfavor hands favorite
 * toggles to FunctionalByPageTracking, tagged with this page's name.
 */
package com.dradadex.projectx.tracking

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.EventCenter
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog

object SearchTrackingManager {

    /**
     * Event names passed as the first argument of sendToGtm. sendViewSearch and
     * sendViewSearchForNoResult send under the literal name "dejavu" rather than one of these.
     */
    private const val EVENT_VIEW_SEARCH_BAR = "ViewSearchBar"
    private const val EVENT_CANCEL_SEARCH_BAR = "CancelSearchBar"
    private const val EVENT_VIEW_SEARCH = "ViewSearch"
    private const val EVENT_SEARCH = "Search"
    private const val EVENT_CLEAR_CACHE_SEARCH = "ClearCacheSearch"
    private const val EVENT_CLICK_TO_FILTER_SEARCH = "ClickToFilterSearch"
    private const val EVENT_VIEW_SEARCH_FILTER = "ViewSearchFilter"
    private const val EVENT_CLICK_FILTER_SHEET = "ClickFilterSheet"
    private const val EVENT_CLOSE_FILTER_SHEET = "CloseFilterSheet"
    private const val EVENT_SELECT_FILTER_OPTION = "SelectFilterOption"
    private const val EVENT_CLICK_TO_CLEAR_FILTER_SEARCH = "ClickToClearFilterSearch"
    private const val EVENT_CLICK_TO_SORT_SEARCH = "ClickToSortSearch"

    /**
     * Keys of each per-item map built in getProducts; PRODUCTS and SEARCH_STRING are keys of the
     * top-level event map instead.
     */
    private const val PRODUCTS = "products"
    private const val PRODUCT_NAME = "product_name"
    private const val PRODUCT_CATEGORY = "product_category"
    private const val PRODUCT_LINE = "product_line"
    private const val PRODUCT_AMOUNT = "product_amount"
    private const val EVENT_DEJAVU_PAYLOAD = "dejavu_payload"

    private const val SKU_ID = "sku_id"
    private const val DEJAVU_CONTRACT_ID = "dejavu_contract_id"
    /**
     * Public, so it can serve as the page name for the search screen both here and in
     * FunctionalByPageTracking.
     */
    const val DEJAVU_PAGE = "search"
    private const val SEARCH_STRING = "search_string"

    // public
    fun sendViewSearchBar(dejavuRef: String) {
        // Pageview on the "searchBar" page; only the ref comes from the caller.
        EventCenter.sendToGtm(
            EVENT_VIEW_SEARCH_BAR, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "pageview",
                    page = "searchBar",
                    ref = dejavuRef,
                )
            )
        )
    }

    /**
     * Every value is fixed, so each cancel event is identical.
     */
    fun sendCancelSearchBar() {
        EventCenter.sendToGtm(
            EVENT_CANCEL_SEARCH_BAR, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "close",
                    page = "searchBar",
                    ref = "a_searchBar",
                )
            )
        )
    }

    /**
     * With a null result list, the products value is "[]" and both commodity and sku are null. The
     * type is "fuzzy_search" for fuzzy matches and an empty string otherwise.
     */
    fun sendViewSearch(
        keyword: String,
        searchedResult: List<XProjSearchResultDataCommodity>?,
        ref: String,
        isFuzzy: Boolean
    ) {
        // Used only in the debug log; it is null when the list is null.
        val resultCount = searchedResult?.size
        val products = getProducts(searchedResult)
        val type = if (isFuzzy) "fuzzy_search" else ""
        XLog.d("sendViewSearch222", "keyword=$keyword, searchedResult.size=$resultCount, ref=$ref ,products=$products")
        EventCenter.sendToGtm(
            "dejavu", mapOf(
                SEARCH_STRING to keyword, PRODUCTS to products,
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "pageview",
                    page = DEJAVU_PAGE,
                    ref = ref,
                    additional = mapOf("keyword" to keyword, "commodity" to getCommodityIds(searchedResult), "sku" to getCommoditySkus(searchedResult), "type" to type)
                )
            )
        )
    }

    /**
     * Builds the same fields as sendViewSearch, but with event "search" under EVENT_SEARCH, and
     * adds a "payload" entry serialized from trackingValues.
     */
    fun sendSearch(
        keyword: String,
        searchedResult: List<XProjSearchResultDataCommodity>?,
        ref: String,
        isFuzzy: Boolean,
        trackingValues: List<ArrayMap<String, *>>
    ) {
        val resultCount = searchedResult?.size
        val products = getProducts(searchedResult)
        XLog.d("sendSearch", "keyword=$keyword, searchedResult.size=$resultCount, ref=$ref ,products=$products, trackingValues=$trackingValues")
        val type = if (isFuzzy) "fuzzy_search" else ""
        EventCenter.sendToGtm(
            EVENT_SEARCH, mapOf(
                SEARCH_STRING to keyword,
                PRODUCTS to getProducts(searchedResult),
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "search",
                    page = DEJAVU_PAGE,
                    ref = ref,
                    additional = mapOf(
                        "keyword" to keyword,
                        "commodity" to getCommodityIds(searchedResult),
                        "sku" to getCommoditySkus(searchedResult),
                        "type" to type,
                        "payload" to getPayload(trackingValues)
                    )
                )
            )
        )
    }

    /**
     * Fixed ref distinguishes clearing the cached searches from cancelling the search bar, which
     * shares the same page.
     */
    fun sendClearCacheSearch() {
        EventCenter.sendToGtm(
            EVENT_CLEAR_CACHE_SEARCH, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "clear",
                    page = "searchBar",
                    ref = "a_searchBar_cacheSearch",
                )
            )
        )
    }

    /**
     * Opening the filter sheet and picking an option (next method) both send event "select"; they
     * differ only in the GTM event name and the ref.
     */
    fun sendSearchFilterHeaderFilterClicked(ref: String) {
        XLog.d("SearchFilterTracking", "sendSearchFilterHeaderFilterClicked, ref=$ref")
        EventCenter.sendToGtm(
            EVENT_CLICK_FILTER_SHEET, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "select",
                    page = DEJAVU_PAGE,
                    ref = ref,
                )
            )
        )
    }

    fun sendSearchFilterCategoryClicked(ref: String) {
        XLog.d("SearchFilterTracking", "sendSearchFilterCategoryClicked, ref=$ref")
        EventCenter.sendToGtm(
            EVENT_SELECT_FILTER_OPTION, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "select",
                    page = DEJAVU_PAGE,
                    ref = ref,
                )
            )
        )
    }

    /**
     * This method and the next two send identical EVENT_CLICK_TO_FILTER_SEARCH "filter" events.
     * Only their log text differs, so the caller's ref is the sole value that tells checkbox,
     * clear and confirm apart.
     */
    fun sendSearchFilterCheckBoxChecked(ref: String) {
        XLog.d("SearchFilterTracking", "sendSearchFilterCheckBoxChecked, ref=$ref")
        EventCenter.sendToGtm(
            EVENT_CLICK_TO_FILTER_SEARCH, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "filter",
                    page = DEJAVU_PAGE,
                    ref = ref,
                )
            )
        )
    }


    fun sendSearchFilterClearClickTracking(ref: String) {
        XLog.d("SearchFilterTracking", "sendSearchFilterClearClickTracking, ref=$ref")
        EventCenter.sendToGtm(
            EVENT_CLICK_TO_FILTER_SEARCH, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "filter",
                    page = DEJAVU_PAGE,
                    ref = ref,
                )
            )
        )
    }

    fun sendSearchFilterConfirmClickTracking(ref: String) {
        XLog.d("SearchFilterTracking", "sendSearchFilterConfirmClickTracking, ref=$ref")
        EventCenter.sendToGtm(
            EVENT_CLICK_TO_FILTER_SEARCH, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "filter",
                    page = DEJAVU_PAGE,
                    ref = ref,
                )
            )
        )
    }

    /**
     * Reports viewing the filter with event "click", not "pageview".
     */
    fun sendViewSearchFilterClickTracking(dejavuRef: String) {
        EventCenter.sendToGtm(
            EVENT_VIEW_SEARCH_FILTER, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "click",
                    page = DEJAVU_PAGE,
                    ref = dejavuRef,
                )
            )
        )
    }

    /**
     * Closing the drop-down panel is reported as closing the filter sheet.
     */
    fun sendDropDownPanelCloseTracking(ref: String) {
        XLog.d("SearchFilterTracking", "sendDropDownPanelCloseTracking, ref=$ref")
        EventCenter.sendToGtm(
            EVENT_CLOSE_FILTER_SHEET, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "close",
                    page = DEJAVU_PAGE,
                    ref = ref,
                )
            )
        )
    }

    /**
     * Builds the ref from the position: position 3 gives "a_search_product_3", and a null position
     * gives "a_search_product_null".
     */
    fun sendFavoriteOrDisfavor(data: BaseListCommodityData, isFav: Boolean, position: Int?) {
        val dejavuRef = "a_search_product_$position"

        if (isFav) {
            FunctionalByPageTracking.sendClickFavorItems(DEJAVU_PAGE, dejavuRef, data)
        } else {
            FunctionalByPageTracking.sendClickDisfavorItems(DEJAVU_PAGE, dejavuRef, data)
        }
    }

    /**
     * Takes already-joined strings from the caller, so no helper runs. The payload carries no sku
     * or type entry.
     */
    fun sendViewSearchForPconeMerchantSearch(keyword: String, topTenSearchedProducts: String, topTenSearchedProductIds: String, ref: String) {
        XLog.d("sendViewSearch222", "keyword=$keyword, topTenSearchedProductIds=$topTenSearchedProductIds, ref=$ref ,topTenSearchedProducts=$topTenSearchedProducts")
        EventCenter.sendToGtm(
            EVENT_VIEW_SEARCH, mapOf(
                SEARCH_STRING to keyword,
                PRODUCTS to topTenSearchedProducts,
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "pageview",
                    page = DEJAVU_PAGE,
                    ref = ref,
                    additional = mapOf("keyword" to keyword, "commodity" to topTenSearchedProductIds)
                )
            )
        )
    }

    /**
     * Unlike sendViewSearch, the dejavu payload has no sku entry. The commodity value is null when
     * the list is null or empty.
     */
    fun sendViewSearchForNoResult(keyword: String, searchedResult: ArrayList<XProjSearchResultDataCommodity>?, ref: String, isFuzzy: Boolean) {
        XLog.d("SearchFilterTracking", "sendViewSearchForNoResult, ref=$ref")
        val type = if (isFuzzy) "fuzzy_search" else ""
        val commodityIds = getCommodityIds(searchedResult)
        EventCenter.sendToGtm(
            "dejavu", mapOf(
                SEARCH_STRING to keyword,
                PRODUCTS to getProducts(searchedResult),
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "pageview",
                    page = DEJAVU_PAGE,
                    ref = ref,
                    additional = mapOf("keyword" to keyword, "commodity" to commodityIds, "type" to type)
                )
            )
        )
    }

    /**
     * Sends event "sorting" with the caller's ref.
     */
    fun sendClickToSortSearch(dejavuRef: String) {
        XLog.d("sendClickToSortSearch", "dejavuRef=$dejavuRef")
        EventCenter.sendToGtm(
            EVENT_CLICK_TO_SORT_SEARCH, mapOf(
                EVENT_DEJAVU_PAYLOAD to EventCenter.getDejavuPayload(
                    event = "sorting",
                    page = DEJAVU_PAGE,
                    ref = dejavuRef,
                )
            )
        )
    }


    // private
    private fun getProducts(searchedResult: List<XProjSearchResultDataCommodity>?): String {
        // A null or empty list yields "[]". Otherwise there is one map per item in list order,
        // including items whose tracking is null.
        val productInfos = mutableListOf<Map<String, Any?>>()
        searchedResult?.forEach { item ->
            val productAmount = item.tracking?.let { tracking ->
                val paymentAmount = Utils.parseDouble(tracking.trackingPaymentAmount ?: "0.0")
                val paymentPossibility = tracking.defaultPaymentPossibility
                paymentAmount * paymentPossibility
            }
            productInfos.add(
                mapOf(
                    SKU_ID to item.displayId,
                    DEJAVU_CONTRACT_ID to item.tracking?.trackingId,
                    PRODUCT_LINE to item.productLine,
                    PRODUCT_CATEGORY to item.tracking?.productCategory,
                    PRODUCT_NAME to item.name,
                    PRODUCT_AMOUNT to productAmount
                )
            )
        }
        // Plain Gson omits map entries whose value is null, so an item without tracking loses its
        // contract id, category and amount keys. getPayload instead keeps nulls.
        return Gson().toJson(productInfos)
    }

    /**
     * Returns null for a null or empty list. Items without displayId are skipped, so displayIds
     * "A", null, "C" give "A,C", and a list where no item has one gives "" rather than null.
     */
    private fun getCommoditySkus(searchedResult: List<XProjSearchResultDataCommodity>?): String? {
        if (searchedResult.isNullOrEmpty()) return null
        val productInfos = mutableListOf<String>()
        searchedResult.forEach { item ->
            item.displayId?.let { productInfos.add(it) }
        }

        val skuStr = productInfos.joinToString(",")

        // Logged at error level on every non-empty call, not only on failure.
        XLog.e("getCommoditySkus", "ids.size=${productInfos.size}, idsStr=$skuStr")
        return skuStr
    }


    /**
     * Same rules as getCommoditySkus, but reads tracking.trackingId, so items lacking tracking or
     * an id are skipped.
     */
    private fun getCommodityIds(searchedResult: List<XProjSearchResultDataCommodity>?): String? {
        if (searchedResult.isNullOrEmpty()) return null
        val productInfos = mutableListOf<String>()
        searchedResult.forEach { item ->
            item.tracking?.trackingId?.let { productInfos.add(it) }
        }
        val idsStr = productInfos.joinToString(",")
        XLog.e("getCommodityIds", "ids.size=${productInfos.size}, idsStr=$idsStr")
        return idsStr
    }

    /**
     * Only the "key", "type" and "value" entries of each ArrayMap are copied; other entries are
     * dropped. Missing ones become null and still appear as JSON null because of serializeNulls.
     * An empty list gives "[]".
     */
    private fun getPayload(trackingValues: List<ArrayMap<String, *>>): String {
        val payload = mutableListOf<Map<String, Any?>>()
        val gson = GsonBuilder().serializeNulls().create()
        trackingValues.forEach { data ->
            payload.add(mapOf("key" to data.get("key"), "type" to data.get("type"), "value" to data.get("value")))
        }
        return gson.toJson(payload)
    }
}
