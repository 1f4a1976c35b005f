/*
 * A banner adapter that builds each page in code as a single-line, vertically centred TextView. A
 * single text size applies to the whole adapter; setTextSize changes it and rebinds every page. A
 * tap goes through OnSingleClickListener, tied to the given coroutine scope, and then to the
 * optional OnCarouselClickListener with the page's link and position.
 * ActivityCarouselActionListener is one such listener; it wraps the tap as the home page's point
 * text banner action.
 */
package com.dradadex.projectx.home

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.model.ActivityCarousel
import com.dradadex.projectx.utils.OnSingleClickListener
import com.youth.banner.adapter.BannerAdapter

/**
 * The text carousel of campaigns (home point row, member centre): one title per page; a tap sends
 * the campaign's link with its position.
 */
class ActivityCarousellAdapter(
    data: List<ActivityCarousel>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val listener: OnCarouselClickListener? = null
) : BannerAdapter<ActivityCarousel, ActivityCarousellAdapter.ViewHolder>(data.orEmpty()) {

    interface OnCarouselClickListener {
        fun onCarouselClick(link: String?, position: Int)
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Defaults to 12sp and is applied in sp at each bind. A new size therefore shows only after a
     * rebind, which is why setTextSize calls notifyDataSetChanged.
     */
    private var textSizeSp = 12f

    fun setTextSize(sp: Float) {
        textSizeSp = sp
        notifyDataSetChanged()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = TextView(parent.context).apply {
            // MATCH_PARENT in both directions lets the text fill the page, and maxLines 1 keeps a
            // long title on one line.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
        }
        return ViewHolder(textView)
    }

    override fun onBindView(holder: ViewHolder, data: ActivityCarousel?, position: Int, size: Int) {
        // When data is null, the title and the link are both passed as null, and a tap still
        // reports the position.
        holder.textView.text = data?.title
        holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        // A new listener is set on each bind, so a recycled holder reports its current link and
        // position, not those of the page it first showed.
        holder.textView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(view: android.view.View) {
                listener?.onCarouselClick(data?.link, position)
            }
        })
    }
}

/** The home point row's carousel: a tap is a point text banner action of the home page. */
class ActivityCarouselActionListener(private val listener: HomeViewActionListener?) : ActivityCarousellAdapter.OnCarouselClickListener {
    override fun onCarouselClick(link: String?, position: Int) {
        // The literal "link" is passed as the action's second argument for every tap from this
        // carousel.
        listener?.onHomepageViewAction(HomepageClickAction.PointTextBannerClickAction(link, "link", position))
    }
}
