/*
 * Shows a checkout's price breakdown as a RecyclerView list, one row per CheckoutPriceDetailGroup.
 * getItemViewType turns each group's type string into an integer code, onCreateViewHolder inflates
 * the row binding for that code, and onBindViewHolder fills that row from the group at the same
 * position. Groups whose type is unknown or null get a blank View with nothing bound. Every bound
 * row passes taps on its root to the optional listener, along with its group.
 */
package com.dradadex.projectx.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailDiscountBinding
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailNormalBinding
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailPromotionBinding
import com.dradadex.projectx.databinding.RowCheckoutPriceGroupDetailSubtotalBinding
import com.dradadex.projectx.model.CheckoutPriceDetailGroup
import com.dradadex.projectx.utils.setVisibleOrGone
import java.util.ArrayList

class CheckoutDetailGroupAdapter(
    private val context: Context,
    private val groupDetails: ArrayList<CheckoutPriceDetailGroup>?,
    private val checkoutDetailGroupActionListener: CheckoutDetailGroupActionListener? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = this::class.java.simpleName

    /**
     * These codes are the only link between getItemViewType and onCreateViewHolder, so each one
     * must stay distinct; two equal codes would make the first matching branch of the when inflate
     * the wrong layout.
     */
    private var NORMAL = 0
    private val DISCOUNT = 1
    private val SUBTOTAL = 2
    private val PROMOTION = 3
    private val EMPTY = 4

    inner class RowCheckoutPriceGroupDetailNormalViewHolder(val binding: RowCheckoutPriceGroupDetailNormalBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RowCheckoutPriceGroupDetailDiscountViewHolder(val binding: RowCheckoutPriceGroupDetailDiscountBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RowCheckoutPriceGroupDetailSubtotalViewHolder(val binding: RowCheckoutPriceGroupDetailSubtotalBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RowCheckoutPriceGroupDetailPromotionViewHolder(val binding: RowCheckoutPriceGroupDetailPromotionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps a plain View with no content, so unknown groups take up a position without showing
     * anything.
     */
    inner class EmptyViewHolder(root: View) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int {
        /**
         * A null list counts as zero rows, so RecyclerView never calls getItemViewType or
         * onBindViewHolder with it.
         */
        return groupDetails?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // For example, type "promotion" gives 3 and a promotion row, while a null group, a null
        // type or an unlisted string such as "tax" gives EMPTY (4). Matching is exact and
        // case-sensitive.
        return when (groupDetails?.get(position)?.type) {
            "normal" -> NORMAL
            "discount" -> DISCOUNT
            "subtotal" -> SUBTOTAL
            "promotion" -> PROMOTION
            else -> EMPTY
        }
    }

    /**
     * An EmptyViewHolder matches none of the branches, so nothing is bound for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = groupDetails?.get(position)

        // The notice icon is shown only when the group carries a non-blank notice link
        if (holder is RowCheckoutPriceGroupDetailNormalViewHolder) {
            holder.binding.title.text = group?.title
            holder.binding.amount.text = group?.amount
            holder.binding.noticeLinkIcon.setVisibleOrGone(group?.noticeLink.isNullOrBlank().not())
            // The whole row is clickable even when the notice icon is hidden, so the listener
            // receives the group, which may be null, and must decide what to do with it.
            holder.binding.root.setOnClickListener { checkoutDetailGroupActionListener?.onNoticeLinkClick(group) }
        } else if (holder is RowCheckoutPriceGroupDetailDiscountViewHolder) {
            holder.binding.title.text = group?.title
            holder.binding.amount.text = group?.amount
            holder.binding.noticeLinkIcon.setVisibleOrGone(group?.noticeLink.isNullOrBlank().not())
            holder.binding.root.setOnClickListener { checkoutDetailGroupActionListener?.onNoticeLinkClick(group) }
        } else if (holder is RowCheckoutPriceGroupDetailSubtotalViewHolder) {
            holder.binding.title.text = group?.title
            holder.binding.amount.text = group?.amount
            holder.binding.noticeLinkIcon.setVisibleOrGone(group?.noticeLink.isNullOrBlank().not())
            holder.binding.root.setOnClickListener { checkoutDetailGroupActionListener?.onNoticeLinkClick(group) }
        } else if (holder is RowCheckoutPriceGroupDetailPromotionViewHolder) {
            holder.binding.title.text = group?.title
            holder.binding.amount.text = group?.amount
            // Only promotion rows have a description field.
            holder.binding.desc.text = group?.desc
            holder.binding.noticeLinkIcon.setVisibleOrGone(group?.noticeLink.isNullOrBlank().not())
            holder.binding.root.setOnClickListener { checkoutDetailGroupActionListener?.onNoticeLinkClick(group) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Rows are inflated with the parent's context, but the blank view uses the adapter's own
        // context.
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            // The attach flag is false because RecyclerView adds each item view to the parent
            // itself.
            NORMAL -> RowCheckoutPriceGroupDetailNormalViewHolder(
                RowCheckoutPriceGroupDetailNormalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            DISCOUNT -> RowCheckoutPriceGroupDetailDiscountViewHolder(
                RowCheckoutPriceGroupDetailDiscountBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            SUBTOTAL -> RowCheckoutPriceGroupDetailSubtotalViewHolder(
                RowCheckoutPriceGroupDetailSubtotalBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            PROMOTION -> RowCheckoutPriceGroupDetailPromotionViewHolder(
                RowCheckoutPriceGroupDetailPromotionBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else ->
                EmptyViewHolder(
                    View(context)
                )
        }
    }

    /**
     * The hosting screen implements this to react to row taps, such as opening the group's notice
     * link.
     */
    interface CheckoutDetailGroupActionListener {
        fun onNoticeLinkClick(checkoutPriceDetailGroup: CheckoutPriceDetailGroup?)
    }
}
