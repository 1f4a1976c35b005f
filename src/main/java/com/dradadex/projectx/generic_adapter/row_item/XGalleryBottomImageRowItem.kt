package com.dradadex.projectx.generic_adapter.row_item

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowGalleryBottomImageItemBinding
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.utils.setPath

/**
 * One thumbnail of the gallery's bottom strip (modelData is the image url). Thumbnails other than
 * the selected one are covered by the mask; a tap reports the row's position.
 */
class XGalleryBottomImageRowItem(override var modelData: String) : GenericRowItemInterface<String> {
    override val layoutId: Int = R.layout.row_gallery_bottom_image_item
    override var isInitSelected: Boolean? = false

    override fun bind(
        view: View,
        position: Int,
        callback: GenericRowItemInterface.Callback?,
        scope: LifecycleCoroutineScope?,
        initSelected: Boolean?
    ) {
        val binding = RowGalleryBottomImageItemBinding.bind(view)
        binding.galleryBottomImageView.setPath(modelData, view.context)
        val selected = initSelected ?: isInitSelected ?: false
        binding.galleryMaskImageView.visibility = if (selected) View.GONE else View.VISIBLE
        view.setOnClickListener {
            callback?.onRowItemClicked(GenericRowAction.OnGalleryBottomImageRowClicked(position))
        }
    }
}
