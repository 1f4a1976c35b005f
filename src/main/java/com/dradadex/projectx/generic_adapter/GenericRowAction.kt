/*
 * Defines the closed set of row events sent from list rows to a callback: gallery clicks, zoom
 * state, fling direction and search filter clicks, each carrying only the values its handler
 * reads.
 */
package com.dradadex.projectx.generic_adapter

sealed class GenericRowAction {

    data class OnGalleryBottomImageRowClicked(val position: Int) : GenericRowAction()

    data class OnGalleryCenterImageRowZoomed(val isZoom: Boolean) : GenericRowAction()

    data class OnGalleryCenterImageHorizontalFling(val isUserSwipeToRight: Boolean) :
        GenericRowAction()

    data class OnGalleryCenterImageVerticalFling(val isUserSwipeDown: Boolean) : GenericRowAction()

    data class OnSearchFilterRowClicked(
        val position: Int,
    ) : GenericRowAction()

    data class OnSearchFilterDropDownRowClicked(val position: Int) : GenericRowAction()

    /**
     * trackingKey defaults to null, so callers that do not track may leave it out.
     */
    data class OnPconeSearchFilterRowClicked(
        val position: Int,
        val type: String?,
        val key: String?,
        val barGroupKey: String?,
        val bottomSheetSectionPosition: Int,
        val trackingKey: String? = null,
    ) : GenericRowAction()
}
