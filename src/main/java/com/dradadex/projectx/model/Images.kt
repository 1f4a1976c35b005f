package com.dradadex.projectx.model

/**
 * What a commodity image view draws: an optional rectangular image, the frame overlays and the main
 * image.
 */
data class Images(
    val rectImage: String?,
    val overlayTaskItems: List<String>?,
    val mainImage: String?
)
