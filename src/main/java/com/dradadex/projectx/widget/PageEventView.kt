/*
 * A LinearLayout that inflates a layout holding an event floating layout and a gray bar layout. At
 * creation it reads two XML attributes: whether to show the scroll-to-top button, and its end
 * margin. After that, every public method forwards to one of the two children. Event and
 * scroll-to-top calls go to eventFloatingLayout, gray bar calls to grayBarLayout. The view keeps
 * no state besides the binding.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.databinding.ViewPageEventBinding
import com.dradadex.projectx.model.GrayBarModel
import com.dradadex.projectx.model.Graybar
import com.dradadex.projectx.model.InitializationPageData
import kotlinx.coroutines.CoroutineScope

class PageEventView(context: Context?, set: AttributeSet?) : LinearLayout(context, set) {

    interface PageEventViewListener {
        fun getInitPage(initData: InitializationPageData)
        fun getGrayBar(data: GrayBarModel)
    }

    private val binding: ViewPageEventBinding

    init {
        // Inflated first, because the attribute handling below calls into the binding's children.
        binding = ViewPageEventBinding.inflate(LayoutInflater.from(context), this, true)

        val attributes = context?.obtainStyledAttributes(
            set, AppResources.styleable.PageEventView
        )
        // Only an explicit true shows the button. A false value, a missing attribute or a null
        // context (null attributes) all give GONE.
        setEventScrollToTopBtnVisibility(
            when (attributes?.getBoolean(
                AppResources.styleable.PageEventView_isShowScrollToTopButton, false
            )) {
                true -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }
        )

        attributes?.apply {
            // Read as a plain integer, default 0, and passed on unconverted. It is applied both to
            // the floating layout's own end margin and to its scroll-to-top button.
            val endMargin = getInt(AppResources.styleable.PageEventView_setScrollToTopButtonMarginEnd, 0)
            binding.eventFloatingLayout.setMarginEnd(endMargin)
            setScrollToTopButtonMarginEnd(endMargin)
        }
        // The TypedArray is recycled only after both reads.
        attributes?.recycle()
    }

    fun addEventClickListener(
        lifecycle: Lifecycle,
        eventClickListener: EventFloatingLayout.EventClickListener) {
        binding.eventFloatingLayout.addEventClickListener(lifecycle, eventClickListener)
    }

    fun addGrayBarClickListener(grayBarCtaListener: GrayBarLayout.GrayBarCtaListener) {
        binding.grayBarLayout.addGrayBarClickListener(grayBarCtaListener)
    }

    fun addScrollToTopClickListener(
        lifecycle: Lifecycle,
        scrollToTopClickListener: EventFloatingLayout.ScrollToTopClickListener
    ) {
        binding.eventFloatingLayout.addScrollToTopClickListener(lifecycle, scrollToTopClickListener)
    }

    fun createEventViews(data: InitializationPageData, lifecycle: Lifecycle) {
        binding.eventFloatingLayout.createEventViews(data, lifecycle)
    }

    fun itemFabLinearRemoveAllViews() {
        binding.eventFloatingLayout.itemFabLinearRemoveAllViews()
    }

    fun setEventItemFabLinearVisibility(mode: Int) {
        binding.eventFloatingLayout.setItemFabLinearVisibility(mode)
    }

    fun setEventScrollToTopBtnVisibility(mode: Int) {
        binding.eventFloatingLayout.setScrollToTopBtnVisibility(mode)
    }

    fun setEventView(eventsData: InitializationPageData, lifecycle: Lifecycle) {
        // Existing event views are cleared first, so repeated calls do not stack old views on the
        // new ones.
        binding.eventFloatingLayout.itemFabLinearRemoveAllViews()
        binding.eventFloatingLayout.createEventViews(eventsData, lifecycle)
    }

    fun setGrayBarExpandCollapse() {
        binding.grayBarLayout.setGrayBarExpandCollapse()
    }

    fun setGrayBarView(graybar: Graybar?, coroutineScope: CoroutineScope) {
        // A null graybar does nothing and leaves the gray bar's visibility unchanged.
        graybar?.let { graybar ->
            binding.grayBarLayout.isVisible = true
            // A null countDownTs is passed as an empty string. The countdown starts before the
            // bar's data is set.
            binding.grayBarLayout.startCountDown(graybar.countDownTs ?: "", coroutineScope)
            binding.grayBarLayout.setGrayBarData(graybar)
        }
    }

    fun setScrollToTopButtonMarginEnd(marginEnd: Int) {
        binding.eventFloatingLayout.setScrollToTopButtonMarginEnd(marginEnd)
    }
}
