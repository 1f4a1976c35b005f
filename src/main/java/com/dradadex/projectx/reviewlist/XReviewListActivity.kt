/*
 * Shows the reviews of one product, identified by a display id taken from the launching intent. If
 * the id is missing or blank, the screen closes at once. Otherwise it starts the first review
 * request in a main-thread coroutine and passes any non-null result to the view model. Any close
 * through finish passes 401 and a fixed tag to setResultRef first. onDestroy cancels the pending
 * coroutines, and onActivityResult turns a login result into a boolean on the view model.
 */
package com.dradadex.projectx.reviewlist

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityXprojReviewListBinding
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setResultRef

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class XReviewListActivity : BaseActivity<XReviewListViewModel>() {

    /**
     * With SupervisorJob, a failed child coroutine does not cancel its siblings. Cancelling this
     * job in onDestroy stops any review request still running when the screen goes away.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    companion object {
        const val const_commodity_display_id = "display_id"
        const val const_clicked_image_id = "clicked_image_id"
        const val const_current_page = "current_page"
        const val const_commodity_contract_id = "contract_id"

        const val const_header_filter_type = "filter_type"
        const val const_total_review_count = "total_review_count"
        const val const_review_image_index = "review_image_index"
    }

    lateinit var binding: ActivityXprojReviewListBinding

    /**
     * The getter runs on each access, but ViewModelProvider returns the same instance from this
     * activity's store, so the binding and the coroutine share state.
     */
    override val aViewModel: XReviewListViewModel
        get() = ViewModelProvider(this).get(XReviewListViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityXprojReviewListBinding.inflate(layoutInflater)
        binding.viewmodel = aViewModel
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager

        setContentView(binding.root)

        aViewModel.backText.value = "返回"
        aViewModel.backTextVisibility.value = View.VISIBLE
        aViewModel.title.value = "評價"

        val displayId = intent.getStringExtra(const_commodity_display_id)
        if (displayId.isNullOrBlank()) {
            // Cancel show product review due to invalid arguments
            finish()
        } else {
            // Send request to get review list data
            uiScope.launch {
                // The first page asks for 10 reviews at offset "1", sorted by the default column
                // in descending order, with the "all" filter.
                val initialReviewData = async {
                    aViewModel.getCommodityReviewListData(
                        displayId = displayId, headerLimit = "10", headerOffset = "1",
                        headerSortColumn = "default", headerSortOrder = "desc",
                        headerFilter = "all"
                    )
                }.await()

                // Handle response if not null
                if (initialReviewData != null)
                    aViewModel.setReviewDataLiveData(initialReviewData)
            }

            aViewModel.productDisplayId = displayId
        }


        // The contract id is stored even when it is null, and even after finish() was called for a
        // blank display id.
        intent.getStringExtra(const_commodity_contract_id).also { contractId ->
            aViewModel.productContractId = contractId
        }
    }

    override fun finish() {
        // This runs for every finish call, including the early exit for a blank display id.
        this.setResultRef(401, "a_itemRating_backPrevious")
        super.finish()
    }

    override fun onDestroy() {
        viewModelJob.cancel()
        super.onDestroy()
    }

    /**
     * Note :
     *   When Log in Page finish its flow,
     *   result code means it is login success / failure
     *   If it' success, we'd get resultCode == Constants.flag_order_login -> verified: true
     * **/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        XLog.e("XReviewListActivity", "requestCode=$requestCode, resultCode=$resultCode")
        if (requestCode == Constants.flag_order_login) {
            XLog.d(
                "XReviewListActivity",
                "onActivityResult: Constants.flag_order_login, resultCode=$resultCode"
            )
            // Login counts as a success only when the result code equals the same constant that
            // was used as the request code.
            this.aViewModel.setIsLoginLiveData(resultCode == Constants.flag_order_login)
        }
    }
}
