/*
 * Shows the child pills of one nested-pill filter as a list, one row per entry in
 * newSearchFilter.items. Each bind sets margins for a grid of newSearchFilter.columns and fills in
 * the title and subtitle. It marks the pill activated when its title is among the comma-separated
 * values stored in userInputValue under the filter's key. A tap flips that state on the view and
 * reports the pill's positions and keys to the listener.
 */
package com.dradadex.projectx.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowSearchFilterSectionPillBinding
import com.dradadex.projectx.model.V2SearchFilterItem
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideSoftKeyboard
import com.dradadex.projectx.utils.setVisibleOrGone

class NestedPillChildItemAdapter(
    private val sectionPosition: Int, private val nestedPillPosition: Int, val lifecycleScope: LifecycleCoroutineScope,
    private var newSearchFilter: V2SearchFilterItem? = null, private val listener: V2SearchFilterItemListener? = null,
    private val userInputValue: ArrayMap<String, String>? = null
) :
    RecyclerView.Adapter<NestedPillChildItemAdapter.NestedPillChildItemViewHolder>() {
    private val tag = NestedPillChildItemAdapter::class.java.simpleName
    private val lp = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var ctx: Context? = null
    /**
     * Falls back to one column when the filter or its column count is null; it is the divisor for
     * the margin rule in onBindViewHolder.
     */
    private val columnCount: Int
        get() = newSearchFilter?.columns ?: 1
    var isExpanded: Boolean? = null

    private fun getDataset(): List<V2SearchFilterItem>? {
        return newSearchFilter?.items
    }

    /**
     * Matches whole entries exactly, with no trimming: stored "A,B" matches "B", but stored "A, B"
     * does not match "B".
     */
    private fun isUserInputValueContains(mKey: String?, mValue: String?): Boolean {
        XLog.e(tag, "isUserInputValueContains, mKey=$mKey, mValue=$mValue, userInputValue=$userInputValue")
        // With a null map, containsKey yields null rather than false, so this check passes and the
        // lookup below returns false instead.
        if (mKey.isNullOrBlank() || mValue.isNullOrBlank() || userInputValue?.containsKey(mKey) == false) {
            return false
        }
        // The stored value is a comma-separated list of selected values
        return userInputValue?.get(mKey)?.split(",")?.contains(mValue) == true
    }

    override fun getItemCount(): Int {
        return getDataset()?.size ?: 0
    }

    override fun onBindViewHolder(holder: NestedPillChildItemViewHolder, position: Int) {
        XLog.i(tag, "onBindViewHolder: position=$position, isExpanded=$isExpanded")
        // Copies the shared template so setMargins changes only this row's params.
        val itemLp = RecyclerView.LayoutParams(lp)
        // The last pill of each grid row gets no right margin. With 3 columns, position 2 gives
        // (2+1)%3 == 0, so its right margin is 0, while positions 0 and 1 get 12dp.
        itemLp.setMargins(0, Utils.dpToPx(6), if ((position + 1) % columnCount == 0) 0 else Utils.dpToPx(12), Utils.dpToPx(6))
        holder.itemView.layoutParams = itemLp

        //Set Title of Category Pill
        val sectionTitle = getDataset()?.getOrNull(position)?.title
        val tvTitle = holder.binding.searchFilterPillTitleTv
        if (!sectionTitle.isNullOrBlank()) {
            tvTitle.setVisibleOrGone(true)
            tvTitle.text = sectionTitle
        } else {
            tvTitle.setVisibleOrGone(false)
        }

        //Set Subtitle of Category Pill
        val sectionSubTitle = getDataset()?.getOrNull(position)?.subtitle
        val tvSubTitle = holder.binding.searchFilterPillSubtitleTv
        if (!sectionSubTitle.isNullOrBlank()) {
            tvSubTitle.setVisibleOrGone(true)
            tvSubTitle.text = sectionSubTitle
        } else {
            tvSubTitle.setVisibleOrGone(false)
        }

        val mKey = getDataset()?.getOrNull(position)?.key
        val mValue = getDataset()?.getOrNull(position)?.title

        XLog.d(tag, "onBindViewHolder, isUserInputValueContains=${isUserInputValueContains(mKey, mValue)}")
        // Looks up the parent filter's key with this pill's title, which is the value the click
        // event sends; the log above uses the pill's own key.
        holder.itemView.isActivated = isUserInputValueContains(newSearchFilter?.key, getDataset()?.getOrNull(position)?.title)

        holder.itemView.setOnClickListener {
            // The view is flipped at once; a later rebind reads userInputValue again.
            holder.itemView.isActivated = !holder.itemView.isActivated

            if (listener != null) {
                // Identifies the pill by section, nested pill and child position, and carries the
                // parent's key, barGroupKey and trackingKey, with the title as the chosen value.
                val event = FilterItemAction.OnNestedPilledChildItemClicked(
                    sectionPosition, nestedPillPosition, position, V2SearchFilterItemAdapter.SearchFilterType.nested_pill, newSearchFilter?.key, newSearchFilter?.barGroupKey, getDataset()?.getOrNull(position)?.title, newSearchFilter?.trackingKey
                )
                listener.onSearchFilterBottomSheetAction(event)
            }
            //Hide Keyboard
            holder.itemView.context?.hideSoftKeyboard(holder.itemView.applicationWindowToken)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NestedPillChildItemViewHolder {
        ctx = parent.context
        val binding = RowSearchFilterSectionPillBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NestedPillChildItemViewHolder(binding)
    }

    /**
     * Ids equal adapter positions, so they follow the slot rather than the item in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class NestedPillChildItemViewHolder(val binding: RowSearchFilterSectionPillBinding) : RecyclerView.ViewHolder(binding.root)
}
