package com.dradadex.projectx.home

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPath

/** A home row that is told which share of it is on screen (0..1) while the list scrolls. */
abstract class AbstractHomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    abstract fun onUpdateVisibility(visibleRatio: Float)
}

/** The second banner row: the banners side by side, each opening its link. */
class BannerTwoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setData(data: List<HomepageItem>?, lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
        removeAllViews()
        data.orEmpty().forEachIndexed { position, item ->
            addView(ImageView(context).apply {
                contentDescription = item.title
                setPath(item.imageUrl, context)
                onSingleClick(lifecycleScope) { listener?.onHomepageViewAction(HomepageClickAction.BannerTwoClickAction(item.link, position)) }
            }, LayoutParams(0, Utils.dpToPx(90), 1f))
        }
    }
}

/** The normal-activity grid: two rows scrolling sideways. */
class NormalActivityLayoutManager(holder: RecyclerView.ViewHolder, context: Context) :
    GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)

/** The area-killer grid of the hot-sale row: two rows scrolling sideways. */
class HotSaleLayoutManager(holder: RecyclerView.ViewHolder, context: Context) :
    GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)

/** 8dp between theme rows. */
class ThemesListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = Utils.dpToPx(8)
    }
}

/** The hot-category row scrolls itself: after the user's drag ends, the slow scroll starts again. */
class CategoryScrollListener(private val holder: RecyclerView.ViewHolder) : RecyclerView.OnScrollListener() {
    private var dragged = false
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) dragged = true
        if (newState == RecyclerView.SCROLL_STATE_IDLE && dragged) {
            dragged = false
            recyclerView.adapter?.itemCount?.takeIf { it > 0 }?.let { recyclerView.smoothScrollToPosition(it - 1) }
        }
    }
}
