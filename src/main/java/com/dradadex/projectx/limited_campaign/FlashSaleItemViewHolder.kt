/*
 * Switches a flash sale row's call-to-action button between five display states: cancel reminder,
 * remind me, go buy, limited sold out and normal sold out. Each method styles the holder passed to
 * it, setting the button label, text color and background together with the visibility of the
 * progress bar and the reminder row. Reminder states hide the progress bar and show the reminder
 * row with its text, while sale and sold-out states do the reverse. Since every method sets all
 * five of these properties, a recycled holder can move to any state without keeping the previous
 * state's button styling.
 */
package com.dradadex.projectx.limited_campaign

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowFlashSaleItemBinding
import com.dradadex.projectx.model.FlashSaleCommodity
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setTextColorResource
import com.dradadex.projectx.utils.setBackgroundResource
import com.dradadex.projectx.widget.Shape

class FlashSaleItemViewHolder(val binding: RowFlashSaleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Gold text on a gold-stroked background sets this state apart from the filled buttons of the
     * others; if the item has no wordings, the reminder text is set to null.
     */
    fun setCancelRemindView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity) {
        itemViewHolder.binding.tvCta.setTextColorResource(R.color.color_golden_ff9b00)
        itemViewHolder.binding.tvCta.setBackgroundResource(R.drawable.bg_8dp_corner_gold_stroke)
        itemViewHolder.binding.tvCta.text = "取消提醒"
        itemViewHolder.binding.progressBar.visibility = View.GONE
        itemViewHolder.binding.llRemind.visibility = View.VISIBLE
        itemViewHolder.binding.tvRemind.text = item.wordings?.reminder
    }

    /**
     * msg replaces the item's reminder wording only when it is non-empty: msg "Starts soon" shows
     * that text, while msg null or "" falls back to item.wordings?.reminder.
     */
    fun setRemindView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity, msg: String? = null) {
        val context = itemViewHolder.itemView.context
        // A filled gold shape with white text, in contrast to the stroked style used by the cancel
        // state.
        Utils.setBackgroundShape(
            context,
            itemViewHolder.binding.tvCta,
            Shape(
                R.drawable.bg_corners_8_white_without_stroke,
                null,
                R.color.color_golden_ff9b00
            )
        )
        itemViewHolder.binding.tvCta.setTextColorResource(R.color.white)
        itemViewHolder.binding.tvCta.text = "提醒我"
        itemViewHolder.binding.progressBar.visibility = View.GONE
        itemViewHolder.binding.llRemind.visibility = View.VISIBLE
        itemViewHolder.binding.tvRemind.text = if (msg.isNullOrEmpty()) item.wordings?.reminder else msg
    }

    /**
     * Red fill with the progress bar shown; the reminder row is hidden, and its text is left as it
     * was.
     */
    fun setSaleView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity) {
        val context = itemViewHolder.itemView.context
        Utils.setBackgroundShape(
            context,
            itemViewHolder.binding.tvCta,
            Shape(
                R.drawable.bg_corners_8_white_without_stroke,
                null,
                R.color.color_red_ff0000
            )
        )
        itemViewHolder.binding.tvCta.setTextColorResource(R.color.white)
        itemViewHolder.binding.tvCta.text = "去搶購"
        itemViewHolder.binding.progressBar.visibility = View.VISIBLE
        itemViewHolder.binding.llRemind.visibility = View.GONE
    }

    /**
     * Matches the normal sold-out state except for the gray fill and the sold-out label.
     */
    fun setSoldOutLimitedView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity) {
        val context = itemViewHolder.itemView.context
        Utils.setBackgroundShape(
            context,
            itemViewHolder.binding.tvCta,
            Shape(
                R.drawable.bg_corners_8_white_without_stroke,
                null,
                R.color.color_gray_C3C3C3
            )
        )
        itemViewHolder.binding.tvCta.setTextColorResource(R.color.white)
        itemViewHolder.binding.tvCta.text = "已售完"
        itemViewHolder.binding.progressBar.visibility = View.VISIBLE
        itemViewHolder.binding.llRemind.visibility = View.GONE
    }

    /**
     * Keeps the red fill of the sale state but labels the button to find similar items.
     */
    fun setSoldOutNormalView(itemViewHolder: FlashSaleItemViewHolder, item: FlashSaleCommodity) {
        val context = itemViewHolder.itemView.context
        Utils.setBackgroundShape(
            context,
            itemViewHolder.binding.tvCta,
            Shape(
                R.drawable.bg_corners_8_white_without_stroke,
                null,
                R.color.color_red_ff0000
            )
        )
        itemViewHolder.binding.tvCta.setTextColorResource(R.color.white)
        itemViewHolder.binding.tvCta.text = "找相似"
        itemViewHolder.binding.progressBar.visibility = View.VISIBLE
        itemViewHolder.binding.llRemind.visibility = View.GONE
    }
}
