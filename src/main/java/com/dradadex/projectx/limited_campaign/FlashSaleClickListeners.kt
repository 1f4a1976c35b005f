package com.dradadex.projectx.limited_campaign

import android.view.View
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope

/** The share icon: the page's link through the share sheet. */
class ShareClickListener(scope: CoroutineScope, private val fragment: FlashSaleFragment) : OnSingleClickListener(scope) {
    override fun onSingleClick(view: View) {
        DeeplinkHandler.openShareTextPage(fragment.context, "限時秒殺 " + FLASH_SALE_LINK, "限時秒殺")
    }

    companion object {
        const val FLASH_SALE_LINK = "shopapp://site/flashsale"
    }
}

/** The limited tab of the sticky header: that tab selected and its groups loaded. */
class LimitedTabClickListener(scope: CoroutineScope, private val fragment: FlashSaleFragment) : OnSingleClickListener(scope) {
    override fun onSingleClick(view: View) {
        fragment.onFlashSaleAction(FlashSaleAction.OnRowScheduleViewTabClick(FlashSaleAdapter.LIMITED_TAB))
        fragment.onFlashSaleAction(FlashSaleAction.CallGroupsApi(0))
    }
}

/** The error view's "to home". */
class ToHomeClickListener(scope: CoroutineScope) : OnSingleClickListener(scope) {
    override fun onSingleClick(view: View) {
        DeeplinkHandler.backToHomeClicked("a_flashsale_error")
    }
}

/** The error view's "go back". */
class GoBackClickListener(scope: CoroutineScope, private val fragment: FlashSaleFragment) : OnSingleClickListener(scope) {
    override fun onSingleClick(view: View) {
        fragment.activity?.finish()
    }
}

/** The error view's "customer service". */
class ToServiceClickListener(scope: CoroutineScope) : OnSingleClickListener(scope) {
    override fun onSingleClick(view: View) {
        DeeplinkHandler.startCustomerService(null)
    }
}
