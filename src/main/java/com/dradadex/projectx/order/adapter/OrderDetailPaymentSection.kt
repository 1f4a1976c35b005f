/*
 * Builds the payment block of the order detail list, with a title header, one row per payment
 * detail and a footer holding the item count, price and notice. Each row shows the detail's title
 * and the body of its first line. A first line whose type is not "normal" gets a tappable note
 * icon that opens an AlertDialog with that line's title and message. The footer's price colour
 * depends on ProjectXInitializedManager.isFromBuy123().
 */
package com.dradadex.projectx.order.adapter

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo_Detail
import com.dradadex.projectx.model.OrdersInfo_Detail_Line
import com.dradadex.projectx.model.OrdersInfo_Payment
import com.dradadex.projectx.utils.ProjectXInitializedManager
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class OrderDetailPaymentSection(
    private val payment: OrdersInfo_Payment?
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.row_order_detail_title_header)
        .itemResourceId(R.layout.row_order_detail_payment)
        .footerResourceId(R.layout.row_order_detail_payment_footer)
        .build()
) {
    /**
     * Holds the whole list despite its singular name. In onBindItemViewHolder the right side of
     * the indexing line still reads this property, and a local of the same name then shadows it.
     */
    private var detail: List<OrdersInfo_Detail> = payment?.details ?: emptyList()

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val titleViewHolder = viewHolder as TitleViewHolder
        titleViewHolder.apply {
            mainTitle.text = itemView.context.getString(R.string.order_detail_order_payment_amount)
            icon.setImageResource(R.drawable.ic_order_detail_payment)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val paymentViewHolder = holder as PaymentViewHolder
        paymentViewHolder.subBody.setOnClickListener { }
        val detail = detail[position]
        detail?.let {
            paymentViewHolder.subTitle.text = it.title
            // Only lines[0] is read, so each detail needs at least one line, since indexing an
            // empty list throws IndexOutOfBoundsException. A null first line gives an empty body.
            paymentViewHolder.subBody.text = (it.lines[0] as OrdersInfo_Detail_Line?)?.body ?: ""
            // A first line typed "normal" hides the note icon. Any other type, including a null
            // line or a null type, shows it.
            if ((it.lines[0] as OrdersInfo_Detail_Line?)?.type == "normal") {
                paymentViewHolder.note.visibility = View.GONE
            } else {
                paymentViewHolder.note.visibility = View.VISIBLE
                // The listener reads the title and message when the icon is tapped, from the
                // captured detail, and uses the row's context to build the dialog.
                paymentViewHolder.note.setOnClickListener { _ ->
                    val noteTitle = (it.lines[0] as OrdersInfo_Detail_Line?)?.title
                    val noteMessage = (it.lines[0] as OrdersInfo_Detail_Line?)?.message

                    showAlertDialog(noteTitle, noteMessage, paymentViewHolder.itemView.context)
                }
            }
        }
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder?) {
        val footerViewHolder = viewHolder as FooterViewHolder
        payment?.let { payment ->
            footerViewHolder.let {
                // The count is placed between two fixed text pieces, while the price and notice
                // are shown as given.
                it.amount.text = "共 " + payment.commoditiesCount + " 樣商品"
                it.price.text = payment.price
                it.description.text = payment.notice
                // Both branches set the price colour, so a recycled footer always gets a colour on
                // this bind. Only the colour resource differs.
                if (ProjectXInitializedManager.isFromBuy123()) {
                    it.price.setTextColor(
                        ContextCompat.getColor(
                            it.itemView.context,
                            R.color.color_orange_f6b
                        )
                    )
                } else {
                    it.price.setTextColor(
                        ContextCompat.getColor(
                            it.itemView.context,
                            R.color.color_red_f7422f
                        )
                    )
                }
            }
        }
        // This check sits outside the let so that a null payment also hides the description.
        if (payment?.notice.isNullOrEmpty()) {
            footerViewHolder.description.visibility = View.GONE
        }
    }

    override fun getContentItemsTotal(): Int {
        return detail.size
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return TitleViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return PaymentViewHolder(view)
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterViewHolder(view)
    }

    /**
     * Builds a dialog with a single positive button whose handler only dismisses it. A null title
     * or message is passed on to the builder as it is.
     */
    private fun showAlertDialog(title: String?, message: String?, context: Context) {
        val dialog = AlertDialog.Builder(context)
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton(context.getString(R.string.order_detail_alert_known)) { dialog, _ ->
            dialog.dismiss()
        }
        dialog.create()
        dialog.show()
    }

    // View Holder
    inner class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subTitle: TextView = itemView.findViewById(R.id.order_detail_payment_sub_title)
        val subBody: TextView = itemView.findViewById(R.id.order_detail_payment_body)
        val note: ImageView = itemView.findViewById(R.id.order_detail_payment_note)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainTitle: TextView = itemView.findViewById(R.id.order_detail_section_main_title)
        val icon: ImageView = itemView.findViewById(R.id.order_detail_section_icon)
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val amount: TextView = itemView.findViewById(R.id.order_detail_payment_footer_amount)
        val price: TextView = itemView.findViewById(R.id.order_detail_payment_footer_price)
        val description: TextView = itemView.findViewById(R.id.order_detail_payment_footer_description)
    }
}
