/*
 * Turns a list of LiveStreamBlock objects into RecyclerView rows. Each row holds its own nested
 * vertical RecyclerView, driven by a new LiveStreamAdapter2 built for that block. The constructor
 * works out the activity cast, the display metrics, the spacing dimensions and the image options
 * once from the context. getItemViewType reads each block's type, and onBindViewHolder uses that
 * type to pick a background. On every bind, onBindViewHolder also replaces the inner list's layout
 * manager, decoration, adapter and scroll listener. Item ids are the positions, and stable ids are
 * switched on.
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
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType


import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.LiveStreamBlock
import kuo.android.app.utils.ImageLoaderHolder
import kuo.android.app.utils.Logger
import kuo.android.app.view.SpaceItemDecoration2

/**
 * The context must be non-null, because init dereferences it with !!, and it must be a
 * MyBaseAppCompatActivity or the cast throws. blocks must be non-null and hold only
 * LiveStreamBlock instances before any count or bind.
 */
class LiveStreamBlockAdapter2(
    context: Context?,
    blocks: List<*>?,
    type: String,
    videoType: String,
    headerCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = LiveStreamBlockAdapter2::class.java.simpleName
    private val context: Context?
    private val blocks: List<*>?
    private var itemAdapter: LiveStreamAdapter2? = null
    private var type: String = ""
    private var videoType: String = ""
    private var itemSpacing: Int
    private var edgeSpacing: Int
    /**
     * A block whose type equals "old" maps to oldViewType (1), and every other block maps to
     * normalViewType (0).
     */
    private val normalViewType = 0
    private val oldViewType = 1
    private var headerCount = headerCount
    private val activity: MyBaseAppCompatActivity?
    private val displayMetrics: DisplayMetrics?
    private val windowManager: WindowManager
    private val display: Display?
    private val density: Float
    private val screenWidthDp: Float
    private var options: DisplayImageOptions
    private val stableIds = true
    /**
     * Its post-processor returns each bitmap unchanged, and it decodes with disk caching and
     * RGB_565. Unlike options, it sets no placeholder images.
     */
    private val thumbnailOptions: DisplayImageOptions = DisplayImageOptions.Builder()
        .postProcessor { bitmap -> bitmap }
        .cacheOnDisk(true)
        .considerExifParams(true)
        .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build()

    init {
        // The loading, empty-URI and failure states all show the same placeholder. Memory caching
        // is off while disk caching is on, and RGB_565 stores 2 bytes per pixel instead of 4.
        options = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.live_stream_placeholder)
            .showImageForEmptyUri(R.drawable.live_stream_placeholder)
            .showImageOnFail(R.drawable.live_stream_placeholder)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(false)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build()
        this.context = context
        // Because the cast is nullable, a null context would give a null activity, but a non-null
        // context of any other type throws ClassCastException.
        activity = context as MyBaseAppCompatActivity?
        this.blocks = blocks
        displayMetrics = context!!.resources.displayMetrics
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
        density = context.resources.displayMetrics.density
        // Width in dp is pixels divided by density, for example 1080 px at density 3.0 gives 360
        // dp.
        screenWidthDp = displayMetrics!!.widthPixels.toFloat() / density
        display?.getMetrics(displayMetrics)
        // getDimension returns pixels as a float, and toInt truncates, so 12.75 px becomes 12.
        itemSpacing = context.resources.getDimension(R.dimen.itemSpacing).toInt()
        edgeSpacing = context.resources.getDimension(R.dimen.edgeSpacing).toInt()
        this.type = type
        this.videoType = videoType
        Logger.error(TAG, "headerCount : $headerCount")
        setHasStableIds(true)
    }

    /**
     * The position itself is the id, so an item that moves to another index gets a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // This throws if the element is not a LiveStreamBlock. The comparison is case-sensitive,
        // so a type of "Old" gives the normal view type.
        val block: LiveStreamBlock = blocks!![position] as LiveStreamBlock
        return if (block.type == "old") {
            oldViewType
        } else {
            normalViewType
        }
    }

    override fun getItemCount(): Int {
        return blocks!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BlockViewHolder) {
            val block: LiveStreamBlock = blocks!![position] as LiveStreamBlock
            // Writes the adapter position into the block model itself, so the object held in
            // blocks is changed on every bind.
            block.position = position
            // A new inner adapter is built on every bind, so itemAdapter always refers to the most
            // recently bound row's adapter.
            itemAdapter = LiveStreamAdapter2(context!!, this.type, this.videoType, block)
            // A new layout manager replaces whatever the recycled inner list had before.
            holder.itemList.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            // Uses the headerCount field, which holds the constructor value, with 35 as the
            // spacing argument.
            while (holder.itemList.itemDecorationCount > 0) holder.itemList.removeItemDecorationAt(0)
            // The loop above strips every existing decoration first, so a rebound holder keeps
            // exactly one SpaceItemDecoration2 instead of gaining one per bind.
            holder.itemList.addItemDecoration(
                SpaceItemDecoration2(
                    35,
                    LinearLayout.VERTICAL,
                    headerCount
                )
            )
            holder.itemList.adapter = itemAdapter
            // Both branches set a background, so a recycled holder never keeps the previous row's
            // colour or drawable.
            if (getItemViewType(position) == normalViewType) {
                holder.itemList.setBackgroundColor(
                    context!!.resources.getColor(
                        R.color.blockBackground
                    )
                )
            } else {
                holder.itemList.setBackgroundResource(R.drawable.old_block_background)
            }
            // Pause image loading while the list is dragged or settling
            holder.itemList.clearOnScrollListeners()
            // All earlier scroll listeners are cleared just above, so each bind leaves a single
            // listener on this inner list.
            holder.itemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Loading resumes for the idle state and any other state that is neither
                    // dragging nor settling, and a pause lasts until some list reports such a
                    // state.
                    if (newState != RecyclerView.SCROLL_STATE_DRAGGING && newState != RecyclerView.SCROLL_STATE_SETTLING) {
                        Logger.error(TAG, "resume")
                        ImageLoaderHolder.getImageLoader().resume()
                    } else {
                        Logger.error(TAG, "pause")
                        ImageLoaderHolder.getImageLoader().pause()
                    }
                }
            })
        }
    }

    /**
     * viewType is not read here: both view types inflate the same block layout, and only the
     * background set at bind time differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v: View = inflater.inflate(R.layout.live_stream_block_item, parent, false)
        return BlockViewHolder(v)
    }

    /**
     * Looks up the inner RecyclerView once per inflated row, so later binds reuse it without
     * searching the view tree.
     */
    class BlockViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        private val rootView: View
        val itemList: RecyclerView

        init {
            rootView = convertView
            itemList = rootView.findViewById(R.id.blockItemList)
        }
    }
}
