/*
 * Hosts the order list screen: it binds the shared OrderListMainViewModel and the initialization
 * manager to the layout, copies the deeplink extras into the view model, and shows the screen only
 * once the user is known to be logged in. When the user is logged out it opens the login page and
 * resumes or finishes in onActivityResult. start() loads base info and the action bar title, then
 * may open the rating popup. Order rows call back through OrderNavigation to open the detail
 * fragment inside the nav host.
 */
package com.dradadex.projectx.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityOrderListXprojBinding
import com.dradadex.projectx.model.ReviewListInfo
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderListActivity : BaseActivity<OrderListMainViewModel>(), OrderNavigation {
    private val TAG = OrderListActivity::class.java.simpleName
    lateinit var binding : ActivityOrderListXprojBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOrderListXprojBinding.inflate(layoutInflater)
        binding.viewmodel = aViewModel
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager

            parseDeeplinkIfNeeded()

            // Only an explicit false sends the user to login; if xCookieManager is null the
            // comparison is false and start() runs directly.
            if (ProjectXInitializedManager.xCookieManager?.isLogin == false) {
                DeeplinkHandler.openLoginPage(this, Constants.flag_order_login);
            } else {
                start()
            }
    }

    fun getInfo() {
        lifecycleScope.launch(Dispatchers.Main) {
            aViewModel.getBaseInfo()
        }
        aViewModel.baseOrderInfo.observe(this) { }

        aViewModel.actionBarTitle.observe(this) {
            setActionBarTitle(it!!)
        }
    }

    fun parseDeeplinkIfNeeded() {
        //解析deeplink 看有沒有要進二頁還是幹嘛
        aViewModel.orderStatus = intent.getStringExtra("orderStatus")
        // Missing extras leave orderStatus and orderNo null on the view model.
        aViewModel.orderNo = intent.getStringExtra("orderNo")
        XLog.d(TAG, "DeeplinkModel orderStatus : " + aViewModel.orderStatus + " orderNo : " + aViewModel.orderNo)

    }

    fun start() {
        // The layout is attached only here, so while the login page is open this activity has no
        // content view.
        setContentView(binding.root)
        getInfo()
        lifecycleScope.launch(Dispatchers.IO) {
            var reviewListInfo : ReviewListInfo? = null
            withContext(Dispatchers.Main) {
                // The review list request runs on the main dispatcher, and the rating check below
                // waits for it because withContext suspends until it returns.
                reviewListInfo  = aViewModel.getReviewListInfo()
            }

            // The popup opens only when the orders page is not marked to skip rating and the
            // review list has at least one commodity; a null response counts as empty.
            if (!RatingPopupActivity.checkOrderRatingSkip(this@OrderListActivity, Constants.dejavu_page_orders) && !reviewListInfo?.commodities.isNullOrEmpty()) {
                val intent = Intent()
                intent.putExtra("page", Constants.dejavu_page_orders)
                IntentUtils.intentToRatingPopup(this@OrderListActivity, intent, "a_orders_goRating")
            }

        }
    }

    fun goMainPage(view: View) {
        XLog.e(TAG, "goMainPage")
        DeeplinkHandler.backToHomeClicked("a_orders_shopMore")
    }


    /**
     * ViewModelProvider returns the same activity-scoped instance on each access, so this getter
     * does not create a new view model every time.
     */
    override val aViewModel: OrderListMainViewModel
        get() = ViewModelProvider(this)[OrderListMainViewModel::class.java]

    override fun refreshPage() {
        getInfo()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        XLog.e(TAG, "requestCode : " + requestCode + " , resultCode : " + resultCode)

        // Login answers with the same constant as its result code on success; any other result,
        // including cancel, closes the list.
        if (requestCode == Constants.flag_order_login) {
            if (resultCode == Constants.flag_order_login) {
                start()
            } else {
                finish()
            }
        }
    }

    override fun goOrderDetail(orderNo: String?, ref: String?) {
        // Null or empty numbers are ignored, so a row without an order number does not navigate.
        if ( orderNo.isNullOrEmpty() ) return

        val navController = Navigation.findNavController(binding.navHostFragmentContainer)

        val bundle = bundleOf(
            "order_no" to orderNo,
            "ref" to ref
        )
        // The detail fragment receives the order number under "order_no" and the referrer under
        // "ref"; ref may be null.
        navController.navigate(R.id.action_orderListMainFragment_to_orderDetailFragment, bundle)
    }
}
