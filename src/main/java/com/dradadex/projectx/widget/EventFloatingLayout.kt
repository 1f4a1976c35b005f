/*
 * Builds a vertical column, aligned to its end edge, that holds a sub-column of event image
 * buttons above a scroll-to-top button. Listeners are stored in fields and read only when a click
 * happens, so a click after the registered lifecycle's onDestroy does nothing. createEventViews
 * appends one 56 dp button per floating event, itemFabLinearRemoveAllViews clears them, and the
 * visibility and margin setters adjust each part separately.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dradadex.projectx.R
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath

/**
 * The floating column at the page's bottom end: one button per event of the page (GET /initialization/page
 * floating_events) above the scroll-to-top button. Listeners are dropped when the given lifecycle is destroyed.
 */
class EventFloatingLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface EventClickListener {
        fun onEventClick(view: View, link: String?, linkType: String?)
    }

    interface ScrollToTopClickListener {
        fun onScrollToTopClick()
    }

    /**
     * Kept apart from the scroll button so event buttons can be cleared or hidden without touching
     * it.
     */
    private val itemFabLinear = LinearLayout(context).apply { orientation = VERTICAL }
    /**
     * Starts GONE and is shown only through setScrollToTopBtnVisibility.
     */
    private val scrollToTopBtn = ImageView(context).apply {
        setImageResource(R.drawable.ic_scroll_to_top)
        visibility = View.GONE
    }
    private var eventClickListener: EventClickListener? = null
    private var scrollToTopClickListener: ScrollToTopClickListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.END
        // Added first, so in this vertical layout the events sit above the scroll button.
        addView(itemFabLinear, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(scrollToTopBtn, LayoutParams(Utils.dpToPx(40), Utils.dpToPx(40)))
        scrollToTopBtn.setOnClickListener { scrollToTopClickListener?.onScrollToTopClick() }
    }

    /**
     * Only one listener is held: a later call replaces it, and each call adds another observer
     * whose onDestroy clears whichever listener is current.
     */
    fun addEventClickListener(lifecycle: Lifecycle, eventClickListener: EventClickListener) {
        this.eventClickListener = eventClickListener
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@EventFloatingLayout.eventClickListener = null
            }
        })
    }

    fun addScrollToTopClickListener(lifecycle: Lifecycle, scrollToTopClickListener: ScrollToTopClickListener) {
        this.scrollToTopClickListener = scrollToTopClickListener
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@EventFloatingLayout.scrollToTopClickListener = null
            }
        })
    }

    /** Adds one button per floating event of the page; nothing once the page's lifecycle is destroyed. */
    fun createEventViews(data: InitializationPageData, lifecycle: Lifecycle) {
        // A destroyed lifecycle would never clear its listener again, so no buttons are built for
        // it.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // A null floatingEvents list adds nothing.
        data.floatingEvents.orEmpty().forEach { event ->
            val eventView = ImageView(context)
            eventView.setPath(event.image, context)
            eventView.setOnClickListener { eventClickListener?.onEventClick(it, event.link, event.linkType) }
            // Appends to the buttons already there; calling twice without
            // itemFabLinearRemoveAllViews in between gives two sets.
            itemFabLinear.addView(eventView, LayoutParams(Utils.dpToPx(56), Utils.dpToPx(56)))
        }
    }

    fun itemFabLinearRemoveAllViews() {
        itemFabLinear.removeAllViews()
    }

    /**
     * mode is a View visibility value such as View.GONE.
     */
    fun setItemFabLinearVisibility(mode: Int) {
        itemFabLinear.visibility = mode
    }

    fun setScrollToTopBtnVisibility(mode: Int) {
        scrollToTopBtn.visibility = mode
    }

    /**
     * Does nothing unless the layout's params carry margins; reassigning them makes the new margin
     * take effect.
     */
    fun setMarginEnd(marginEnd: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginEnd = marginEnd
            layoutParams = it
        }
    }

    fun setScrollToTopButtonMarginEnd(marginEnd: Int) {
        (scrollToTopBtn.layoutParams as? MarginLayoutParams)?.let {
            it.marginEnd = marginEnd
            scrollToTopBtn.layoutParams = it
        }
    }
}
