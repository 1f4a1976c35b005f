package com.dradadex.projectx.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * Base holder of the item page's modules: the section line and the accent colour follow the site.
 */
open class ItemMainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val lineDrawable: Int =
        if (ProjectXInitializedManager.isFromBuy123()) R.drawable.bg_item_section_line_buy123 else R.drawable.bg_item_section_line_pcone
    val colorResId: Int =
        if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f7422f
}
