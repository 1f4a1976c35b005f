/*
 * Fills a one-row section with a flat background colour passed in at construction.
 */
package kuo.android.app.page.cart

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/** A blank row of one colour between the cart's blocks. */
class SpacingSection(private val color: Int) :
    Section(SectionParameters.builder().itemResourceId(R.layout.section_cart_spacing).build()) {

    /**
     * Exactly one row, so each spacer adds one position to the adapter.
     */
    override fun getContentItemsTotal() = 1

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The colour is set on every bind because recycled spacer views may come from another
        // spacer.
        holder.itemView.setBackgroundColor(color)
    }
}
