/*
 * Builds and parses a URL-encoded JSON conversion payload for tracking. getFBConversionData reads
 * a mixed list of Commodity and OrderSuccessTrackingInfoProduct items, fills names, categories,
 * ids and per-product prices through the private helpers, and adds hashed contact data, external
 * ids and a fixed-position device info array from ProjectXInitializedManager.
 * parseFBConversionData reverses the last step, reading the encoded string from a Gson-parsed map
 * under the fbConversionData key. Every builder catches its own exceptions and falls back to an
 * empty array, object or string.
 */
package com.dradadex.projectx.tracking

import android.os.Build

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradadex.projectx.R
import com.dradadex.projectx.model.Commodity
import com.dradadex.projectx.model.OrderSuccessTrackingInfoProduct
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.getVersionCode
import com.dradadex.projectx.utils.getVersionName
import com.dradadex.projectx.utils.roundTo2DecimalPlaces

import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

object FBConversionDataObject {
    private val TAG = javaClass.simpleName

    const val EVENT_ID = "event_id"
    const val FB_CONVERSION_DATA = "fbConversionData"
    private val gson = Gson()

    /**
     * Emits one JSON object per list entry, nulls included, so the array length always equals the
     * list length; entries of any other type stay empty objects.
     */
    private fun getProductsArray(itemList: List<Any?>?, priceAmount: Double? = null, exchangeRate: Double): JSONArray {
        return try {
            val array = JSONArray()
            itemList?.forEachIndexed { _, item ->
                val productObject = JSONObject()
                val price: Double? = when (item) {
                    is Commodity -> item.price?.toDouble() ?: priceAmount
                    is OrderSuccessTrackingInfoProduct -> item.product_amount?.toDouble() ?: priceAmount
                    else -> priceAmount
                }
                val productId = when (item) {
                    is Commodity -> item.displayId
                    is OrderSuccessTrackingInfoProduct -> item.sku_id
                    else -> null
                }
                // 其他型別只放入空物件
                if (item is Commodity || item is OrderSuccessTrackingInfoProduct) {
                    productId?.let {
                        productObject.put("sku_id", it)
                    }
                    productObject.put("quantity", 1)
                    // An item price of 300 at rate 1.0 gives 300 × 1.0 / 30 = 10.0; with no item
                    // price the shared priceAmount is used, and a null price makes org.json drop
                    // the key.
                    productObject.put("price", price?.times(exchangeRate)?.div(30)?.roundTo2DecimalPlaces())
                }
                array.put(productObject)
            }

            array
        } catch (ex: Exception) {
            ex.printStackTrace()

            JSONArray()
        }
    }

    /**
     * Only the two known types add ids, with a null id written as an empty string, so this array
     * can be shorter than the products array.
     */
    private fun getContentIdsArray(itemList: List<Any?>?): JSONArray {
        return try {
            val array = JSONArray()
            itemList?.forEachIndexed { _, item ->
                when (item) {
                    is Commodity -> array.put(item.displayId ?: "")
                    is OrderSuccessTrackingInfoProduct -> array.put(item.sku_id ?: "")
                }
            }

            array
        } catch (ex: Exception) {
            ex.printStackTrace()

            JSONArray()
        }
    }

    /**
     * Order is fixed: user id first, then the device_hash cookie value, each an empty string when
     * missing.
     */
    private fun getExternalIdsArray(): JSONArray {
        return try {
            val array = JSONArray()
            array.put(ProjectXInitializedManager.xCookieManager?.uId ?: "")
            array.put(ProjectXInitializedManager.xCookieManager?.getSpecificCookie("device_hash")?.value ?: "")

            array
        } catch (ex: Exception) {
            ex.printStackTrace()

            JSONArray()
        }
    }

    /**
     * Receivers read this array by position, so the 16 slots, including the empty ones, must keep
     * their order and count.
     */
    private fun getExtInfoArray(): JSONArray {
        return try {
            val array = JSONArray()
            array.put("a2")
            array.put(ProjectXInitializedManager.applicationContext?.getString(R.string.xproj_package_name_for_gtm_tracking) ?: "")
            array.put(ProjectXInitializedManager.applicationContext?.getVersionCode()?.toString() ?: "")
            array.put(ProjectXInitializedManager.applicationContext?.getVersionName() ?: "")
            array.put(Build.VERSION.RELEASE)
            array.put("")
            array.put("")
            array.put("GMT+8")
            array.put("")
            array.put(ProjectXInitializedManager.applicationContext?.resources?.displayMetrics?.widthPixels?.toString() ?: "")
            array.put(ProjectXInitializedManager.applicationContext?.resources?.displayMetrics?.heightPixels?.toString() ?: "")
            array.put("")
            array.put("")
            array.put("")
            array.put("")
            array.put("Asia/Taipei")

            array
        } catch (ex: Exception) {
            ex.printStackTrace()

            JSONArray()
        }
    }

    /**
     * Blank parts are dropped before joining, so line Shoes and a blank category give Shoes, and
     * both blank give an empty string.
     */
    private fun getProductLineAndCategoryString(commodity: Commodity?): String {
        val combined = commodity?.let {
            val categoryArray = arrayListOf<String>()
            val productLine = it.productLine
            if (!productLine.isNullOrBlank()) { categoryArray.add(productLine) }
            val productCategory = it.tracking?.productCategory
            if (!productCategory.isNullOrBlank()) { categoryArray.add(productCategory) }

            categoryArray.joinToString(" > ")
        } ?: ""

        return combined
    }

    private fun getProductLineAndCategoryStringForSuccessProduct(successProduct: OrderSuccessTrackingInfoProduct?): String {
        val combined = successProduct?.let {
            val categoryArray = arrayListOf<String>()
            val productLine = it.product_line
            if (!productLine.isNullOrBlank()) { categoryArray.add(productLine) }
            val productCategory = it.product_category
            if (!productCategory.isNullOrBlank()) { categoryArray.add(productCategory) }

            categoryArray.joinToString(" > ")
        } ?: ""

        return combined
    }

    /**
     * 取得商品資訊來源類別, content type 為指定 "product"
     * @param eventIdPrefix: event_id 前綴
     * @param dataList
     *      - list<Commodity>
     *      - list<OrderSuccessTrackingInfoProduct>
     *
     * @param priceAmount: 售價 || 商品價格
     * @param exchangeRate: 匯率
     */
    fun getFBConversionData(
        eventName: String,
        eventIdPrefix: String,
        dataList: List<Any?>?,
        priceAmount: Double? = null,
        exchangeRate: Double? = null
    ): String {
        // Any exception here returns an empty string instead of a partial payload.
        return try {
            val nameList = arrayListOf<String>()
            val categoryList = arrayListOf<String>()
            // Null names are skipped but every known item adds a category, even an empty one, so
            // the comma-joined name and category strings can hold different counts.
            dataList?.forEachIndexed { _, item ->
                when (item) {
                    is Commodity -> {
                        item.name?.let { nameList.add(it) }
                        val category = getProductLineAndCategoryString(item)
                        categoryList.add(category)
                    }
                    is OrderSuccessTrackingInfoProduct -> {
                        item.product_name?.let { nameList.add(it) }
                        val category = getProductLineAndCategoryStringForSuccessProduct(item)
                        categoryList.add(category)
                    }
                }
            }
            val fbConversionData = JSONObject()
            // With the org.json on Android, putting a null value removes the key, so a missing
            // hash simply leaves em or ph out.
            fbConversionData.put("em", ProjectXInitializedManager.xCookieManager?.authToken?.vendorInfo?.emailHashSha256)
            fbConversionData.put("ph", ProjectXInitializedManager.xCookieManager?.authToken?.vendorInfo?.phoneHashSha256)
            fbConversionData.put("content_name", nameList.joinToString(","))
            fbConversionData.put("content_type", "product")
            fbConversionData.put("content_category", categoryList.joinToString(","))
            fbConversionData.put("action_source", "app")
            fbConversionData.put("content_ids", getContentIdsArray(dataList))
            // The id is the prefix followed by the current epoch milliseconds, so two calls with
            // the same prefix in the same millisecond share an id.
            fbConversionData.put(EVENT_ID, eventIdPrefix + Date().time)
            fbConversionData.put("version", 2)
            fbConversionData.put("event_name", eventName)
            fbConversionData.put("external_ids", getExternalIdsArray())
            // The products array is left out only when the event name is exactly ViewContent.
            val isPurchase = eventName == "ViewContent"
            if (!isPurchase) {
                fbConversionData.put("products", getProductsArray(dataList, priceAmount, exchangeRate ?: 1.0))
            }
            if (priceAmount != null) {
                // priceAmount 600 with no rate gives 600 × 1.0 / 30 = 20.0; cart_amount is left
                // out when priceAmount is null.
                val allAmount = priceAmount.times(exchangeRate ?: 1.0).div(30).roundTo2DecimalPlaces()
                fbConversionData.put("cart_amount", allAmount)
            }
            val appData = JSONObject()
            appData.put("advertiser_tracking_enabled", true)
            appData.put("application_tracking_enabled", true)
            appData.put("extinfo", getExtInfoArray())
            fbConversionData.put("app_data", appData)

            // The whole object is URL-encoded so it can travel as a single string value, which
            // parseFBConversionData decodes.
            URLEncoder.encode(fbConversionData.toString(), "UTF-8")
        } catch (ex: Exception) {
            ex.printStackTrace()

            ""
        }
    }

    /**
     * Input that is not valid JSON, or a fbConversionData entry that is missing or not a string,
     * gives an empty JSONObject, because the missing case falls back to {} and every exception is
     * caught.
     */
    fun parseFBConversionData(dejavuString: String): JSONObject {
        return try {
            val dejavuType: Type = object : TypeToken<Map<String, Any>>() {}.type
            val map: Map<String, Any> = gson.fromJson(dejavuString, dejavuType)
            val actionSourceMap = map[FB_CONVERSION_DATA] as? String ?: "{}"

            JSONObject(URLDecoder.decode(actionSourceMap, "UTF-8"))
        } catch (ex: Exception) {
            ex.printStackTrace()

            JSONObject()
        }
    }
}
