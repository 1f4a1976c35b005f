/*
 * Shows a nullable list of HomepageItem entries as image-only rows. Each bind loads the item's
 * imageUrl into the overlay image with setPath. It also sets a click listener that reports a
 * PopularEventClickAction, with the item's link and the bound position, to the optional
 * HomeViewActionListener.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowPopularEventPxBinding
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.setPath

class PopularEventsAdapter(
    private val hotEvents: List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) :
    RecyclerView.Adapter<PopularEventsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowPopularEventPxBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list gives zero rows, so nothing is shown.
         */
        return hotEvents?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.binding.apply {
            // getOrNull makes an out-of-range position pass a null URL to setPath instead of
            // throwing.
            popularEventsOverlayImg.setPath(hotEvents?.getOrNull(position)?.imageUrl, holder.itemView.context)
        }

        // The listener is rebuilt on each bind, so the reported position is the one from the
        // latest bind of this holder.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(view: View) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.PopularEventClickAction(
                        deepLink = hotEvents?.getOrNull(position)?.link,
                        position = position
                    )
                )
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowPopularEventPxBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
