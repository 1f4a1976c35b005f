/*
 * Feeds a RecyclerView list of coupon rows: ListAdapter diffs each submitted list with
 * CouponOverlayDiffCallback, onCreateViewHolder inflates a row and gives it a top margin, and
 * onBindViewHolder passes the item, the current click listener and the adapter position to
 * CouponOverlayViewHolder.bindView. The listener is read at bind time, so set it before rows are
 * bound.
 */
package com.dradadex.projectx.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dradadex.projectx.databinding.RowCouponAmountBinding
import com.dradadex.projectx.model.CouponForEachItem
import com.dradadex.projectx.utils.Utils

class CouponOverlayAdapter :
    ListAdapter<CouponForEachItem, CouponOverlayViewHolder>(CouponOverlayDiffCallback()) {

    /**
     * May stay null; rows bound while it is null do nothing on tap until they are rebound.
     */
    var couponOverlayClickListener: CouponOverlayClickListener? = null

    override fun onBindViewHolder(holder: CouponOverlayViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindView(item, couponOverlayClickListener, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CouponOverlayViewHolder {
        val view = RowCouponAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = CouponOverlayViewHolder(view)
        val itemLayoutParams = holder.binding.rowCouponAmountSection.layoutParams as ConstraintLayout.LayoutParams
        // Changes the row's existing params object in place, adding an 8 dp top gap above each
        // row.
        itemLayoutParams.setMargins(0,Utils.dpToPx(8),0,0)
        return holder
    }

    class CouponOverlayDiffCallback : DiffUtil.ItemCallback<CouponForEachItem>() {
        override fun areItemsTheSame(
            oldItem: CouponForEachItem,
            newItem: CouponForEachItem
        ): Boolean {
            // Identity here is full equality, so an edited item diffs as a removal plus an
            // insertion rather than a change.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: CouponForEachItem,
            newItem: CouponForEachItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
