/*
 * Shows the commodity description HTML in a WebView row, then checks the WebView's height once, on
 * the next layout pass.
 */
package com.dradadex.projectx.item

import android.view.ViewTreeObserver
import com.dradadex.projectx.databinding.RowCommodityDescriptionWebviewBinding
import com.dradadex.projectx.utils.setBackgroundResource as setExtensionBackgroundResource
import com.dradadex.projectx.utils.XLog

class CommodityDescriptionWebViewViewHolder(val binding: RowCommodityDescriptionWebviewBinding) : ItemMainViewHolder(binding.root) {

    private val TAG = CommodityDescriptionWebViewViewHolder::class.java.simpleName

    fun setView(htmlString: String) {
        binding.categoryTitleLine.setExtensionBackgroundResource(lineDrawable)
        binding.commodityWebview.setDataAndFakeLoading(htmlString)
        // The listener removes itself after its first call, so the check runs once per setView; a
        // height of 100 px or less at that point triggers loadData().
        binding.commodityWebview.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                XLog.e(TAG, "binding.commodityWebview.height : ${binding.commodityWebview.height}")
                if (binding.commodityWebview.height <= 100) {
                    binding.commodityWebview.loadData()
                }
                binding.commodityWebview.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
