/*
 * Watches a store-picker web page and turns the URL it finally lands on into a CvsStore for the
 * checkout. Every URL added to history is checked. If the URL has a "cvsspot" or "storeid" query
 * parameter, the store is built from the fields that match the type checkoutViewModel reports,
 * passed to callback (null when it is refused or no type matches), and loading stops. Both
 * checkoutViewModel and callback must be set before that URL arrives. The constructor viewModel is
 * used only to hide the loading indicator.
 */
package com.dradadex.projectx.checkout

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.model.FamiFrozenType
import com.dradadex.projectx.utils.XLog

class MyOwnWebViewClient(val viewModel :CheckOutViewModel) : WebViewClient() {
    var checkoutViewModel: CheckOutViewModel? = null
    var callback: OnValueCallback<CvsStore?>? = null
    val CVSSPOT = "cvsspot"
    val CVSSPOT_NAME = "name"
    val CVSSPOT_ADDR = "addr"
    val STORE_ID = "storeid"
    val STORE_NAME = "storename"
    val STORE_ADDR = "storeaddress"
    val CHAN_ITEM = "ChanItem"
    val RESERVED_NO = "ReservedNo"
    val ORDER_DATE = "OrderDate"
    val SHIP_DATE = "ShipDate"
    /*-----FMEFZ專屬------*/
    val MEASUREMENT = "measurement"
    val ESHOP_TYPE = "9"

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        val uri = Uri.parse(url)
        XLog.i(
            "CvsSelect", "doUpdateVisitedHistory: $uri"
        )

        // Either parameter starts handling; for example "...?storeid=123&storename=A" does.
        if (Uri.parse(url).getQueryParameter(CVSSPOT) != null || Uri.parse(url).getQueryParameter(STORE_ID) != null) {
            val cvsUri = Uri.parse(url)
            // The checks run in this order and the first true one wins. A null checkoutViewModel
            // fails all of them and falls through to the null callback.
            if (checkoutViewModel?.isCvsFme() == true) {
                callback?.let {
                    val storeID = cvsUri.getQueryParameter(CVSSPOT)
                    val storeName = cvsUri.getQueryParameter(CVSSPOT_NAME)
                    val storeAddr = cvsUri.getQueryParameter(CVSSPOT_ADDR)
                    // Arguments go in the order id, address, name.
                    val cvsStore = CvsStore(storeID, storeAddr, storeName, cvsType = "fami")
                    it.getValue(cvsStore)
                }
            } else if (checkoutViewModel?.isCvsSeven() == true) {
                // A store id found in offshoreIslandsList is refused with null. If the data or the
                // list is null, the test is not true, so the store is accepted.
                if (checkoutViewModel?.immutableData?.value?.offshoreIslandsList?.contains(cvsUri.getQueryParameter(STORE_ID)) == true) {
                    callback?.getValue(null)
                } else {
                    callback?.let {
                        val storeID = cvsUri.getQueryParameter(STORE_ID)
                        val storeName = cvsUri.getQueryParameter(STORE_NAME)
                        val storeAddr = cvsUri.getQueryParameter(STORE_ADDR)
                        val cvsStore = CvsStore(storeID, storeAddr, storeName, cvsType = "7-11")
                        it.getValue(cvsStore)
                    }
                }
            } else if (checkoutViewModel?.isFmeFrozen() == true) { //FMEFZ
                // Unlike the branches above, these objects are built even when callback is null.
                val storeID = cvsUri.getQueryParameter(CVSSPOT)
                val storeName = cvsUri.getQueryParameter(CVSSPOT_NAME)
                val storeAddr = cvsUri.getQueryParameter(CVSSPOT_ADDR)
                val chanItem = cvsUri.getQueryParameter(CHAN_ITEM)
                val reservedNo = cvsUri.getQueryParameter(RESERVED_NO)
                val orderDate = cvsUri.getQueryParameter(ORDER_DATE)
                val shipDate = cvsUri.getQueryParameter(SHIP_DATE)
                val measurement = cvsUri.getQueryParameter(MEASUREMENT)
                // eshopType is always the constant "9". The other fields come straight from the
                // query and may be null.
                val famiFrozen = FamiFrozenType(
                    eshopType = ESHOP_TYPE,
                    measurement = measurement,
                    chanItem = chanItem,
                    reservedNo = reservedNo,
                    orderDate = orderDate,
                    shipDate = shipDate
                )
                // The type is "fami", as for regular FamilyMart picks; only the non-null
                // `checkoutFamiFrozen` tells them apart.
                val cvsStore = CvsStore(storeID, storeAddr, storeName, cvsType = "fami",checkoutFamiFrozen = famiFrozen)
                callback?.getValue(cvsStore)
            } else {
                callback?.getValue(null)
            }
            // Stops the result page from loading further once it has been handled; URLs without
            // either parameter load normally.
            view?.stopLoading()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every page that finishes, including pages along the way, not only the result
        // page.
        viewModel.hideLoading()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        XLog.i(
            "CvsSelect", "shouldOverrideUrlLoading: ${request?.url}"
        )


        // The default result lets the WebView load every URL itself, so this override only adds
        // logging.
        return super.shouldOverrideUrlLoading(view, request)
    }

}
