/*
 * Renders each review filter option as a tag row showing its name, its count in parentheses and an
 * optional star, and marks the row at selectedPosition as selected. The flag from setSiteType
 * picks which of two selector resource sets styles the rows. A tap moves the selection and
 * refreshes the old and new rows. It then passes the option's type, or "all", to listener and
 * sends a tracking click. onCreateViewHolder captures the Context that binding reads later, so
 * binding relies on a holder having been created first.
 */
package com.dradadex.projectx.reviewlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowCategoryTagItemBinding
import com.dradadex.projectx.model.CommodityReview_Option
import com.dradadex.projectx.tracking.ItemTrackingManager

class FilterTabItemAdapter(
    private val filterOption: List<CommodityReview_Option>?
) :
    RecyclerView.Adapter<FilterTabItemAdapter.ReviewFilterTabItemViewHolder>() {

    /**
     * Index of the highlighted row; it starts at 0, so the first option shows as selected before
     * any tap.
     */
    private var selectedPosition = 0
    /**
     * Set from the parent in onCreateViewHolder and used for the color and drawable lookups in
     * onBindViewHolder.
     */
    private lateinit var context: Context

    /**
     * When true, rows use the _buy123 selector resources; otherwise they use the _pcone ones.
     */
    private var isFromBuy123 = false
    /**
     * Receives the tapped option's type; when it is null, taps still move the selection and send
     * tracking.
     */
    var listener: ReviewFilterCategoryAction? = null

    inner class ReviewFilterTabItemViewHolder(val binding: RowCategoryTagItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A null option list shows no rows.
     */
    override fun getItemCount(): Int = filterOption?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewFilterTabItemViewHolder {
        context = parent.context
        val binding = RowCategoryTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewFilterTabItemViewHolder(binding)
    }

    /**
     * Only stores the flag: rows that are already bound keep their old styling until they are
     * bound again.
     */
    fun setSiteType(isFromBuy123: Boolean) {
        this.isFromBuy123 = isFromBuy123
    }

    override fun onBindViewHolder(holder: ReviewFilterTabItemViewHolder, position: Int) {
        if (filterOption != null) {
            // The background and both text colors are selector resources, so their look follows
            // the isSelected state set further down.
            if (isFromBuy123) {
                holder.binding.rowCategoryTagConstraintLayout.setBackgroundResource(R.drawable.selector_review_list_category_drawable_buy123)
                holder.binding.categoryTagItemNameTextView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_review_list_header_category_text_color_buy123
                    )
                )
                holder.binding.categoryTagItemCountTextView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_review_list_header_category_count_text_color_buy123
                    )
                )
            } else {
                holder.binding.rowCategoryTagConstraintLayout.setBackgroundResource(R.drawable.selector_review_list_category_drawable_pcone)
                holder.binding.categoryTagItemNameTextView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_review_list_header_category_text_color_pcone
                    )
                )
                holder.binding.categoryTagItemCountTextView.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_review_list_header_category_count_text_color_pcone
                    )
                )
            }
            // star_icon is a nullable Boolean, and only true puts the star to the right of the
            // name; the else branch clears it because a recycled view may still carry a star from
            // an earlier option.
            if ( filterOption[position].star_icon == true ) {
                ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.ic_rating_star_yellow_12dp,
                    null
                )?.let {
                    holder.binding.categoryTagItemNameTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        it,
                        null
                    )
                }
            } else {
                holder.binding.categoryTagItemNameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            // Setting the selected state here is what switches the selectors applied above.
            holder.itemView.isSelected = selectedPosition == position

            holder.binding.categoryTagItemNameTextView.text = filterOption[position].name
            // For example, a count of 12 shows as "(12)".
            holder.binding.categoryTagItemCountTextView.text = "(${filterOption[position].count})"

            // cache 前次選取的位置
            holder.itemView.setOnClickListener {
                // The old row is refreshed to drop its highlight and the new one to gain it;
                // tapping the already selected row notifies the same row twice.
                val previousSelectedPosition = selectedPosition
                selectedPosition = position

                // 找到先前有被選取的item並refresh UI
                notifyItemChanged(previousSelectedPosition)
                // 根據selectedPosition，當前項目更新狀態
                notifyItemChanged(selectedPosition)
                // A null type is reported to the listener as "all".
                var type:String = "all"
                if(filterOption[position].type != null){

                    type = filterOption[position].type!!
                }

                listener?.onFilterCategoryClicked(type)

                ItemTrackingManager.sendClickToFilterRating("a_itemRating_${filterOption[position].type}")
            }
        }
    }

    /**
     * The hosting screen implements this to react to a filter choice; value is the option's type
     * or "all".
     */
    interface ReviewFilterCategoryAction {
        fun onFilterCategoryClicked(value: String)
    }
}
