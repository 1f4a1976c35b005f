/*
 * Lists shipment options as rows with an icon, name, fee, free-shipping notice and a radio icon on
 * the row at selectPosition. Each bind applies selection first and then availability, so an
 * unavailable row's gray icon and disable notice override whatever the selection step set. Binding
 * the selected row also pushes that shipment and its index to deliveryCallback, so those calls
 * repeat whenever that row is rebound. Taps on available rows report the index through callback,
 * and the owner sets selectPosition to move the mark.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowDeliveryMethodBinding
import com.dradadex.projectx.model.Shipment
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onClick
import com.dradadex.projectx.utils.setBackgroundResource
import com.dradadex.projectx.utils.setPath
import kotlinx.coroutines.Dispatchers

class CheckoutDeliveryAdapter :
    RecyclerView.Adapter<DeliveryMethodViewHolder>() {

    /**
     * 當使用者有選擇時就設定call back
     */
    var callback: OnValueCallback<Int>? = null

    var deliveryCallback: DeliveryMethodAdapterCallback? = null

    /**
     * -1 matches no row, so nothing is marked and deliveryCallback is not called until a valid
     * index is assigned; the setter redraws only the row at the new index.
     */
    var selectPosition: Int = -1
        set(value) {
            field = value
            notifyItemChanged(field)
        }

    var deliveryMethodList: List<Shipment> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun getItemCount(): Int = deliveryMethodList.size


    override fun onBindViewHolder(holder: DeliveryMethodViewHolder, position: Int) {

        val deliveryMethod = deliveryMethodList[position]

        holder.binding.tvDeliveryName.text = deliveryMethod.title

        holder.binding.tvFreeShippingNotice.text = deliveryMethod.freeShippingNotice

        // Must run before setDisableOrEnableView, which overwrites the checkbox icon and notice
        // for unavailable shipments.
        setClickView(holder, position)

        // if not available, disable ic & tv
        setDisableOrEnableView(holder, deliveryMethod)

        // The icon path comes from formatting the delivery_method_icon string resource with the
        // shipment type.
        holder.binding.icDelivery
            .setPath(
                String.format(
                    holder.itemView.context.getString(R.string.delivery_method_icon),
                    deliveryMethod.type
                ),
                holder.itemView.context
            )

        XLog.i("CheckoutDeliveryAdapter", "onBindViewHolder: ${deliveryCallback?.selectPaymentMethod?.method}")


        holder.binding.tvDeliveryFeePrice.text =
            deliveryMethod.getSelectShipFee(holder.itemView.context)


        // Alpha doubles as the availability flag: it is set to 1F only when available is true, so
        // taps on dimmed rows are ignored.
        holder.binding.root.onClick(Dispatchers.Main) {

            // 判斷是否可以
            if (holder.binding.clRow.alpha == 1F) {
                callback?.getValue(position)
            }

        }

    }

    private fun setClickView(holder: DeliveryMethodViewHolder, position: Int) {
        val deliveryMethod = deliveryMethodList[position]

        selectPosition.let {

            // For the selected row, the radio icon depends on isFromBuy123, and the related notice
            // is shown only when it is non-blank.
            if (it == position) {
                // select
                holder.binding.ivCheckbox.setBackgroundResource(
                    if (ProjectXInitializedManager.isFromBuy123()) R.drawable.ic_radio_buy123 else R.drawable.ic_radio_pcone
                )

                holder.binding.tvRelatedNotice.text = deliveryMethod.relatedNotice
                holder.binding.tvRelatedNotice.visibility =
                    when (deliveryMethod.relatedNotice.isNullOrBlank()) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }

                // This runs during binding, so the listener hears about the selection each time
                // this row is bound, not only after a tap.
                deliveryCallback?.onSelectDeliveryMethod(deliveryMethod)

                deliveryCallback?.updateNotice(position)

            } else {
                // un select
                holder.binding.ivCheckbox.setBackgroundResource(R.drawable.ic_uncheckbox)
                holder.binding.tvRelatedNotice.visibility = View.GONE
            }



        }
    }

    private fun setDisableOrEnableView(holder: DeliveryMethodViewHolder, deliveryMethod: Shipment) {

        holder.binding.clRow.apply {
            // A null available value counts as unavailable and gets 0.4F.
            alpha = when (deliveryMethod.available == true) {
                true -> 1F
                else -> 0.4F
            }
        }

        // set disable view
        if (holder.binding.clRow.alpha == 0.4F) {

            holder.binding.ivCheckbox.setBackgroundResource(R.drawable.ic_uncheck_gray_full)

            holder.binding.tvRelatedNotice.run {
                // For unavailable rows, the disable notice replaces the related notice and is
                // hidden when blank, whether or not the row is selected.
                text = deliveryMethod.disableNotice
                visibility =
                    when (deliveryMethod.disableNotice.isNullOrBlank()) {
                        true -> View.GONE
                        else -> View.VISIBLE
                    }
            }
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DeliveryMethodViewHolder =
        RowDeliveryMethodBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run { DeliveryMethodViewHolder(this) }
}
