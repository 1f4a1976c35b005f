/*
 * Binds a nullable list of NewCommodity entries to RecyclerView rows that show a name, an image, a
 * price and a struck-through original price. onCreateViewHolder inflates one
 * RowMainNewItemPxBinding per row. onBindViewHolder fills that row from the entry at the given
 * position and attaches a click listener. Clicks go to the optional HomeViewActionListener as a
 * NewItemClickAction carrying the entry's link and the row position, and with no listener set,
 * clicks do nothing.
 */
package com.dradadex.projectx.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowMainNewItemPxBinding
import com.dradadex.projectx.item.RowOverlayImage
import com.dradadex.projectx.model.Images
import com.dradadex.projectx.model.NewCommodity
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils

/**
 * The list is kept as given, and lifecycleCoroutineScope is only passed on to each row's
 * OnSingleClickListener.
 */
class NewItemsAdapter(
    private val newProducts: List<NewCommodity>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) :
    RecyclerView.Adapter<NewItemsAdapter.ViewHolder>() {

    private fun setImageSize(binding: RowMainNewItemPxBinding) {
        val displayMetrics = binding.root.context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels - Utils.dpToPx(32)
        val imageWidth = (screenWidth / 3.6).toInt()

        binding.rowNewItemImage.layoutParams = ConstraintLayout.LayoutParams(imageWidth, imageWidth)
    }


    class ViewHolder(val binding: RowMainNewItemPxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {

        /**
         * A null list yields zero rows, so the adapter shows nothing rather than failing.
         */
        return newProducts?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.binding.apply {
            // getOrNull returns null for a position outside the list, so each field is then set to
            // null instead of throwing, and the list is looked up again for every field.
            rowNewItemName.text = newProducts?.getOrNull(position)?.name
            // The image gets the entry's frames and imageUrl with null as the first Images
            // argument, plus the flag read from ProjectXInitializedManager at bind time.
            rowNewItemImage.setData(Images(null, newProducts?.getOrNull(position)?.frames, newProducts?.getOrNull(position)?.imageUrl), isFromBuy123 = ProjectXInitializedManager.isFromBuy123())
            rowNewItemPriceText.text = newProducts?.getOrNull(position)?.priceText
            rowNewItemOriginalPriceText.text = newProducts?.getOrNull(position)?.displayOriginalPrice
            // Strike-through is added to the existing paint flags on the original-price
            // text.
            rowNewItemOriginalPriceText.paintFlags = rowNewItemOriginalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // A new listener replaces the old one on each bind, so a recycled row reports the position
        // it was last bound to.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(view: View) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.NewItemClickAction(
                        deepLink = newProducts?.getOrNull(position)?.link,
                        position = position
                    )
                )
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowMainNewItemPxBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
