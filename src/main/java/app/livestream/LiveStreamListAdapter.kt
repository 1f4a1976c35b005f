/*
 * Turns a list of LiveStreamList objects into rows with up to two sections. The trailer section
 * pages through liveTrailerBlocks with a ViewPager and tabs. The history section lists
 * liveHistoryStickyBlocks through a nested LiveStreamBlockAdapter2. The constructor works out the
 * activity cast, the display metrics and the image options from the context once. getItemViewType
 * returns the list-row type for every position, and onCreateViewHolder maps type 0 to a video row
 * and any other type to a list row. onBindViewHolder shows or hides each section depending on
 * whether its block list is empty, and builds new adapters on each bind.
 */
package app.livestream

import com.dradadex.projectx.R

import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType


import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.LiveStreamList
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ImageLoaderHolder
import kuo.android.app.utils.Logger
import kuo.android.app.view.CircularTextView
import kuo.android.app.view.MyEMVideoView
import kuo.android.app.view.SpaceItemDecoration2

/**
 * The context must be non-null, because init uses !!. The trailer section also calls activity!!,
 * so the context must be a MyBaseAppCompatActivity.
 */
class LiveStreamListAdapter(
    context: Context?,
    items: List<*>?,
    fragment: Fragment?,
    headerCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = LiveStreamListAdapter::class.java.simpleName
    private val context: Context?
    private val items: List<*>?
    private var blockAdapter: LiveStreamBlockAdapter2? = null
    /**
     * Type 1 is the list row and type 0 is the video row, and onCreateViewHolder compares only
     * against headerViewType.
     */
    private val itemViewType = 1
    private var headerViewType = 0
    private val activity: MyBaseAppCompatActivity?
    private val displayMetrics: DisplayMetrics?
    private val windowManager: WindowManager
    private val display: Display?
    private val density: Float
    private val screenWidthDp: Float
    private val placeholderText = ""
    private val imageOptions: DisplayImageOptions
    private val headerCount: Int

    init {
        this.context = context
        this.items = items
        // The nullable cast means a non-null context of another type throws ClassCastException
        // here.
        activity = context as MyBaseAppCompatActivity?
        displayMetrics = context!!.resources.displayMetrics
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
        density = context.resources.displayMetrics.density
        // For example, 720 px at density 2.0 gives 360 dp.
        screenWidthDp = displayMetrics!!.widthPixels.toFloat() / density
        display?.getMetrics(displayMetrics)
        this.headerCount = headerCount
        // Every image state shows the same placeholder, decoding uses RGB_565, and caching is on
        // disk only.
        imageOptions = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.live_stream_placeholder)
            .showImageForEmptyUri(R.drawable.live_stream_placeholder)
            .showImageOnFail(R.drawable.live_stream_placeholder)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build()
        Logger.error(TAG, "headerCount : $headerCount")
        setHasStableIds(true)
    }

    /**
     * The ids are positions, so they stay stable only while items keep their indexes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Indexing only checks that the position is in range, throwing otherwise. The element
        // itself is never inspected, so every row reports itemViewType.
        items!![position]
        return itemViewType
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Logger.error(TAG, "viewType : $viewType")
        // Type 0 inflates the video layout and any other type inflates the list layout. Both
        // inflate with a null root, so layout_ attributes on each layout's root view are not
        // applied.
        return if (viewType == headerViewType) {
            val inflater = LayoutInflater.from(parent.context)
            val v: View = inflater.inflate(R.layout.live_stream_video_item, null)
            VideoViewHolder(v)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val v: View = inflater.inflate(R.layout.live_stream_list_item, null)
            ListViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
        } else if (holder is ListViewHolder) {
            // Throws ClassCastException if the element is not a LiveStreamList.
            val liveStreamList: LiveStreamList = items!![position] as LiveStreamList
            // A non-empty trailer list shows both the header and the pager, and the else branch
            // hides both. Recycled holders need that else branch so an earlier row's visibility
            // does not carry over.
            if (liveStreamList.liveTrailerBlocks.size != 0) {
                holder.headerLayout.visibility = View.VISIBLE
                holder.pagerContainer.visibility = View.VISIBLE
                holder.titleText
                    .setTypeface(ApplicationService.getTypeface())
                holder.titleText.text = context!!.getString(R.string.liveTrailerTitle)
                holder.subtitleText.text = " 直播預告"
                // The layout manager and decoration are added only on the first bind of this
                // holder, so repeated binds never stack decorations on trailerList.
                if (holder.trailerList.layoutManager == null) {
                    Logger.error(TAG, "layout manager null")
                    holder.trailerList.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    holder.trailerList.addItemDecoration(
                        SpaceItemDecoration2(
                            50,
                            LinearLayout.VERTICAL,
                            headerCount
                        )
                    )
                }
                // A new pager adapter is built on every bind from the activity and the trailer
                // blocks. activity!! throws if the context was not an activity.
                val adapter = LiveStreamPagerAdapter(
                    activity!!,
                    liveStreamList.liveTrailerBlocks,
                    "livelist",
                    "trailer",
                    LinearLayout.VERTICAL
                )
                holder.trailerPager.adapter = adapter
                // The tabs are set up after the adapter is assigned, so they are built from the
                // pager's current pages.
                holder.pagerTabs.setupWithViewPager(holder.trailerPager)
                // Tabs appear only with two or more pages, so a single trailer shows none.
                if (liveStreamList.liveTrailerBlocks.size > 1) {
                    holder.pagerTabs.visibility = View.VISIBLE
                } else {
                    holder.pagerTabs.visibility = View.GONE
                }
                // This setter keeps only one listener, so rebinding replaces the earlier listener
                // rather than adding another.
                holder.trailerPager
                    .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        // The ref ends with the selected page index, for example selecting the
                        // third page sends a_liveList_trailer_2 with event swipe.
                        override fun onPageSelected(position: Int) {
                            val trackerMap = hashMapOf(
                                "ref" to "a_liveList_trailer_$position",
                                "event" to "swipe"
                            )
                            // getContext() resolves to the enclosing adapter's method, because the
                            // anonymous listener has no member of that name.
                            ApplicationService.sendDejavuTrackingNew(
                                getContext(),
                                trackerMap
                            )
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                    })
            } else {
                holder.headerLayout.visibility = View.GONE
                holder.pagerContainer.visibility = View.GONE
            }
            Logger.error(
                TAG,
                "liveHistoryStickyBlocks.size() : " + liveStreamList.liveHistoryStickyBlocks.size
            )
            // The history section is shown only when there are history blocks. Otherwise the else
            // branch hides it, so a recycled holder does not keep it visible.
            if (liveStreamList.liveHistoryStickyBlocks.size != 0) {
                holder.blockContainer.visibility = View.VISIBLE
                holder.blockTitle
                    .setTypeface(ApplicationService.getTypeface())
                holder.blockTitle.text = context!!.getString(R.string.liveHistoryTitle)
                // As with trailerList, the layout manager and decoration are set up only once per
                // holder.
                if (holder.blockList.layoutManager == null) {
                    Logger.error(TAG, "layout manager null")
                    holder.blockList.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    holder.blockList.addItemDecoration(
                        SpaceItemDecoration2(
                            50,
                            LinearLayout.VERTICAL,
                            headerCount
                        )
                    )
                }
                // The arguments are positional: "livelist" becomes type and "old" becomes
                // videoType. LinearLayout.VERTICAL becomes headerCount, which the block adapter
                // passes to each inner SpaceItemDecoration2.
                blockAdapter = LiveStreamBlockAdapter2(
                    context,
                    liveStreamList.liveHistoryStickyBlocks,
                    "livelist",
                    "old",
                    LinearLayout.VERTICAL
                )
                // Assigning a new adapter on every bind drops the previous block adapter and its
                // inner adapters, and the blockAdapter field keeps only the latest one.
                holder.blockList.adapter = blockAdapter
                // Pause image loading while the list is dragged or settling
                holder.blockList.clearOnScrollListeners()
                // This is the same pause-while-dragging rule used inside LiveStreamBlockAdapter2,
                // applied here to the history list itself after its earlier listeners are cleared.
                holder.blockList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState != RecyclerView.SCROLL_STATE_DRAGGING && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                            Logger.error(TAG, "resume")
                            ImageLoaderHolder.getImageLoader().resume()
                        } else {
                            Logger.error(TAG, "pause")
                            ImageLoaderHolder.getImageLoader().pause()
                        }
                    }
                })
            } else {
                // Hides the whole history block, including its title, when the row has no history
                // blocks.
                holder.blockContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Never returns null on a constructed adapter, because init throws when the context is null.
     */
    fun getContext(): Context? {
        return context
    }

    /**
     * Looks up the views of live_stream_video_item once per inflated row and keeps them in private
     * fields.
     */
    class VideoViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        private val rootView: View
        private val headerLayout: RelativeLayout
        private val titleText: TextView
        private val subtitleText: TextView
        private val playerContainer: RelativeLayout
        private val videoView: MyEMVideoView
        private val overlayLayout: RelativeLayout
        private val durationText: TextView
        private val liveLabelText: TextView
        private val thumbnailContainer: RelativeLayout
        private val thumbnail: ImageView
        private val badge: CircularTextView

        init {
            rootView = convertView
            headerLayout = rootView.findViewById(R.id.videoHeaderLayout)
            titleText = rootView.findViewById(R.id.videoTitleText)
            subtitleText = rootView.findViewById(R.id.videoSubtitleText)
            playerContainer = rootView.findViewById(R.id.videoPlayerContainer)
            videoView = rootView.findViewById(R.id.videoView)
            overlayLayout = rootView.findViewById(R.id.videoOverlayLayout)
            durationText = rootView.findViewById(R.id.videoDurationText)
            liveLabelText = rootView.findViewById(R.id.videoLiveLabelText)
            thumbnailContainer = rootView.findViewById(R.id.videoThumbnailContainer)
            thumbnail = rootView.findViewById(R.id.videoThumbnail)
            badge = rootView.findViewById(R.id.videoBadge)
        }
    }

    /**
     * Looks up every view of live_stream_list_item once per inflated row. The fields that
     * onBindViewHolder changes are public, and the rest stay private.
     */
    class ListViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        private val rootView: View
        val headerLayout: RelativeLayout
        val titleText: TextView
        val subtitleText: TextView
        val trailerList: RecyclerView
        val pagerContainer: RelativeLayout
        val trailerPager: ViewPager
        val pagerTabs: TabLayout
        val blockContainer: RelativeLayout
        val blockTitle: TextView
        private val blockSubtitle: TextView
        val blockList: RecyclerView
        private val unusedList: RecyclerView

        init {
            rootView = convertView
            headerLayout = rootView.findViewById(R.id.trailerHeaderLayout)
            titleText = rootView.findViewById(R.id.trailerTitleText)
            subtitleText = rootView.findViewById(R.id.trailerSubtitleText)
            trailerList = rootView.findViewById(R.id.trailerList)
            pagerContainer = rootView.findViewById(R.id.trailerPagerContainer)
            trailerPager = rootView.findViewById(R.id.trailerPager)
            pagerTabs = rootView.findViewById(R.id.trailerPagerTabs)
            blockContainer = rootView.findViewById(R.id.historyContainer)
            blockTitle = rootView.findViewById(R.id.historyTitleText)
            blockSubtitle = rootView.findViewById(R.id.historySubtitleText)
            blockList = rootView.findViewById(R.id.historyList)
            unusedList = rootView.findViewById(R.id.historyExtraList)
        }
    }
}
