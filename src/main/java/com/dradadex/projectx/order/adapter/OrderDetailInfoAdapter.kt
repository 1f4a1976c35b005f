/*
 * Turns a flat list of mixed values into order-detail rows in a RecyclerView. getItemViewType
 * classifies each entry of the first list by its exact text or its runtime type.
 * onCreateViewHolder inflates the binding that matches that type, and onBindViewHolder passes the
 * position to that holder's bind. setFirstItemList also copies the list into a companion field, so
 * the nested holders, which have no adapter reference, can read titles by position. Both lists are
 * lateinit, so setFirstItemList must run before the RecyclerView asks for the item count.
 */
package com.dradadex.projectx.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.databinding.RowOrderDetailInfoBinding
import com.dradadex.projectx.databinding.RowOrderDetailPaymentBinding
import com.dradadex.projectx.databinding.RowOrderDetailProductBinding
import com.dradadex.projectx.databinding.RowOrderDetailTitleHeaderBinding

class OrderDetailInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list sets the row count and every view type. Reading it before setFirstItemList throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstItemList : ArrayList<Any>
    private lateinit var secondItemList: ArrayList<Any>

    /**
     * Keeps the caller's list by reference in both fields, so later changes to it are seen when
     * rows bind. Nothing here notifies the adapter. The companion field is shared by every
     * instance, so the latest call decides what all TitleViewHolders read.
     */
    fun setFirstItemList(firstItemList: ArrayList<Any>) {
        this.firstItemList = firstItemList
        sharedFirstItemList   = firstItemList
    }

    fun setSecondItemList(secondItemList: ArrayList<Any>) {
        this.secondItemList = secondItemList
    }

    /**
     * Only the first list counts; the second list never adds rows.
     */
    override fun getItemCount(): Int = firstItemList.size

    /**
     * Exact title strings are matched first, then runtime types. For example, an Int 5 gives
     * ORDER_INFO (2) and a Float gives ORDER_PAYMENT (6). An unlisted String such as "abc", or a
     * Long, falls through to ORDER_INVOICE (10).
     */
    override fun getItemViewType(position: Int) : Int {
        return when (firstItemList[position])  {
            "訂單資訊" -> ORDER_INFO_TITLE
            is Int -> ORDER_INFO
            "訂購內容" -> ORDER_PRODUCT_TITLE
            is Double -> ORDER_PRODUCT
            "訂單金額" -> ORDER_PAYMENT_TITLE
            is Float -> ORDER_PAYMENT
            "收件人" -> ORDER_RECEIVER_TITLE
            "收件人內容" -> ORDER_RECEIVER
            "發票" -> ORDER_INVOICE_TITLE
            else -> ORDER_INVOICE
        }
    }

    /**
     * Holders of any other type are left unbound. Title holders read their text from the companion
     * list, not from a passed value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(position)
            is OrderDetailInfoAdapter.InfoViewHolder -> holder.bind(position)
            is OrderDetailInfoAdapter.ProductViewHolder -> holder.bind(position)
            is OrderDetailInfoAdapter.PaymentViewHolder -> holder.bind(position)
        }

    }

    /**
     * All five title types share the header layout and TitleViewHolder. Info, receiver and invoice
     * rows share the info layout and InfoViewHolder. A view type outside 1..10 throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ORDER_INFO_TITLE -> {
                val binding = RowOrderDetailTitleHeaderBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            ORDER_PRODUCT_TITLE -> {
                val binding = RowOrderDetailTitleHeaderBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            ORDER_PAYMENT_TITLE -> {
                val binding = RowOrderDetailTitleHeaderBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            ORDER_RECEIVER_TITLE -> {
                val binding = RowOrderDetailTitleHeaderBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            ORDER_INVOICE_TITLE -> {
                val binding = RowOrderDetailTitleHeaderBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            ORDER_INFO -> {
                val binding = RowOrderDetailInfoBinding.inflate(inflater, parent, false)
                InfoViewHolder(binding)
            }
            ORDER_PRODUCT -> {
                val binding = RowOrderDetailProductBinding.inflate(inflater, parent, false)
                ProductViewHolder(binding)
            }
            ORDER_PAYMENT -> {
                val binding = RowOrderDetailPaymentBinding.inflate(inflater, parent, false)
                PaymentViewHolder(binding)
            }
            ORDER_RECEIVER -> {
                val binding = RowOrderDetailInfoBinding.inflate(inflater, parent, false)
                InfoViewHolder(binding)
            }
            ORDER_INVOICE -> {
                val binding = RowOrderDetailInfoBinding.inflate(inflater, parent, false)
                InfoViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Nested rather than inner, so it reads the companion list. Because getItemViewType creates
     * this holder only for the five title strings, the String branch is the normal path. Any other
     * value shows the fixed text "ELSE".
     */
    class TitleViewHolder(private var binding: RowOrderDetailTitleHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            if (sharedFirstItemList[position] is String) {
                binding.orderDetailSectionMainTitle.text = sharedFirstItemList[position].toString()
            } else {
                binding.orderDetailSectionMainTitle.text = "ELSE"
            }
        }
    }

    class InfoViewHolder(private var binding: RowOrderDetailInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

        }
    }

    class ProductViewHolder(private var binding: RowOrderDetailProductBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

        }
    }

    class PaymentViewHolder(private var binding: RowOrderDetailPaymentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {

        }
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct, or two row kinds would share a layout.
     */
    companion object {
        const val ORDER_INFO_TITLE = 1
        const val ORDER_INFO = 2
        const val ORDER_PRODUCT_TITLE = 3
        const val ORDER_PRODUCT = 4
        const val ORDER_PAYMENT_TITLE = 5
        const val ORDER_PAYMENT = 6
        const val ORDER_RECEIVER_TITLE = 7
        const val ORDER_RECEIVER = 8
        const val ORDER_INVOICE_TITLE = 9
        const val ORDER_INVOICE = 10

        // Shared with the view holders, which read the item titles from it
        private lateinit var sharedFirstItemList: ArrayList<Any>
    }

}
