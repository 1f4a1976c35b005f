/*
 * Builds Firebase Analytics e-commerce events (add to cart, wishlist, view item, item lists, view
 * cart, begin checkout, purchase) from the app's commodity, cart, checkout and order models and
 * logs each one through a single FirebaseAnalytics instance. Every public method follows the same
 * path: it starts a fresh Bundle in the shared params field, wraps each product in its own item
 * Bundle, collects those with the append helper, adds items, currency and a computed value, then
 * logs the bundle. The companion's init runs on first use of any of these methods, so
 * ProjectXInitializedManager.applicationContext must already be set by then.
 */
package com.dradadex.projectx.tracking.tagprovider

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.model.OrderSuccessTrackingInfoData
import com.dradadex.projectx.model.ShopCartInfo
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import java.math.BigDecimal
import java.math.RoundingMode

class FirebaseEventManager {

    companion object {
        /**
         * Shared by every method; each call replaces it with a new Bundle before filling it, so no
         * data carries over from the previous event.
         */
        private lateinit var params : Bundle
        private lateinit var mFirebaseAnalytics : FirebaseAnalytics
        private lateinit var mContext: Context

        init {
            // If applicationContext is null here, mContext stays uninitialised and the next line
            // throws UninitializedPropertyAccessException.
            ProjectXInitializedManager.applicationContext?.let { mContext=it }
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        }

        // Returns a copy of the array with t added at the end
        private fun <T> Array<T>.append(t: T): Array<T> {
            // copyOf(size + 1) returns Array<T?> whose extra last slot is null; it is filled on
            // the next line, which makes the unchecked cast back to Array<T> hold. Each call
            // copies the whole array.
            val result = copyOf(size + 1)
            result[size] = t
            @Suppress("UNCHECKED_CAST")
            return result as Array<T>
        }

        /**
         * Joins product line and category with " > ", skipping null or blank parts: ("3C",
         * "Phones") gives "3C > Phones", (null, "Phones") gives "Phones", and ("3C", null) gives
         * "3C > " with the separator kept.
         */
        private fun getProductLineAndCategoryString(productLine: String?, categoryName: String?): String{
            var item_category = ""
            item_category += productLine?.let{
                if(it.isBlank()) "" else it+" > "
            } ?: run{""}

            item_category += categoryName?.let{
                if(it.isBlank()) "" else it
            } ?: run{""}

            return item_category
        }

        /**
         * Used only by the wishlist and view-item events; the other events send their values
         * unrounded.
         */
        private fun roundTo2DecimalPlaces(value: Double): Double {
            // BigDecimal.valueOf reads the double's shortest decimal form, so 1.005 becomes 1.01.
            return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()
        }

        //加入購物車
        fun sendFirebaseAddToCart(
            itemName: String,
            itemId: String,
            itemLine: String,
            itemCategory: String,
            itemPrice: String,
            quantity: Double,
            utmSource: String? = null,
            sourceSkuId: String? = null) {

            var bundleArray = emptyArray<Bundle>()

            params = Bundle()

            // Construct the product item
            val item: Bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getProductLineAndCategoryString(itemLine, itemCategory))
            }
            val value = ((itemPrice.toDouble() + 0.0) * quantity)

            bundleArray = bundleArray.append(item)
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")

            // Attribution fields are sent only when both utmSource and sourceSkuId are non-blank;
            // if either is missing, neither is sent.
            if(!utmSource.isNullOrBlank() && !sourceSkuId.isNullOrBlank()){
                params.putString("attribution", utmSource)
                params.putString("source_sku_id", sourceSkuId)
            }

            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            XLog.e("FirebaseEvent", "add to cart params : "+params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
        }

        //加入追蹤清單
        fun sendFirebaseClickToFavorite(commodityData: CommodityData){
            var bundleArray = emptyArray<Bundle>()
            // Both tracking strings are parsed as numbers, and a missing one counts as "0", so the
            // value becomes 0; for example "1000" and "0.25" give 250.0. Non-numeric strings throw
            // NumberFormatException.
            val value =  (commodityData.commodity?.tracking?.paymentAmount ?: "0").toDouble() *
                            (commodityData.commodity?.tracking?.paymentPossibility ?: "0").toDouble()

            params = Bundle()

            // Construct the product item
            val item: Bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, commodityData.commodity?.name)
                putString(FirebaseAnalytics.Param.ITEM_ID, commodityData.commodity?.displayId)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getProductLineAndCategoryString(commodityData.commodity?.productLine, commodityData.commodity?.tracking?.productCategory))
            }

            bundleArray = bundleArray.append(item)
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, roundTo2DecimalPlaces(value))
            XLog.e("FirebaseEvent", "add to favorite list params : "+params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params)
        }

        //加入追蹤清單
        fun sendFirebaseClickToFavoriteForListCommodity(commodityData: BaseListCommodityData){
            var bundleArray = emptyArray<Bundle>()
            // Unlike the CommodityData variant, the value here is the payment amount alone, with
            // no possibility factor; a missing amount sends 0.0.
            val value =  (commodityData.tracking?.trackingPaymentAmount?.toDouble() ?: 0.0)

            params = Bundle()

            // Construct the product item
            val item: Bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, commodityData.name)
                putString(FirebaseAnalytics.Param.ITEM_ID, commodityData.displayId)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getProductLineAndCategoryString(commodityData.productLine, commodityData.tracking?.productCategory))
            }

            bundleArray = bundleArray.append(item)
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, roundTo2DecimalPlaces(value))
            XLog.e("FirebaseEvent", "add to favorite list params : "+params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params)
        }

        //結帳
        fun sendFirebaseParamsBeginCheckout(
            checkoutInfo: CheckoutInfo,
            utmSource: String? = null,
            sourceSkuId: String? = null
        ) {
            var bundleArray = emptyArray<Bundle>()
            params = Bundle()
            // Produces one item Bundle per checkout item; a null list sends an empty items array.
            checkoutInfo.checkoutItems?.forEach {
                val item: Bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, it.name)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getProductLineAndCategoryString(it.productLine, it.categoryName))
                    putString(FirebaseAnalytics.Param.ITEM_ID, it.skuId)
                    it.priceNum
                    it.discountPriceNum
                }
                bundleArray = bundleArray.append(item)
            }
            // Each factor falls back to 1.0 when null, so finalAmount 500 with possibility 0.4
            // gives 200.0, and if both are null the value is 1.0. The cast to Number throws
            // ClassCastException if finalAmount holds some other type.
            val value =  ((checkoutInfo.priceDetail?.finalAmount ?: 1.0) as Number).toDouble() *
                    (checkoutInfo.paymentPossibility ?: 1.0)
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)

            if(!utmSource.isNullOrBlank() && !sourceSkuId.isNullOrBlank()){
                params.putString("attribution", utmSource)
                params.putString("source_sku_id", sourceSkuId)
            }

            XLog.e("FirebaseEvent", "BEGIN_CHECKOUT params : "+params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
        }

        //購物車內容
        fun sendFirebaseParamsViewCart(shopCartInfo: ShopCartInfo, paymentPossibility: Float?) {
            var bundleArray = emptyArray<Bundle>()
            // Counts cart entries (carts.size), not the individual items summed below.
            var quantity =  0
            shopCartInfo.carts?.let{
                quantity = it.size
            }
            params = Bundle()
            val value =  (shopCartInfo.carts?.run {
                var subTotal = 0.0
                this.forEach{
                    // Carts whose type is "invalid" add neither items nor price; every item in
                    // every group of the other carts becomes a Bundle and adds its priceNum, with
                    // null prices counted as 0.0.
                    if(it?.type != "invalid"){
                        it?.groups?.forEach{
                            it?.items?.forEach{
                                val item: Bundle = Bundle().apply {
                                    putString(FirebaseAnalytics.Param.ITEM_NAME, it?.name ?: "")
                                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getProductLineAndCategoryString(it?.productLine, it?.categoryName))
                                    putString(FirebaseAnalytics.Param.ITEM_ID, it?.skuId ?: "")
                                }
                                subTotal+=(it?.priceNum?.toDouble() ?: 0.0)
                                bundleArray = bundleArray.append(item)
                            }
                        }
                    }
                }
                subTotal
            } ?: 0.0) * (paymentPossibility ?: 1f)
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            XLog.e("FirebaseEvent", "VIEW_CART params : "+params+"}")
            // Added after the log line above, so the logged text does not include cart_quantity,
            // though the logged event does.
            params.putInt("cart_quantity", quantity)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, params)
        }

        // 完成訂單
        fun sendFirebasePurchase(orderId: String, orderSuccessTrackingInfoData: OrderSuccessTrackingInfoData) {
            var bundleArray = emptyArray<Bundle>()
            params = Bundle()
            orderSuccessTrackingInfoData.products?.forEach{
                val item: Bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, it.product_name)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getProductLineAndCategoryString(it.product_line, it.product_category))
                    putString(FirebaseAnalytics.Param.ITEM_ID, it.sku_id)
                }
                bundleArray = bundleArray.append(item)
            }

            // Amount and possibility each default to 1.0 when null, as in begin checkout:
            // payment_amount 800 with payment_possibility 0.5 gives 400.0.
            val value =  (orderSuccessTrackingInfoData.payment_amount?.toDouble() ?: 1.0) *
                    (orderSuccessTrackingInfoData.payment_possibility ?: 1.0)

            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            // orderId is sent as the transaction ID, tying the event to that order.
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId)
            params.putDouble(FirebaseAnalytics.Param.VALUE, value)
            XLog.e("FirebaseEvent", "PURCHASE params : "+params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
        }

        //商品頁
        fun sendFirebaseViewItem(
            commodityData: CommodityData,
            utmSource: String? = null,
            sourceSkuId: String? = null
        ){
            var bundleArray = emptyArray<Bundle>()

            // Same value rule as the CommodityData wishlist event: amount times possibility, with
            // a missing string counted as "0".
            val value =  (commodityData.commodity?.tracking?.paymentAmount ?: "0").toDouble() *
                    (commodityData.commodity?.tracking?.paymentPossibility ?: "0").toDouble()
            params = Bundle()

            // Construct the product item
            val item: Bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, commodityData.commodity?.name)
                putString(FirebaseAnalytics.Param.ITEM_ID, commodityData.commodity?.displayId)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getProductLineAndCategoryString(commodityData.commodity?.productLine, commodityData.commodity?.tracking?.productCategory))
            }

            bundleArray = bundleArray.append(item)

            // Attribution is added only when the viewed commodity's displayId equals sourceSkuId,
            // so a product reached from another product's source link carries no attribution.
            if (!sourceSkuId.isNullOrBlank() && !utmSource.isNullOrBlank() && commodityData.commodity?.displayId==sourceSkuId) {
                params.putString("attribution", utmSource)
                params.putString("source_sku_id", sourceSkuId)
            }
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
            params.putDouble(FirebaseAnalytics.Param.VALUE, roundTo2DecimalPlaces(value))
            XLog.e("FirebaseEvent", "view item params : "+params)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params)
        }

        //限時搶購頁
        fun sendViewFlashSale(
            data: List<FlashSaleCommodity?>?,
        ) {
            params = Bundle()
            var bundleArray = emptyArray<Bundle>()

            // Null list entries still produce an item Bundle, with null ID and name.
            data?.forEach {
                val item: Bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, it?.displayId)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, it?.name)
                }
                bundleArray = bundleArray.append(item)
            }

            // Keeps only the first 10 items that were built. This event sends no currency or
            // value.
            bundleArray = bundleArray.toList().take(10).toTypedArray()
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString("view_item_list", "event")
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
        }

        //搜尋頁
        fun sendViewSearch(
            data: List<XProjSearchResultDataCommodity>?,
        ) {
            params = Bundle()
            var bundleArray = emptyArray<Bundle>()

            // Unlike the flash-sale list, every search result is sent, with no limit on the count.
            data?.forEach {
                val item: Bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, it.displayId)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, it.name)
                }
                bundleArray = bundleArray.append(item)
            }
            params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, bundleArray)
            params.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, "search_result")
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, params)
        }
    }
}
