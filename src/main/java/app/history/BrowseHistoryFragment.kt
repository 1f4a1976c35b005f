/*
 * Shows the browse-history list in a one-column grid, filled from a view model whose LiveData
 * delivers stored history rows. onCreateView inflates the layout once, keeps it through
 * setToolbar, and on later calls reuses it after detaching it from its old parent. It then
 * rebuilds the layout manager, adapter and scroll listener on every call. Each list delivery goes
 * through onHistoryLoaded, which rewrites historyItems in place and then calls setupScrollToTop.
 * While the list scrolls, the listener pauses or resumes image loading, records the first child's
 * height and recolors a banner view found in the activity or in the fragment's own view.
 */
package app.history

import com.dradadex.projectx.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.room_database.XProjBrowseHistory
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller
import kuo.android.app.utils.ImageLoaderHolder
import kuo.android.app.utils.Logger
import kuo.android.app.view.CircularTextView
import kuo.android.app.view.MyRecyclerView

class BrowseHistoryFragment : ActionBarControlFragment() {

    private var recyclerView: MyRecyclerView? = null
    private var layoutManager: GridLayoutManagerWithSmoothScroller? = null
    private var adapter: BrowseHistoryAdapter? = null
    /**
     * Holds the first child height seen while scrolling. It updates only while its value is at
     * most 150, so once a height above 150 is stored it stops changing.
     */
    private var bannerHeight = 0
    private val logTag: String = BrowseHistoryFragment::class.java.simpleName
    private var historyMap = LinkedHashMap<Any, Any>()
    /**
     * Passed to the adapter's constructor and to setItems; it is mutated in place and never
     * reassigned.
     */
    private val historyItems = arrayListOf<String>()
    /**
     * Kept so the previous listener can be removed before a new one is added, because recyclerView
     * may outlive a view recreation.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The layout manager that scroll-to-top was last bound to. It is compared by identity, so each
     * new instance from onCreateView is bound once.
     */
    private var boundLayoutManager: GridLayoutManagerWithSmoothScroller? = null

    /**
     * Binds scroll-to-top to the current layout manager and FAB only when there are more than
     * three items and this layout manager is not yet bound. With four items and a fresh layout
     * manager it binds; with three items it does nothing. It runs from onActivityCreated and after
     * each data load, so whichever call first sees enough items does the binding.
     */
    private fun setupScrollToTop() {
        if (historyItems.size > 3 && boundLayoutManager !== layoutManager) {
            boundLayoutManager = layoutManager
            bindScrollToTop(layoutManager)
            recyclerView?.setup(mContext, null, null, getFab(), layoutManager, null, null, 0)
        }
    }

    /**
     * Called by the LiveData observer on each delivery. A non-empty list replaces historyItems
     * with each row's commodityJsonData, in order, and hands the list to the adapter. An empty
     * list leaves a single "empty" entry.
     */
    private fun onHistoryLoaded(list: List<XProjBrowseHistory>) {
        if (list.isNotEmpty()) {
            if (historyItems.isNotEmpty()) {
                historyItems.clear()
            }
            list.forEach { historyItems.add(it.commodityJsonData) }
            adapter?.setItems(historyItems)
            setupScrollToTop()
        } else {
            Logger.error(logTag, "history_list empty")
            // "empty" is shown as the only placeholder item
            historyItems.clear()
            historyItems.add("empty")
            // The list was changed in place, so the adapter must be told to redraw.
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.debug(logTag, "onActivityCreated")
        setActionBarTransparent("瀏覽紀錄", false, null)
        // This binds only if a delivery with more than three items has already arrived.
        setupScrollToTop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.title = getString(R.string.browse_history_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.debug(logTag, "on create view")
        // The first call inflates and stores the layout and looks up recyclerView. Later calls
        // reuse the stored view and keep the earlier recyclerView, and they must detach the view
        // from its old parent, because a view can have only one parent.
        if (getToolbar() == null) {
            Logger.error(logTag, "mView == null")
            setToolbar(inflater.inflate(
                R.layout.fragment_browse_history,
                container,
                false
            ))
            recyclerView =
                getToolbar()?.findViewById<View>(R.id.recyclerViewHistory) as MyRecyclerView?
        } else {
            Logger.error(logTag, "getToolbar() != null")
            val oldParent: ViewParent? = getToolbar()?.getParent()
            if (oldParent != null) {
                Logger.error(logTag, "oldParent.removeView(getToolbar())")
                (oldParent as ViewGroup).removeView(getToolbar())
            }
        }

        // The observer is tied to viewLifecycleOwner, so it stops receiving when this view is
        // destroyed, and a new one is registered on each onCreateView.
        val viewModel = ViewModelProvider(this).get(BrowseHistoryViewModel::class.java)
        val liveData = viewModel.getHistoryList()
        liveData?.observe(
            viewLifecycleOwner
        ) { list: List<XProjBrowseHistory> ->
            onHistoryLoaded(
                list
            )
        }

        try {
            // A new layout manager and adapter are created on every call, which is why
            // setupScrollToTop compares instances.
            layoutManager = GridLayoutManagerWithSmoothScroller(mContext, 1)
            adapter = BrowseHistoryAdapter(mContext, this, historyItems)
            recyclerView?.setLayoutManager(layoutManager)
            recyclerView?.adapter = adapter
            // Removing the old listener first keeps a reused recyclerView from holding two
            // listeners that would both toggle image loading.
            scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When isFinished() returns true, the callback leaves image loading as it is.
                    if (isFinished()) {
                        return
                    }
                    // pause image loading while the list is moving
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        ImageLoaderHolder.imageLoader.pause()

                    } else {
                        ImageLoaderHolder.imageLoader.resume()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // For example, first child heights of 120 and then 200 are both stored, after
                    // which bannerHeight stays at 200.
                    if (layoutManager?.firstChildHeight != 0 && bannerHeight <= 150) {
                        Logger.error(
                            logTag,
                            "banner height : " + layoutManager!!.firstChildHeight
                        )
                        bannerHeight = layoutManager!!.firstChildHeight
                    }
                    // When the host is MainActivityNew, the banner lives in the activity's
                    // homeParentLayout; otherwise it lives inside this fragment's view.
                    if (activity is MainActivityNew) {
                        var headerTransparency: View?
                        if (activity != null) {
                            val homeParentLayout =
                                activity!!.findViewById<RelativeLayout?>(R.id.homeParentLayout)
                            if (homeParentLayout != null) {
                                headerTransparency = homeParentLayout.findViewById<View?>(R.id.banner)
                                // change banner color
                                headerTransparency?.setBackgroundColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorBannerBackground
                                    )
                                )
                            }
                        }
                    } else {
                        var headerTransparency: View?
                        // change banner color
                        if (getToolbar() != null) {
                            headerTransparency =
                                getToolbar()?.findViewById<View?>(R.id.banner)
                            headerTransparency?.setBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.colorBannerBackground
                                )
                            )
                        }
                        val bottom = 1.0f
                        // currentAlpha is 0f here (1f minus 1f), which gives an alpha component of
                        // 255 × 0 = 0. At the 0.45f cap it would be 114, after truncating 114.75.
                        var currentAlpha = bottom - bottom

                        // the banner alpha is capped at 0.45f
                        if (currentAlpha > 0.45f) {
                            currentAlpha = 0.45f
                        }
                        (getToolbar()?.findViewById<View?>(R.id.banner)
                            ?.findViewById<TextView>(R.id.bannerCircleText) as CircularTextView).setStrokeColor(
                            ColorUtils.setAlphaComponent(
                                ContextCompat.getColor(mContext, R.color.colorStroke),
                                (255 * currentAlpha).toInt()
                            )
                        )
                        (getToolbar()?.findViewById<View?>(R.id.banner)
                            ?.findViewById<TextView>(R.id.bannerCircleText) as CircularTextView).setSolidColor(
                            ColorUtils.setAlphaComponent(
                                ContextCompat.getColor(mContext, R.color.colorStroke),
                                (255 * currentAlpha).toInt()
                            )
                        )
                    }
                    (activity as MyBaseAppCompatActivity).setHeaderAlpha(1f)
                }
            }
            scrollListener?.let { recyclerView?.addOnScrollListener(it) }
        } catch (e: java.lang.Exception) {
            // Any failure while wiring the list is only printed, and the stored view is still
            // returned.
            e.printStackTrace()
        }

        return getToolbar()
    }

    /**
     * The remaining lifecycle overrides only log and defer to the base class.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.debug(logTag, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(logTag, "onDestroyView")
    }

    override fun onResume() {
        super.onResume()
        Logger.debug(logTag, "onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(logTag, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(logTag, "onStop")
    }
}
