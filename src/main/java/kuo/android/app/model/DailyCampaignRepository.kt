/*
 * Fetches the daily campaign items and parses the tabs, categories and items of the reply into one
 * ItemList that lives as long as the process. fetchItems appends MainActivityNew.pendingUrl to the
 * request path. parseResponse clears that shared field before anything else, so a pending value is
 * used by one request only. A parsed reply replaces the items of the cached ItemList, and that
 * same instance goes to the callback and is returned by getCache. The callback gets null when the
 * reply is null, has no tabs array or throws while parsing.
 */
package kuo.android.app.model

import android.content.Context
import app.model.CategoryGroup
import app.model.CommentDetails
import app.model.ItemList
import app.net.ApiClient
import java.sql.Timestamp
import java.util.ArrayList
import kuo.android.app.model.pojo.PriteNexResponse_tabs_categories_items
import kuo.android.app.model.pojo.PriteNexResponse_tabs_categories_items_tags
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONArray
import org.json.JSONObject

object DailyCampaignRepository {
    private val TAG: String = DailyCampaignRepository::class.java.getSimpleName()
    /**
     * Shared by every call. It starts empty, and only its items are replaced, never the instance,
     * so holders of an earlier result see later loads.
     */
    private var cache: ItemList = ItemList()

    private fun parseResponse(cb: CouponsCallback<ItemList?>, json: JSONObject?) {
        // Cleared before the null check, so even a failed response consumes the pending value.
        MainActivityNew.pendingUrl = ""

        if (json == null) {
            cb.onResult(null)
            return
        }

        var result: ItemList? = null
        try {
            // Re-parses a text copy of the reply, so the reads below work on their own object.
            val jsonObj: JSONObject = JSONObject(json.toString())
            if (jsonObj.optJSONArray("tabs") != null) {
                val tabs: ArrayList<CommentDetails> = ArrayList<CommentDetails>()
                val tabsCount: Int = jsonObj.optJSONArray("tabs").length()
                for (i in 0..tabsCount - 1) {
                    val newTab: CommentDetails = CommentDetails()
                    // Tab keys land in CommentDetails fields with other names: tab_name to
                    // nickname, tab_type to content, style to publishTime, banner to avatarUrl,
                    // banner_url to title and share_url to subtitle.
                    newTab.nickname = jsonObj.optJSONArray("tabs").optJSONObject(i).optString("tab_name")
                    newTab.content = jsonObj.optJSONArray("tabs").optJSONObject(i).optString("tab_type")
                    newTab.publishTime = jsonObj.optJSONArray("tabs").optJSONObject(i).optString("style")
                    newTab.avatarUrl = jsonObj.optJSONArray("tabs").optJSONObject(i).optString("banner")
                    newTab.title = jsonObj.optJSONArray("tabs").optJSONObject(i).optString("banner_url")
                    newTab.subtitle = jsonObj.optJSONArray("tabs").optJSONObject(i).optString("share_url")
                    val newTabCategories: ArrayList<CategoryGroup> = ArrayList<CategoryGroup>()
                    if (jsonObj.optJSONArray("tabs").optJSONObject(i).optJSONArray("categories") != null) {
                        val catCount: Int = jsonObj.optJSONArray("tabs").optJSONObject(i).optJSONArray("categories").length()
                        for (categoryIndex in 0..catCount - 1) {
                            val newCategory: CategoryGroup = CategoryGroup()
                            newCategory.title = jsonObj.optJSONArray("tabs").optJSONObject(i).optJSONArray("categories").optJSONObject(categoryIndex).optString("category_name")
                            // counter_ts is kept as text in code.
                            newCategory.code = jsonObj.optJSONArray("tabs").optJSONObject(i).optJSONArray("categories").optJSONObject(categoryIndex).optString("counter_ts")
                            val items: ArrayList<PriteNexResponse_tabs_categories_items> = ArrayList<PriteNexResponse_tabs_categories_items>()
                            val rawItems: JSONArray? = jsonObj.optJSONArray("tabs").optJSONObject(i).optJSONArray("categories").optJSONObject(categoryIndex).optJSONArray("items")
                            if (rawItems != null) {
                                val itemsCount: Int = rawItems.length()
                                for (itemIndex in 0..itemsCount - 1) {
                                    val rawItem = rawItems.optJSONObject(itemIndex)
                                    val newItem: PriteNexResponse_tabs_categories_items = PriteNexResponse_tabs_categories_items()
                                    newItem.name = rawItem.optString("name")
                                    newItem.price = rawItem.optString("price")
                                    // price_up is true when the key is missing or its text is "1".
                                    // Any other text, such as "0", gives false.
                                    newItem.price_up = rawItem.optString("price_up", "1") == "1"
                                    newItem.afterDiscountPrice = rawItem.optString("after_discount_price")
                                    newItem.url = rawItem.optString("url")
                                    // toInt on an empty or non-numeric value aborts the whole
                                    // parse. The catch then leaves result null, and the cache
                                    // keeps its previous items.
                                    newItem.contractid = rawItem.optString("contractid").toInt()
                                    newItem.id = rawItem.optString("id").toInt()
                                    newItem.square_img = rawItem.optString("square_img")
                                    // Empty strings and the literal text null are skipped, which
                                    // leaves the field unset. Seconds are scaled to milliseconds,
                                    // so "90" becomes Timestamp(90000).
                                    if ("null" != rawItem.optString("start_ts") && rawItem.optString("start_ts").length > 0) {
                                        newItem.start_ts = Timestamp(rawItem.optString("start_ts").toLong() * 1000)
                                    }
                                    if ("null" != rawItem.optString("end_ts") && rawItem.optString("end_ts").length > 0) {
                                        newItem.end_ts = Timestamp(rawItem.optString("end_ts").toLong() * 1000)
                                    }
                                    newItem.max_quantity = rawItem.optString("max_quantity")
                                    newItem.sold_text = rawItem.optString("sold_text")
                                    // Only a sold_out value of 1 marks the item sold out. A
                                    // missing key reads as 0.
                                    newItem.soldout = rawItem.optInt("sold_out") == 1
                                    newItem.reminder_url = rawItem.optString("reminder_url")
                                    newItem.same_skuid = rawItem.optString("same_skuid")

                                    val itemTags: ArrayList<PriteNexResponse_tabs_categories_items_tags> = ArrayList<PriteNexResponse_tabs_categories_items_tags>()
                                    if (rawItem.optJSONArray("tags") != null) {
                                        val rawItemTags: JSONArray = rawItem.optJSONArray("tags")
                                        val itemTagsCount: Int = rawItemTags.length()
                                        for (tagIndex in 0..itemTagsCount - 1) {
                                            val rawItemTag = rawItemTags.optJSONObject(tagIndex)
                                            val newItemTag: PriteNexResponse_tabs_categories_items_tags = PriteNexResponse_tabs_categories_items_tags()
                                            newItemTag.text = rawItemTag.optString("text")
                                            newItemTag.textColor = rawItemTag.optString("text_color")
                                            newItemTag.backgroundColor = rawItemTag.optString("background_color")
                                            newItemTag.borderColor = rawItemTag.optString("border_color")
                                            itemTags.add(newItemTag)
                                        }
                                    }
                                    // Items without tags get an empty list.
                                    newItem.tagsAttribute = itemTags

                                    if ("null" != rawItem.optString("soto") && rawItem.optString("soto").length > 0) {
                                        // The parseSoto result is multiplied by 1000 before
                                        // wrapping, like the other timestamps.
                                        newItem.soto = Timestamp(ApplicationService.parseSoto(rawItem.optString("soto")) * 1000)
                                    }
                                    newItem.quantity_with_unit = rawItem.optString("quantity_with_unit")

                                    items.add(newItem)
                                }
                            }
                            newCategory.children = ArrayList<Any>(items)

                            newTabCategories.add(newCategory)
                        }
                    }
                    newTab.tags = ArrayList<Any>(newTabCategories)

                    tabs.add(newTab)
                }

                // Reached only after every tab has parsed, so the cache never holds a partial set.
                cache.items = ArrayList<Any>(tabs)
                result = cache
            } else {
                // A reply without tabs gives null and leaves the cache unchanged.
                result = null
            }
        } catch (err: Throwable) {
            err.printStackTrace()
        }
        cb.onResult(result)
    }

    /**
     * Returns the singleton object itself; nothing is created.
     */
    fun getInstance(): DailyCampaignRepository {
        return this
    }

    fun loadItems(context: Context, cb: CouponsCallback<ItemList?>) {
        fetchItems(context, cb)
    }

    /**
     * Holds the tabs from the last successful parse, or an empty ItemList before any.
     */
    fun getCache(): ItemList {
        return cache
    }

    fun fetchItems(context: Context, cb: CouponsCallback<ItemList?>) {

        // Empty when nothing is pending, so the path then ends at the trailing slash.
        val autoOpenUrl: String =  if (MainActivityNew.pendingUrl.length > 0) MainActivityNew.pendingUrl else ""

        val requester: ApiClient = ApiClient.getInstance(context)

        requester.getApi(context, ApiClient.tertiaryApiUrl, "/activity_api/daily_campaign_items_v2/" + autoOpenUrl) { response -> parseResponse(cb, response as JSONObject?) }
    }
}
