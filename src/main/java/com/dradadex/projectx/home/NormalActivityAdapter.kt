/*
 * Shows a nullable list of HomepageItem entries as rows with an image and a title, optionally
 * tinted with a theme color. Each bind loads the image through setPath, sets the title and, if
 * themeTextColor is given, applies it after parsing with Utils.parseColor. Clicking a row sends a
 * NormalActivityClickAction with the item's link and position to the optional listener.
 */
package com.dradadex.projectx.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.RowNormalActivityBinding
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setTextColor

class NormalActivityAdapter(
    private val smallItems: List<HomepageItem>?,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null,
    private val themeTextColor: String? = null
) :
    RecyclerView.Adapter<NormalActivityAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowNormalActivityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list gives zero rows, for example null gives 0 and a list of 4 gives 4.
         */
        return smallItems?.size ?: 0
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.binding.apply {
            smallImg.setPath(smallItems?.getOrNull(position)?.imageUrl, holder.itemView.context)
            smallTitle.text = smallItems?.getOrNull(position)?.title
            // When themeTextColor is null the title color is left unchanged, and when it is set
            // the same string is parsed again on every bind.
            themeTextColor?.let { smallTitle.setTextColor(Utils.parseColor(it)) }
        }

        // The action is built at click time from the position captured at bind, so a position
        // beyond the list sends a null deepLink rather than throwing.
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(view: View) {
                homeViewActionListener?.onHomepageViewAction(
                    HomepageClickAction.NormalActivityClickAction(
                        deepLink = smallItems?.getOrNull(position)?.link,
                        position = position
                    )
                )
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowNormalActivityBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
}
