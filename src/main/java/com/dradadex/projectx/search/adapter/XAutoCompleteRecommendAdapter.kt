/*
 * Shows a title row followed by recommended commodities under a search bar, and reports which rows
 * were seen and which was tapped. setData rebuilds the backing list and notifies the RecyclerView.
 * onAttachedToRecyclerView hooks the list's layout manager so view tracking is sent once after
 * attach and whenever scrolling settles, and so the title row's scroll-away ratio reaches the
 * listener. onBindViewHolder fills commodity rows from the same list, colors them by the platform
 * flag from ProjectXInitializedManager, and opens a deeplink on click. The context used for
 * styling and clicks is captured in onCreateViewHolder.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowAutoCompleteRecommendItemBinding
import com.dradadex.projectx.databinding.RowAutoCompleteRecommendTitleBinding
import com.dradadex.projectx.item.RowOverlayImage
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.PersonalizedItems
import com.dradadex.projectx.model.XProjSearchResultDataCommodity
import com.dradadex.projectx.tracking.FunctionalByPageTracking
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import kotlin.math.abs

/**
 * When lifecycleScope is null, commodity rows get no click listener at all.
 */
class XAutoCompleteRecommendAdapter(
    val lifecycleScope: LifecycleCoroutineScope?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent of the most recently created holder; while null, onBind skips margins,
     * colors and click handling.
     */
    private var ctx: Context? = null
    /**
     * Once setData has run, index 0 holds the placeholder title entry, so a list index always
     * equals the adapter position.
     */
    private val recommendCommodities = arrayListOf<XProjSearchResultDataCommodity>()
    var listener: RecommendAdapterCallback? = null

    /**
     * One LayoutParams instance is assigned to every commodity row, and its margins are rewritten
     * on each bind.
     */
    private val params = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )

    /**
     * Reports the visible rows as comma-joined ids. Example: first=0, last=5 gives endPosition=4,
     * and subList(0, 4) covers positions 0 to 3. A null manager, NO_POSITION (-1) or a single
     * visible row (first equal to last, so endPosition falls below startPosition) sends nothing.
     */
    private fun sendViewRecommendedItems(manager: LinearLayoutManager?) {
        val startPosition = manager?.findFirstVisibleItemPosition() ?: 0
        val endPosition = (manager?.findLastVisibleItemPosition() ?: 0) - 1
        if (startPosition >= 0 && endPosition >= startPosition) {
            val subList = recommendCommodities.subList(startPosition, endPosition)
            // Ids are comma-joined and null ids are skipped; tracking ids "a", null, "c" give
            // "a,c".
            var trackingTrackingIds = ""
            var trackingDisplayIds = ""
            subList.forEach {
                val tmpTrackingId = it.tracking?.trackingId
                if (tmpTrackingId != null) {
                    trackingTrackingIds = if (trackingTrackingIds.isNotBlank()) {
                        "$trackingTrackingIds,$tmpTrackingId"
                    } else {
                        tmpTrackingId
                    }
                }

                val tmpDisplayId = it.displayId
                if (tmpDisplayId != null) {
                    trackingDisplayIds = if (trackingDisplayIds.isNotBlank()) {
                        "$trackingDisplayIds,$tmpDisplayId"
                    } else {
                        tmpDisplayId
                    }
                }
            }
            // This is sent even when both joined strings are empty, for example when every id in
            // the range is null.
            FunctionalByPageTracking.sendViewRecommendedItems("searchBar", "product", trackingTrackingIds, trackingDisplayIds, "")
        }

    }

    /**
     * Row 0 is the title placeholder, so commodity i sits at position i + 1. The rows shown before
     * are announced as removed, then the title and each commodity as inserted.
     */
    @Synchronized
    fun setData(items: PersonalizedItems?) {
        // The count is read before clear(), because itemCount reads the list size and would be 0
        // afterwards.
        val removedCount = itemCount
        recommendCommodities.clear()
        notifyItemRangeRemoved(0, removedCount)
        // Position 0 is reserved for the title row
        recommendCommodities.add(
            XProjSearchResultDataCommodity(
                false, false, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null
            )
        )
        notifyItemInserted(0)
        // Null items or null commodities leave only the title row, so itemCount is 1.
        items?.commodities?.forEachIndexed { index, commodity ->
            recommendCommodities.add(commodity)
            // The offset of one is needed because the title already occupies position 0.
            notifyItemInserted(index + 1)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The manager is read once, at attach; if it is not a LinearLayoutManager it is null,
        // tracking then sends nothing and scroll ratios are never reported.
        val manager = recyclerView.layoutManager as? LinearLayoutManager

        // The first report waits 500 ms for layout; before any layout the visible positions are
        // NO_POSITION and nothing would be sent.
        recyclerView.postDelayed({
            sendViewRecommendedItems(manager)
        }, 500)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tracking fires only when a scroll settles, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    sendViewRecommendedItems(manager)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (manager != null) {
                    val firstVisibleItem = manager.findFirstVisibleItemPosition()
                    // Ratios are reported only while the title row is the first visible row, so
                    // once it scrolls fully away the listener keeps the last value it received.
                    if (firstVisibleItem == 0) {
                        manager.findViewByPosition(firstVisibleItem)?.let {
                            // top is zero or negative as the row scrolls up; top=-30 with height
                            // 120 reports abs(-30/120) = 0.25.
                            val offset = it.top.toFloat()
                            XLog.e("addOnScrollListener999", "offset=$offset ,it.measuredHeight.toFloat()=${it.measuredHeight.toFloat()}")
                            listener?.onFirstItemScrolled(abs(offset / (it.measuredHeight)))
                        }
                    }
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ctx = parent.context
        // The view type equals the position, so position 0 gets the title holder and every other
        // position gets a commodity holder.
        if (viewType == 0) {
            val titleBinding = RowAutoCompleteRecommendTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return RecommendTitleViewHolder(titleBinding)
        } else {
            val recommendBinding = RowAutoCompleteRecommendItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return RecommendViewHolder(recommendBinding)
        }
    }

    /**
     * Each position is its own view type, so a recycled holder is only reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        XLog.i("AutoCompleteRecommendAdapter", "AutoCompleteTextAdapter, onBindViewHolder: position=$position")
        // The title row binds nothing.
        if (position == 0) return
        (holder as? RecommendViewHolder)?.apply {
            XLog.e("AutoCompleteRecommendAdapter", "onBind size=${recommendCommodities.size}, recommendCommodities[${position}].name=${recommendCommodities[position].name}")

            ctx?.let {
                // The last row gets the rounded bottom background and an 8dp bottom margin; every
                // other row gets a zero bottom margin.
                if (position == itemCount - 1) {
                    binding.rowAutoCompleteRecommendLayout.background = ContextCompat.getDrawable(it, R.drawable.bg_bottom_corner_white_8dp)
                    params.setMargins(Utils.dpToPx(11), 0, Utils.dpToPx(11), Utils.dpToPx(8))
                } else {
                    params.setMargins(Utils.dpToPx(11), 0, Utils.dpToPx(11), 0)
                }
                itemView.layoutParams = params

                // Discount, price and unit text share one color chosen by the platform flag.
                if (ProjectXInitializedManager.isFromBuy123()) {
                    binding.recommendItemFinalDiscountTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_orange_f6b))
                    binding.recommendItemFinalPriceTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_orange_f6b))
                    binding.recommendItemFinalPriceUnitTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_orange_f6b))
                } else {
                    binding.recommendItemFinalDiscountTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_red_f7422f))
                    binding.recommendItemFinalPriceTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_red_f7422f))
                    binding.recommendItemFinalPriceUnitTextView.setTextColor(ContextCompat.getColorStateList(it, R.color.color_red_f7422f))
                }
            }

            binding.recommendItemOriginPriceTextView.text = recommendCommodities[position].wordings?.displayOriginalPrice
            // Strike-through is added to the existing paint flags.
            binding.recommendItemOriginPriceTextView.paintFlags = binding.recommendItemOriginPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.recommendItemFinalDiscountTextView.text = recommendCommodities[position].wordings?.primary?.label
            binding.recommendItemFinalPriceTextView.text = recommendCommodities[position].wordings?.primary?.displayPrice
            binding.recommendItemFinalPriceUnitTextView.text = recommendCommodities[position].wordings?.primary?.displayPriceSuffix

            binding.recommendItemNameTextView.text = recommendCommodities[position].name
            binding.recommendItemDiscountAfterBoughtImageView.setVisibleOrGone(recommendCommodities[position].priceDisplayType == "click_discount")
            // Only frames and small images are passed on; the first Images field stays null.
            val tmpImages = Images(null, recommendCommodities[position].images?.frames, recommendCommodities[position].images?.small)
            // A null adult flag counts as adult, and the image is masked only when the user is not
            // marked adult; adult=null with isAdult=false gives isAdult=true.
            binding.recommendItemImageView.setData(
                images = tmpImages,
                isAdult = ((recommendCommodities[position].adult ?: true) && !ProjectXInitializedManager.isAdult),
                isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            )


            lifecycleScope?.let {
                // The listener captures position at bind time, and the deeplink and cta are built
                // from that value when the row is tapped.
                itemView.setOnClickListener(object : OnSingleClickListener(it) {
                    override fun onSingleClick(view: View) {
                        ctx?.let {
                            val deepLink =
                                if (ProjectXInitializedManager.isFromBuy123()) it.getString(R.string.deeplink_buy123_prefix) + recommendCommodities[position].displayId
                                else it.getString(R.string.deeplink_pcone_prefix) + recommendCommodities[position].displayId
                            // The cta carries the commodity index rather than the adapter
                            // position; position 3 gives "a_searchBar_productRecommend_2".
                            val cta = "a_searchBar_productRecommend_" + (position - 1)
                            DeeplinkHandler.goHandleDeeplink(it, deepLink, cta)
                        }
                    }
                })
            }

            // The bottom divider is shown on every commodity row except the last.
            binding.recommendItemBottomDivider.setVisibleOrGone(position < itemCount - 1)
        }
    }

    override fun getItemCount(): Int {
        return recommendCommodities.size
    }

    class RecommendViewHolder(val binding: RowAutoCompleteRecommendItemBinding): RecyclerView.ViewHolder(binding.root)
    class RecommendTitleViewHolder(val binding: RowAutoCompleteRecommendTitleBinding): RecyclerView.ViewHolder(binding.root)
    /**
     * onFirstItemScrolled receives the title row's scrolled-away ratio computed in onScrolled.
     */
    interface RecommendAdapterCallback {
        fun onFirstItemScrolled(offset: Float)
    }
}
