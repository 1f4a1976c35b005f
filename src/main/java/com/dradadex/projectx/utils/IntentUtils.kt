/*
 * Opens app screens by pointing an Intent at a target Activity, adding a "ref" extra and starting
 * it, either plainly or for a result with a fixed request code. The caller's Intent is changed in
 * place, so any extras it already holds go along to the target. The request codes come back in the
 * calling Activity's onActivityResult, so callers that check them need these exact values. The
 * cart and points pages are not started here directly but are passed to DeeplinkHandler.
 */
package com.dradadex.projectx.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dradadex.projectx.camera.Camera2Activity
import com.dradadex.projectx.checkout.CheckOutActivity
import com.dradadex.projectx.item.ItemActivity
import com.dradadex.projectx.kyc.KycActivity
import com.dradadex.projectx.limited_campaign.FlashSaleActivity
import com.dradadex.projectx.order.OrderListActivity
import com.dradadex.projectx.order.RatingPopupActivity
import com.dradadex.projectx.search.XAutoCompleteActivity
import com.dradadex.projectx.search.XProjSearchActivity
import com.dradadex.projectx.vouchers.VouchersListActivity
import com.dradadex.projectx.widget.CouponOverlayActivity

object IntentUtils {
    private const val tag = "IntentUtils"

    /**
     * Starts Camera2Activity with request code 751 and an "isSelfie" boolean extra.
     */
    fun intentToCamera2ForResult(aActivity: Activity, isSelfie: Boolean) {
        val intent = Intent()
        intent.setClass(aActivity, Camera2Activity::class.java)

        // With SINGLE_TOP, a Camera2Activity already on top of the task is reused instead of a
        // second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("isSelfie", isSelfie)

        aActivity.startActivityForResult(intent, 751)
    }

    fun intentToCartForResult(
            aActivity: Activity,
            anIntent: Intent = Intent(),
            ref: String = "",
            attribution: String? = null,
            sourceSkuId: String? = null
    ) {
        // Only the activity, ref, attribution and sourceSkuId reach openCartPage, with request
        // code 600.
        DeeplinkHandler.openCartPage(aActivity, null, 600, ref, attribution, sourceSkuId)
    }

    fun intentToCheckout(aActivity: Activity, aIntent: Intent, ref: String = "") {
        val extras = aIntent.extras
        val tmpAttribution = aIntent.getStringExtra("attribution")
        val tmpSourceSkuId = aIntent.getStringExtra("source_sku_id")
        // Attribution and source SKU are read only for this log line; they stay in the intent as
        // extras.
        XLog.i(tag, "intentToCheckout, intent=$aIntent, intent.extras=$extras, attribution=$tmpAttribution, sourceSkuId=$tmpSourceSkuId")
        aIntent.setClass(aActivity, CheckOutActivity::class.java)
        aIntent.putExtra("ref", ref)
        // Request code 118.
        aActivity.startActivityForResult(aIntent, 118)
    }

    fun intentToCouponOverlay(aContext: Context, anIntent: Intent, ref: String = "") {
        anIntent.setClass(aContext, CouponOverlayActivity::class.java)
        anIntent.putExtra("ref", ref)
        // Uses startActivity, so the caller gets no result back.
        aContext.startActivity(anIntent)
    }

    fun intentToFlashSaleForResult(aActivity: Activity, anIntent: Intent, ref: String = "") {
        anIntent.setClass(aActivity, FlashSaleActivity::class.java)
        anIntent.putExtra("ref", ref)
        aActivity.startActivityForResult(anIntent, 660)
    }

    /**
     * Same target as intentToItemForResult, but with no result and no request code.
     */
    fun intentToItem(aContext: Context, anIntent: Intent, ref: String = "") {
        anIntent.setClass(aContext, ItemActivity::class.java)
        anIntent.putExtra("ref", ref)
        aContext.startActivity(anIntent)
    }

    fun intentToItemForResult(aActivity: Activity, anIntent: Intent, ref: String = "") {
        anIntent.setClass(aActivity, ItemActivity::class.java)
        anIntent.putExtra("ref", ref)
        // Request code 510.
        aActivity.startActivityForResult(anIntent, 510)
    }

    fun intentToKycVerify(aContext: Context, kycVerifyIntent: Intent, ref: String?) {
        kycVerifyIntent.setClass(aContext, KycActivity::class.java)
        // ref may be null here, and the extra is then stored as null.
        kycVerifyIntent.putExtra("ref", ref)
        aContext.startActivity(kycVerifyIntent)
    }

    /**
     * When no Intent is passed, a fresh empty one is used, so only "ref" is sent.
     */
    fun intentToOrderForResult(aActivity: Activity, anIntent: Intent = Intent(), ref: String = "") {
        anIntent.setClass(aActivity, OrderListActivity::class.java)
        anIntent.putExtra("ref", ref)
        aActivity.startActivityForResult(anIntent, 670)
    }

    /** The member's points page, an in-app web link, through the deeplink handler. */
    fun intentToPointDetailForResult(fragment: Fragment, ref: String, url: String) {
        // Only the URL and ref are forwarded; no request code is used even though the name says
        // ForResult.
        DeeplinkHandler.goHandleDeeplink(fragment.context, url, ref)
    }

    fun intentToRatingPopup(aContext: Context, anIntent: Intent, ref: String = "") {
        anIntent.setClass(aContext, RatingPopupActivity::class.java)
        anIntent.putExtra("ref", ref)
        aContext.startActivity(anIntent)
    }

    // Goes straight to search results when there is a keyword, a store or a deeplink query; otherwise to auto-complete.
    fun intentToSearchAutoSuggestForResult(
            aActivity: Activity, anIntent: Intent, ref: String = "", keyWord: String?, storeId: String? = null
    ) {
        val deeplink = anIntent.getStringExtra("deeplink")
        val uri = convertLinkToUri(deeplink)
        // If there is no deeplink or it has no query, the map is null or empty.
        val queryParamsMap = uri?.getDecoderQueryParamsMap()
        val deeplinkNotContainsQuery = queryParamsMap.isNullOrEmpty()
        XLog.v(tag, "intentToSearchAutoSuggestForResult, keyWord=$keyWord, storeId=$storeId, ref=$ref, deeplinkNotContainsQuery=$deeplinkNotContainsQuery")
        // Example: keyWord null, storeId "" and a deeplink whose query has one parameter give a
        // non-empty map, so this branch opens search results with code 620.
        if (!keyWord.isNullOrBlank() || !storeId.isNullOrBlank() || !deeplinkNotContainsQuery) {
            anIntent.setClass(aActivity, XProjSearchActivity::class.java)
            anIntent.putExtra("keyword_for_search", keyWord)
            // The search screens read the ref under "dejavu_ref", not "ref".
            anIntent.putExtra("dejavu_ref", ref)
            anIntent.putExtra("store_id", storeId)
            aActivity.startActivityForResult(anIntent, 620)
        } else {
            // Auto-complete gets code 610 and no keyword or store extras.
            anIntent.setClass(aActivity, XAutoCompleteActivity::class.java)
            anIntent.putExtra("dejavu_ref", ref)
            aActivity.startActivityForResult(anIntent, 610)
        }
    }

    /**
     * ref may be null; it defaults to "".
     */
    fun intentToVoucherList(aContext: Context, anIntent: Intent = Intent(), ref: String? = "") {
        anIntent.setClass(aContext, VouchersListActivity::class.java)
        anIntent.putExtra("ref", ref)
        aContext.startActivity(anIntent)
    }
}
