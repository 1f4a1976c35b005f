/*
 * Shows saved addresses as rows with a radio button, name, phone and full address. Click callbacks
 * are wired once per holder in onCreateViewHolder and report the holder's position at click time.
 * onBindViewHolder only fills in the text and sets the checked state from each address's isSelect.
 */
package com.dradadex.projectx.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowAddressOptionBinding
import com.dradadex.projectx.model.UserAddress
import com.dradadex.projectx.utils.ProjectXInitializedManager

class UserAddressListAdapter(
    val onItemClick: (Int, AppCompatRadioButton) -> Unit,
    val onDelete: (Int) -> Unit
) : RecyclerView.Adapter<UserAddressListViewHolder>() {

    /**
     * Assigning a new list redraws every row; changes made to addresses inside the current list
     * show only after reassigning it or another notify call.
     */
    var addressList: List<UserAddress> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = addressList.size

    override fun onBindViewHolder(holder: UserAddressListViewHolder, position: Int) {
        val address = addressList.getOrNull(position)
        // The radio drawable is chosen on each bind from
        // ProjectXInitializedManager.isFromBuy123().
        holder.binding.radioBtn.setButtonDrawable(
            if (ProjectXInitializedManager.isFromBuy123())
                R.drawable.selector_radio_buy123 else R.drawable.selector_radio_pcone
        )
        holder.binding.tvName.text = address?.name
        holder.binding.tvPhoneNumber.text = address?.phone
        holder.binding.tvAddress.text = address?.fullAddress
        holder.binding.radioBtn.isChecked = addressList.getOrNull(position)?.isSelect == true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAddressListViewHolder {
        val binding = RowAddressOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserAddressListViewHolder(binding).also { holder ->
            holder.binding.radioBtn.setOnClickListener { onItemClick(holder.bindingAdapterPosition, holder.binding.radioBtn) }
            holder.binding.root.setOnClickListener { onItemClick(holder.bindingAdapterPosition, holder.binding.radioBtn) }
            holder.binding.ivDelete.setOnClickListener { onDelete(holder.bindingAdapterPosition) }
        }
    }

}
