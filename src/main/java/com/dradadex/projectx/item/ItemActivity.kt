/*
 * Opens a product page by reading identifiers from the launching intent. If no display id is
 * found, it shows a blocking error dialog; otherwise it inflates the item navigation graph with
 * ItemFragment as start destination and those values as its arguments. The id fields are filled
 * once in onCreate and reused later; sourceSkuId and attribution feed the cart-login branch of
 * onActivityResult. Results from screens launched from here arrive in onActivityResult, which
 * routes them by request code to the ItemFragment found in the nav host. finish sets result code
 * 401 with back-navigation extras before closing.
 */
package com.dradadex.projectx.item

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityItemProjxBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.setResultParams

class ItemActivity : BaseActivity<ItemActivityViewModel>() {
    private val TAG = ItemActivity::class.java.simpleName

    /**
     * Stays empty until onCreate reads the intent, and a blank value stops the rest of setup.
     */
    private var displayId: String = ""
    private var commodityId: String? = null
    private var attribution: String? = null
    private var sourceSkuId: String? = null
    /**
     * Set only as a side effect of getIntentDisplayId, so it is meaningful only after that call
     * has run.
     */
    private var isCampaign = false

    private fun getAttribution(): String? {
        // Gives null when the extra is missing or only whitespace, so later code never sees a
        // blank attribution.
        return intent.extras?.getString("attribution")?.takeIf { it.toString().isNotBlank() }
    }

    private fun getIntentCommodityId(): String? {
        // Reads through the untyped get, so a non-blank value that is not a String passes takeIf
        // but still ends as null through the as? cast.
        return intent.extras?.get("commodity_id")?.takeIf { it.toString().isNotBlank() } as? String
    }

    private fun getIntentDisplayId(): String {
        // In this branch skuid wins over item_url, e.g. skuid "" and item_url "x" yields "x" and
        // marks the page as a campaign. The other branch reads product_id and turns a missing
        // value into "".
        return if (ProjectXInitializedManager.isFromBuy123()) {
            val skuid = intent.extras?.get("skuid")
            val itemUrl = intent.extras?.get("item_url")

            if (skuid != null && skuid.toString().isNotBlank())
                skuid.toString()
            else if (itemUrl != null && itemUrl.toString().isNotBlank()) {
                isCampaign = true
                itemUrl.toString()
            } else ""
        } else {
            intent.extras?.get("product_id")?.toString() ?: ""
        }
    }

    private fun getSourceSkuId(): String? {
        return intent.extras?.getString("source_sku_id")?.takeIf { it.toString().isNotBlank() }
    }

    /**
     * If the container is not a NavHostFragment, no graph is set and nothing is shown. The bundle
     * captures the fields' current values, so this must run after they are filled.
     */
    private fun setNavStartDestination() {
        val navHostFragmentContainer =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
        val navController = (navHostFragmentContainer as? NavHostFragment)?.navController
        navController?.let { controller ->
            controller.navInflater?.inflate(R.navigation.nav_item)?.let {
                it.setStartDestination(R.id.itemFragment)
                // gmc, ref, popup and number are copied straight from intent string extras and may
                // be null.
                val bundle = bundleOf(
                    "displayId" to displayId,
                    "gmc" to intent.getStringExtra("gmc"),
                    Constants.IS_CAMPAIGN to isCampaign,
                    "ref" to intent.getStringExtra("ref"),
                    "commodity_id" to commodityId,
                    "popup" to intent.getStringExtra("popup"),
                    "number" to intent.getStringExtra("number"),
                    "attribution" to attribution,
                    "source_sku_id" to sourceSkuId,
                )

                controller.setGraph(it, bundle)
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the confirm button is the only way out, and it closes the
     * activity through the overridden finish.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(null)
            .setMessage("無法取得商品資訊，請您稍後再試，或是請聯繫客服中心處理，謝謝！")
            .setPositiveButton("確認") { dialog, which ->
                finish()
                dialog?.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    lateinit var binding: ActivityItemProjxBinding

    /**
     * ViewModelProvider scoped to this activity returns the same stored instance on every access,
     * so the getter does not create a new model each time.
     */
    override val aViewModel: ItemActivityViewModel
        get() = ViewModelProvider(this).get(ItemActivityViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityItemProjxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come before the blank check and nav setup, since it also sets isCampaign.
        displayId = getIntentDisplayId()

        // Returning here skips the graph and the status bar colour, leaving only the dialog over
        // the empty layout.
        if (displayId.isBlank()) {
            showErrorDialog()
            return
        }

        commodityId = getIntentCommodityId()
        attribution = getAttribution()
        sourceSkuId = getSourceSkuId()

        setNavStartDestination()

        // 修改 statusBar
        val color = if (RetrofitManager.isTest()) ContextCompat.getColor(
            this,
            R.color.color_green_test_53d06a
        )
        else this.getThemeColor()
        // Test environments, as reported by RetrofitManager.isTest, get a fixed green bar; other
        // builds use the theme colour.
        window.statusBarColor = color
    }

    /**
     * Exits from the error dialog and from result code 300 also pass through here, so those
     * callers receive result 401 with the two ref extras as well.
     */
    override fun finish() {
        this@ItemActivity.setResultParams(
            401,
            "ref" to "a_backToPrevious",
            "item_back_to_main" to "a_item_backToPrevious"
        )
        super.finish()

        XLog.i("ItemActivity", "onFinish finish: ")
    }

    /**
     * Searches the nav host's child fragments and gives null if ItemFragment is not attached or
     * another destination is showing.
     */
    fun getItemFragment(): ItemFragment? {
        val navHostFragmentContainer =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)
        val navHostFragment = (navHostFragmentContainer as? NavHostFragment)
        return navHostFragment?.childFragmentManager?.fragments?.filterIsInstance<ItemFragment>()
            ?.firstOrNull()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e("ItemActivity", "requestCode : $requestCode , resultCode : $resultCode")
        // Result 300 closes this page whatever the request code, but the when below still runs, so
        // a matching branch may still call into the fragment.
        if (resultCode == 300) {
            finish()
        }

        when {
            // These login flows report success by echoing their own request code as the result
            // code, e.g. request 201 with result 201 refreshes the favourite state; any other
            // result is only logged.
            requestCode == 201 -> {
                if (resultCode != 201) {
                    XLog.i(TAG, "onActivityResult: not login")
                } else {
                    XLog.i(TAG, "onActivityResult: login")
                    getItemFragment()?.isFavourCommodity()
                }
            }

            requestCode == 504 -> {
                if (resultCode != 504) {
                    XLog.i("ItemActivity", "onActivityResult: not coupon login")
                } else {
                    XLog.i("ItemActivity", "onActivityResult: coupon login")
                    getItemFragment()?.getItemCoupons()
                }
            }

            requestCode == Constants.flag_order_login -> {
                XLog.d(
                    TAG,
                    "onActivityResult: Constants.flag_order_login, resultCode=$resultCode"
                )
                // Passes whether the result code equals the same flag, so the fragment receives
                // success or failure rather than being skipped.
                getItemFragment()?.onLoginSuccessAfterLikeReviewClicked(resultCode == Constants.flag_order_login)
            }
            
            requestCode == 501 -> {
                XLog.i(
                    "ItemActivity",
                    "onActivityResult: FLAG_ITEM_TO_CART ${data?.getStringExtra("ref")}"
                )
                // Request codes 501, 510, 502 and 503 share this handling: on result 401 the
                // view-item event is sent again with the returned ref, or with an empty string
                // when none came back.
                if (resultCode == 401) getItemFragment()?.sendViewItem(data?.getStringExtra("ref") ?: "")
            }
            requestCode == 116 -> {
                val displayId = getItemFragment()?.commodityData?.commodity?.displayId
                XLog.d(
                    TAG,
                    "onActivityResult: Constants.FLAG_CART_LOGIN, resultCode=$resultCode, displayId=$displayId, source_sku_id=$sourceSkuId"
                )
                // The local attribution shadows the field and is forwarded only when sourceSkuId
                // is non-blank and equals the shown commodity's displayId, e.g. source "A" with
                // displayed "A" keeps it, while displayed "B" sends null.
                if (resultCode == 116) {
                    // 登入成功後，直接跳轉至購物車頁
                    val gmc = getItemFragment()?.commodityData?.commodity?.source_site
                    val attribution =
                        if (sourceSkuId?.isNotBlank() == true && getItemFragment()?.commodityData?.commodity?.displayId == sourceSkuId) attribution else null
                    DeeplinkHandler.openCartPage(
                        this,
                        gmc,
                        0,
                        attribution = attribution,
                        sourceSkuId = sourceSkuId
                    )
                }
            }
            requestCode == 510 -> {
                XLog.i(
                    "ItemActivity",
                    "onActivityResult: FLAG_INTENT_TO_ITEM"
                )
                if (resultCode == 401) getItemFragment()?.sendViewItem(data?.getStringExtra("ref") ?: "")
            }
            requestCode == 502 -> {
                if (resultCode == 401) getItemFragment()?.sendViewItem(data?.getStringExtra("ref") ?: "")
            }
            requestCode == 503 -> {
                if (resultCode == 401) getItemFragment()?.sendViewItem(data?.getStringExtra("ref") ?: "")
            }
        }
    }
}
