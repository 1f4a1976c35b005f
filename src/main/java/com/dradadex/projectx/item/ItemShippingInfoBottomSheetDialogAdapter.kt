/*
 * Shows each shipping method as one text row. setShipmentList replaces the whole list and redraws
 * every row. At bind time each ShipmentDescriptionData builds its own text, using a highlight
 * colour that the adapter chooses per site.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowItemBottomsheetShipmentinfoDescriptionBinding
import com.dradadex.projectx.model.ShipmentDescriptionData
import com.dradadex.projectx.utils.ProjectXInitializedManager

/** The shipping methods, one row each: the method, then when it arrives. */
class ItemShippingInfoBottomSheetDialogAdapter : RecyclerView.Adapter<ItemShippingInfoBottomSheetDialogAdapter.ViewHolder>() {
    private val shipments = ArrayList<ShipmentDescriptionData>()

    class ViewHolder(val binding: RowItemBottomsheetShipmentinfoDescriptionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * only show after another call. An empty list leaves no rows.
     */
    fun setShipmentList(list: List<ShipmentDescriptionData>) {
        shipments.clear()
        shipments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shipments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowItemBottomsheetShipmentinfoDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shipment = shipments[position]
        // The colour resource goes to getShipmentTimeDescription to build the text. It is orange
        // when ProjectXInitializedManager.isFromBuy123() holds and red otherwise.
        val colorRes = if (ProjectXInitializedManager.isFromBuy123()) com.dradadex.projectx.R.color.color_orange_f6b
        else com.dradadex.projectx.R.color.color_red_f7422f
        holder.binding.descriptionTxt.text = shipment.getShipmentTimeDescription(colorRes)
    }
}
