package com.dradadex.projectx.model

/**
 * A category on any level of the hot-category page (main, sub, third level).
 */
abstract class Category {
    abstract val id: String?
    abstract val name: String?
    abstract val bglessImg: String?
    abstract val banner: CategoryBanner?
}
