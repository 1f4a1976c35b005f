/*
 * Shows a list of Activity entries as feedback rows, each styled by its type. The diff callback
 * compares items by equality for both identity and content, so an item whose contents change is
 * reported as a removal and an insertion, not as an update. onCreateViewHolder inflates the row
 * binding. onBindViewHolder passes the item, the row's context and its adapter position to the
 * holder's bind. bind sets the data-binding variable, hides the separator on the first row, and
 * colours the points text, title and frame border according to the item's type.
 */
package com.dradadex.projectx.checkout

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowFeedbackItemBinding
import com.dradadex.projectx.model.Activity
import com.dradadex.projectx.utils.backgroundDrawable
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.textColor

class FeedbackItemAdapter : ListAdapter<Activity, FeedbackItemAdapter.FeedbackItemViewHolder>(DiffCallback) {

    companion object DiffCallback : DiffUtil.ItemCallback<Activity>() {
        override fun areItemsTheSame(oldItem: Activity, newItem: Activity): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Activity, newItem: Activity): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackItemViewHolder {
        val binding = RowFeedbackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedbackItemViewHolder, position: Int) {
        val current = getItem(position)
        val mContext = holder.itemView.context
        // The position is passed along only so bind can hide the separator on row 0.
        holder.bind(current, mContext, position)
    }

    class FeedbackItemViewHolder(private var binding: RowFeedbackItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: Activity, mContext: Context, position: Int) {
            binding.menu = menu
            // Runs the layout's binding expressions for menu now, before the direct view changes
            // below, instead of at the next frame.
            binding.executePendingBindings()

            // The first row has no separator line
            binding.view.visibility = when (position) {
                0 -> View.GONE
                else -> View.VISIBLE
            }
            // mutate() gives this row its own drawable state, so the stroke set below does not
            // change other rows that load the same resource. The resource must be a layer-list, or
            // the cast fails.
            val titleBackground = ContextCompat.getDrawable(mContext,R.drawable.feedback_category_title_bg)?.mutate() as LayerDrawable
            // The layer with this id must be a GradientDrawable, because only that layer gets the
            // stroke and becomes the frame's background.
            val gradientDrawable = titleBackground.findDrawableByLayerId(R.id.feedback_category_title_bg) as GradientDrawable

            // "point" and "rating_point" get the same orange styling and "stamp" gets red. For any
            // other type nothing in this block is set, so the views keep whatever an earlier bind
            // left on this holder.
            when (menu.type){
                "point" -> {
                    binding.feedbackCategoryPoints.text = menu.desc
                    binding.feedbackCategoryPoints.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryDescription.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryTitle.textColor = ContextCompat.getColor(mContext, R.color.color_orange_ba400)
                    // The stroke width of 2 is in pixels, not dp.
                    gradientDrawable.setStroke(2, ContextCompat.getColor(mContext, R.color.color_orange_ba400))
                    binding.feedbackCategoryFrame.backgroundDrawable = gradientDrawable
                }
                "rating_point" -> {
                    binding.feedbackCategoryPoints.text = menu.desc
                    binding.feedbackCategoryPoints.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryDescription.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryTitle.textColor = ContextCompat.getColor(mContext, R.color.color_orange_ba400)
                    gradientDrawable.setStroke(2, ContextCompat.getColor(mContext, R.color.color_orange_ba400))
                    binding.feedbackCategoryFrame.backgroundDrawable = gradientDrawable
                }
                "stamp" -> {
                    binding.feedbackCategoryPoints.text = menu.desc
                    binding.feedbackCategoryPoints.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryDescription.setTextColor(mContext.getThemeColor())
                    binding.feedbackCategoryTitle.textColor = ContextCompat.getColor(mContext, R.color.color_red_ff5757)
                    gradientDrawable.setStroke(2, ContextCompat.getColor(mContext, R.color.color_red_ff5757))
                    binding.feedbackCategoryFrame.backgroundDrawable = gradientDrawable
                }
            }
        }
    }
}
