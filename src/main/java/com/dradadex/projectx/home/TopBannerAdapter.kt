/*
 * Builds the top banner's pages and logs page changes. TopBannerAdapter gives each page a
 * full-size, center-cropped ImageView. On bind it sets the image, description and tap action from
 * that page's HomepageItem. The two callbacks only write debug logs, taking titles from
 * MainAdapter's current banner and carousel lists by page position.
 */
package com.dradadex.projectx.home

import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath
import com.youth.banner.adapter.BannerAdapter

/** The home top banner: one image a page; a tap sends the banner's action (overlay or link). */
class TopBannerAdapter(
    data: List<HomepageItem>?,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val listener: HomeViewActionListener?
) : BannerAdapter<HomepageItem, TopBannerAdapter.ViewHolder>(data.orEmpty()) {

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    /**
     * The description starts out null and is set on each bind, because a holder is reused for
     * different pages.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
        contentDescription = null
    })

    override fun onBindView(holder: ViewHolder, data: HomepageItem?, position: Int, size: Int) {
        holder.imageView.contentDescription = data?.title
        holder.imageView.setPath(data?.imageUrl, holder.imageView.context)
        holder.imageView.onSingleClick(lifecycleScope) {
            // The lambda captures this bind's data and position, so a tap reports the page the
            // view last showed. A null item still sends an action, with null fields.
            listener?.onHomepageViewAction(HomepageClickAction.TopBannerClickAction(data?.link, position, data?.action))
        }
    }
}

/** Logs the banner page shown, with the module row it belongs to. */
class TopBannerPageChangeCallback(private val holder: RecyclerView.ViewHolder, private val adapter: MainAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // bindingAdapterPosition is -1 while the holder is not bound, and a page past the end of
        // the list logs a null title.
        XLog.d("TopBanner", "row ${holder.bindingAdapterPosition} page $position: ${adapter.topBanner?.getOrNull(position)?.title}")
    }
}

/** Logs the point carousel page shown. */
class PointPromotePageChangeCallback(private val holder: RecyclerView.ViewHolder, private val adapter: MainAdapter) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        XLog.d("PointPromote", "row ${holder.bindingAdapterPosition} page $position: ${adapter.pointsAfterLogin?.activityCarousel?.getOrNull(position)?.title}")
    }
}
