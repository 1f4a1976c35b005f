/*
 * Binds one gallery page's image and turns the image view's gesture callbacks into row actions for
 * the adapter's callback. bind loads the url and then sets two listeners on the same
 * XGestureImageView. Zoom changes become OnGalleryCenterImageRowZoomed, and fling actions are
 * split by subtype into horizontal and vertical fling actions. The row keeps no state between
 * binds.
 */
package com.dradadex.projectx.generic_adapter.row_item

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowGalleryCenterImageItemBinding
import com.dradadex.projectx.generic_adapter.GenericRowAction
import com.dradadex.projectx.generic_adapter.GenericRowItemInterface
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.widget.XGestureImageView

/**
 * One full-size gallery page (modelData is the image url). Zooming and flings of the image are
 * passed on as row actions: a fling to the right (XGestureImageView's isScrollToLeft) goes back a
 * page, a downward fling closes the gallery.
 */
class XGalleryCenterImageRowItem(override var modelData: String) : GenericRowItemInterface<String> {
    override val layoutId: Int = R.layout.row_gallery_center_image_item
    override var isInitSelected: Boolean? = false

    override fun bind(
        view: View,
        position: Int,
        callback: GenericRowItemInterface.Callback?,
        scope: LifecycleCoroutineScope?,
        initSelected: Boolean?
    ) {
        val binding = RowGalleryCenterImageItemBinding.bind(view)
        val imageView = binding.galleryBottomImageView
        imageView.setPath(modelData, view.context)
        // New listener objects are created on every bind, so a recycled view reports to the
        // current callback. When the callback is null, every gesture event is dropped.
        imageView.setOnPhotoZoomListener(object : XGestureImageView.PhotoZoomListener {
            override fun onZoom(zoomedIn: Boolean) {
                callback?.onRowItemClicked(GenericRowAction.OnGalleryCenterImageRowZoomed(zoomedIn))
            }
        })
        imageView.setXGestureImageViewCallback(object : XGestureImageView.XGestureImageViewCallback {
            override fun xGestureImageViewInteraction(action: XGestureImageView.XGestureImageViewAction) {
                // Only the two fling subtypes are forwarded. Their flags pass through unchanged,
                // so XGestureImageView alone decides which way a fling counts.
                when (action) {
                    is XGestureImageView.XGestureImageViewAction.OnHorizontalFling ->
                        callback?.onRowItemClicked(GenericRowAction.OnGalleryCenterImageHorizontalFling(action.isScrollToLeft))
                    is XGestureImageView.XGestureImageViewAction.OnVerticalFling ->
                        callback?.onRowItemClicked(GenericRowAction.OnGalleryCenterImageVerticalFling(action.isScrollToTop))
                }
            }
        })
    }
}
