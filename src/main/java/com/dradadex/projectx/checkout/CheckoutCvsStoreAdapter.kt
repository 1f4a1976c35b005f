/*
 * Lists convenience-store pickup locations as rows showing name and address, plus a check icon on
 * the row whose index equals checkboxPosition. Taps only report the tapped index through callback,
 * and the owner must then assign checkboxPosition itself to move the check.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.RowCheckoutCvsStorePxBinding
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.utils.onClick
import com.dradadex.projectx.utils.setBackgroundResource

class CheckoutCvsStoreAdapter :
    RecyclerView.Adapter<CheckoutCvsStoreViewHolder>() {

    var callback: OnValueCallback<Int>? = null

    /**
     * 控制選哪間超商門市 的RadioButton
     */
    var checkboxPosition: Int = 0
        set(value) {
            // Only the row at the new index is redrawn here; assigning 3 refreshes row 3 alone.
            field = value
            notifyItemChanged(field)
        }

    var cvsStoreList: List<CvsStore> = arrayListOf()
        set(value) {
            field = value
            // Rebinds every row, so each check icon is redrawn against the current
            // checkboxPosition.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = cvsStoreList.size


    override fun onBindViewHolder(holder: CheckoutCvsStoreViewHolder, position: Int) {

        val cvsStore = cvsStoreList[position]
        holder.binding.tvCvsStoreName.text = cvsStore.storename
        holder.binding.tvCvsStoreAddress.text = cvsStore.storeaddr

        // With the default checkboxPosition of 0, the first store shows as checked until another
        // index is assigned.
        holder.binding.ivCheck.setBackgroundResource(
            if (checkboxPosition == position)
                R.drawable.ic_checkbox_xproj else R.drawable.ic_uncheckbox
        )

        holder.binding.root.onClick {
            callback?.getValue(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutCvsStoreViewHolder =
        RowCheckoutCvsStorePxBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run { CheckoutCvsStoreViewHolder(this) }
}
