package kuo.android.app.base

import com.bumptech.glide.request.RequestOptions
import com.dradadex.projectx.R

/** Glide options of the special-event pages: item pictures with a placeholder, uploaded banners decoded at 3000 x 3000. */
object ImageLoadOptions {
    val defaultOptions: RequestOptions = RequestOptions().placeholder(R.drawable.ic_item_placeholder).error(R.drawable.ic_item_placeholder)
    val uploadOptions: RequestOptions = RequestOptions().override(3000, 3000)
}
