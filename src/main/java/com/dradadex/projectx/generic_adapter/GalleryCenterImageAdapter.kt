/*
 * Adapter for the main gallery images. It binds each row item with this adapter's callback and
 * scope, plus a flag for whether the position is selected.
 */
package com.dradadex.projectx.generic_adapter

import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.generic_adapter.row_item.XGalleryCenterImageRowItem
import com.dradadex.projectx.utils.XLog

class GalleryCenterImageAdapter(
    dataset: ArrayList<XGalleryCenterImageRowItem>,
    private var callback: GenericRowItemInterface.Callback? = null,
    private var lifecycleScope: LifecycleCoroutineScope? = null
): GenericAdapter<String, XGalleryCenterImageRowItem>(dataset) {
    private val tag = GalleryCenterImageAdapter::class.java.simpleName

    private var selectedIndex: Int = -1

    /**
     * Replaces the base bind so it can use the bind that takes the selected flag. Any position
     * outside the dataset is left unbound.
     */
    override fun onBindViewHolder(holder: GenericAdapter.GenericViewHolder, position: Int) {
        XLog.i(tag, "onBindViewHolder, super.dataset.size=${super.dataset.size}, position=$position")

        if ((super.dataset.isNotEmpty() && position >= 0 && position < super.dataset.size)) {
            super.dataset[position].bind(holder.itemView, position, this.callback, this.lifecycleScope, (this.selectedIndex == position))
        }
    }
}
