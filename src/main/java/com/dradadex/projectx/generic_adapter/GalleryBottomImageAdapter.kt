/*
 * Adapter for the bottom image strip that tracks one selected row. updateRowItem moves the
 * selection, and onBindViewHolder tells each row whether it is the selected one.
 */
package com.dradadex.projectx.generic_adapter

import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.generic_adapter.row_item.XGalleryBottomImageRowItem
import com.dradadex.projectx.utils.XLog

class GalleryBottomImageAdapter(
    dataset: ArrayList<XGalleryBottomImageRowItem>,
    private var callback: GenericRowItemInterface.Callback? = null,
    private var lifecycleScope: LifecycleCoroutineScope? = null
): GenericAdapter<String, XGalleryBottomImageRowItem>(dataset) {
    private val tag = GalleryBottomImageAdapter::class.java.simpleName

    /**
     * A value of -1 means no row is selected yet.
     */
    private var selectedIndex: Int = -1

    /**
     * Clears isInitSelected on the old row and sets it on the new one, then redraws both rows.
     * When the old index is out of range, no old row is cleared; for example, the first call
     * starts from -1.
     */
    fun updateRowItem(selectedIndex: Int) {
        if (super.dataset.isEmpty()) return

        val prevSelectedIndex = this.selectedIndex

        super.dataset.getOrNull(prevSelectedIndex)?.let {
            it.isInitSelected = false
            notifyItemChanged(prevSelectedIndex)
        }

        this.selectedIndex = selectedIndex

        super.dataset.getOrNull(this.selectedIndex)?.isInitSelected = true
        notifyItemChanged(selectedIndex)
    }

    override fun onBindViewHolder(holder: GenericAdapter.GenericViewHolder, position: Int) {
        XLog.i(tag, "onBindViewHolder, super.dataset.size=${super.dataset.size}, position=$position")

        // Skips any position outside the dataset instead of indexing it.
        if ((super.dataset.isNotEmpty() && position >= 0 && position < super.dataset.size)) {
            super.dataset[position].bind(holder.itemView, position, this.callback, this.lifecycleScope, (this.selectedIndex == position))
        }
    }
}
