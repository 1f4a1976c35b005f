/*
 * Pages a list of scheduled tasks as feed covers, inflating one data-bound row per page that shows
 * either a Glide-loaded photo or a video with play, volume and countdown controls. The photo and
 * video-cover targets size page 0 from its bitmap and publish that height in coverHeight so every
 * page matches it. Once a video is prepared, a per-page Timer posts a message each second to a
 * main-looper handler that writes the remaining time. destroyItem cancels that timer through
 * countdownTimers, keyed by the page root, and taps show, toggle or hide controls.
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.devbrackets.android.exomedia.core.video.scale.ScaleType
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnErrorListener
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.Utils
import app.databinding.VideoItemBinding
import app.model.ScheduledTask
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger

/**
 * context must be an Activity: init casts it to read the display width and force-unwraps it for
 * the inflater, so a null or non-Activity context throws on construction. coverCountTextView is
 * one view shared by all pages and is shown or hidden by whichever page's controls were touched.
 */
class FeedCoverPagerAdapter(context: Context?, private var allList : ArrayList<ScheduledTask>, private val feedPosition : Int, private val feedId : String, coverCountTextView: TextView) : PagerAdapter() {

    val tag = FeedCoverPagerAdapter::class.java.simpleName
    val context: Context? = context
    val coverCountTextView: TextView? = coverCountTextView
    /**
     * Display width in pixels, read once in init; the cover targets subtract 20dp from it to get
     * the width each cover is scaled to.
     */
    var screenWidth = 0
        private set
    private var inflater: LayoutInflater
    private val viewPool = ArrayList<View>()
    /**
     * One countdown Timer per page, keyed by the page's root view, which is also the object
     * instantiateItem returns; this lets destroyItem cancel the timer of exactly the page it
     * removes and lets startCountdown replace a page's earlier timer rather than run two.
     */
    private val countdownTimers = HashMap<View, Timer>()
    /**
     * Bindings of pages that loaded their cover while coverHeight was still 0; applyPendingHeights
     * resizes and empties this list.
     */
    private val pendingHeightBindings = ArrayList<VideoItemBinding>()

    /**
     * Height in pixels shared by all pages; it stays 0 until page 0's cover bitmap has been
     * measured.
     */
    var coverHeight = 0

    init {
        val displaymetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)
        screenWidth = displaymetrics.widthPixels
        inflater = this.context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int = allList.size

    /**
     * Pages are matched by identity with their root view, because that root is the key
     * instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Cancelling here stops the once-a-second countdown of a page that is no longer shown, and
        // remove drops the map's reference to the removed view.
        countdownTimers.remove(obj)?.cancel()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is true, so the row is already added to the container and only its root
        // needs to be returned as the page key.
        val itemBinding = DataBindingUtil.inflate<VideoItemBinding>(inflater, R.layout.row_newsfeed_cover_pager, container, true)
        val item = allList[position]
        // The item's message picks the page type: "photo" shows the thumbnail and hides the video
        // overlay, "video" does the reverse, and any other value leaves the row as inflated with
        // nothing loaded.
        if (item.message == "photo") {
            itemBinding.thumbView.visibility = View.VISIBLE
            itemBinding.overlayLayout.visibility = View.GONE
            // Glide is started only while the activity is alive, so a page built during teardown
            // shows no image.
            if (ApplicationService.isActivityAlive(context)) {
                Glide.with(context!!)
                        .asBitmap()
                        .load(item.code)
                        .into(PhotoTarget(itemBinding, position, this, item))
            }
        } else if (item.message == "video") {
            itemBinding.thumbView.visibility = View.GONE
            itemBinding.overlayLayout.visibility = View.VISIBLE
            bindVideo(position, itemBinding, item)
        }
        return itemBinding.root
    }

    /**
     * Receives the photo as a bitmap, shows it and sizes the page; its position decides whether
     * the page measures the shared height or follows it.
     */
    private class PhotoTarget(private val binding: VideoItemBinding, private val position: Int, private val adapter: FeedCoverPagerAdapter, private val item: ScheduledTask) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            showCover(resource, transition)
        }

        private fun showCover(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.thumbView.setImageBitmap(resource)
            // Only page 0 measures its height, scaling the bitmap to the screen width minus 20dp.
            // For example, with a width of 1020 px and a 510x300 bitmap, the ratio is 2 and the
            // height is 600. Every other page copies coverHeight; one that arrives before page 0's
            // image gets its height once that image has arrived.
            if (0 == position) {
                val item = adapter.screenWidth.toFloat() - Utils.dpToPx(20f).toFloat()
                val ratio = item / resource.width
                binding.thumbView.layoutParams.height = (resource.height * ratio).toInt()
                binding.playIcon.layoutParams.height = (resource.height * ratio).toInt()
                binding.videoView.layoutParams.height = (resource.height * ratio).toInt()
                binding.overlayLayout.layoutParams.height = (resource.height * ratio).toInt()
                adapter.coverHeight = (resource.height * ratio).toInt()
                adapter.applyPendingHeights()
            } else {
                // The binding is queued before setItemHeight runs, so a page loaded early first
                // gets height 0 and is corrected later by applyPendingHeights.
                if (adapter.coverHeight == 0) adapter.pendingHeightBindings.add(binding)
                adapter.setItemHeight(binding, adapter.coverHeight)
            }

            // A GIF URL is loaded a second time straight into thumbView so it animates; the bitmap
            // load above yields a single still frame, which is what the sizing uses.
            if (item.code.endsWith(".gif")) {
                Glide.with(adapter.context!!).load(item.code).into(binding.thumbView)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }

    /**
     * Gives one height to the four views that form a page so the photo, cover, video and overlay
     * stay aligned; it only changes layout params, so a page that is already laid out also needs
     * requestLayout, as applyPendingHeights does.
     */
    fun setItemHeight(binding: VideoItemBinding, height: Int) {
        binding.thumbView.layoutParams.height = height
        binding.playIcon.layoutParams.height = height
        binding.videoView.layoutParams.height = height
        binding.overlayLayout.layoutParams.height = height
    }

    private fun applyPendingHeights() {
        for (pending in pendingHeightBindings) {
            setItemHeight(pending, coverHeight)
            // requestLayout is needed because these pages were laid out before page 0's height was
            // known; changing layoutParams alone would not resize them.
            pending.root.requestLayout()
        }
        // Emptied so a later page-0 load does not resize the same pages again.
        pendingHeightBindings.clear()
    }

    /**
     * Only the closeIcon image changes: true shows ic_play and false shows ic_pause.
     */
    fun updatePlayIcon(binding: VideoItemBinding, isPlaying: Boolean) {
        if (isPlaying) {
            binding.closeIcon.setImageResource(R.drawable.ic_play)
        } else {
            binding.closeIcon.setImageResource(R.drawable.ic_pause)
        }
    }

    /**
     * Wires one video page: the stream comes from cover.code, the cover image from cover.deadline
     * into playIcon, the starting volume and play state from the item's flags, then the player
     * listeners and the tap handlers for this page.
     */
    fun bindVideo(position: Int, binding: VideoItemBinding, cover: ScheduledTask) {
        Logger.error(tag, "urlStream : ${cover.code}")
        binding.videoView.setMedia(Uri.parse(cover.code))
        binding.videoView.setScaleType(ScaleType.NONE)

        if (ApplicationService.isActivityAlive(context)) {
            Glide.with(context!!)
                    .asBitmap()
                    .load(cover.deadline)
                    .into(VideoCoverTarget(binding, position, this))
        }

        // An item marked started binds muted, and any other item binds at full volume.
        if (cover.started) {
            binding.imageView.setImageResource(R.drawable.ic_volume_off)
            binding.videoView.volume = 0f
        } else {
            binding.imageView.setImageResource(R.drawable.ic_volume_on)
            binding.videoView.volume = 1f
        }

        // With cancelled set the video starts at once with the cover hidden; otherwise the cover
        // and controls container stay visible and nothing plays until closeIcon is tapped.
        if (cover.cancelled) {
            binding.playIcon.visibility = View.GONE
            updatePlayIcon(binding, false)
            binding.videoView.start()
        } else {
            binding.playIcon.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE

            updatePlayIcon(binding, true)
        }

        // The player can finish preparing after the page is bound, so the countdown starts from
        // this listener and not directly in bindVideo.
        binding.videoView.setOnPreparedListener {
            startCountdown(binding, cover)
        }

        val drawable = ColorDrawable(Color.BLACK)
        binding.videoView.setPreviewImage(drawable)

        binding.videoView.setOnSeekCompletionListener(object : OnSeekCompletionListener {
            override fun onSeekComplete() = Logger.error(tag, "onSeekComplete")
        })

        binding.videoView.setOnErrorListener(object : OnErrorListener {
            override fun onError(e: Exception?): Boolean {
                Logger.error(tag, "onError")
                e?.printStackTrace()
                return false
            }
        })

        binding.videoView.setOnBufferUpdateListener(object : OnBufferUpdateListener {
            override fun onBufferingUpdate(percent: Int) = Logger.error(tag, "onBufferingUpdate percent : $percent")
        })

        binding.videoView.setOnCompletionListener(object : OnCompletionListener { override fun onCompletion() {
            Logger.error(tag, "onCompletion")

            // The media is set again on completion so the stream can play from the start, either
            // right away when repeating is set or on the next tap of closeIcon.
            binding.videoView.setMedia(Uri.parse(cover.code))

            if (cover.repeating) {
                updatePlayIcon(binding, false)
                binding.videoView.start()
            } else {
                binding.playIcon.visibility = View.VISIBLE
                updatePlayIcon(binding, true)
            }
        } })

        // One runnable and one handler per page, shared by the show and hide taps, so
        // removeCallbacks cancels this page's pending auto-hide; Handler() binds to the looper of
        // the thread running bindVideo.
        val hideRunnable = HideControlsRunnable(binding, this)
        val handler = Handler()
        binding.videoView.setOnClickListener { view ->
            showControls(binding, this, handler, hideRunnable, view)
        }

        binding.closeIcon.setOnClickListener { view ->
            togglePlayback(binding, this, view)
        }

        binding.imageView.setOnClickListener { view ->
            toggleVolume(binding, view)
        }

        binding.container.setOnClickListener { view ->
            hideControls(binding, this, handler, hideRunnable, view)
        }
    }

    /**
     * Shows the video's cover image in playIcon and sizes the page by the same page-0 rule as
     * PhotoTarget, so photo and video pages share one coverHeight whichever type is first.
     */
    private class VideoCoverTarget(private val binding: VideoItemBinding, private val position: Int, private val adapter: FeedCoverPagerAdapter) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            showCover(resource, transition)
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        private fun showCover(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.playIcon.setImageBitmap(resource)

            if (0 == position) {
                val item = adapter.screenWidth.toFloat() - Utils.dpToPx(20f).toFloat()
                val ratio = item / resource.width
                binding.thumbView.layoutParams.height = (resource.height * ratio).toInt()
                binding.playIcon.layoutParams.height = (resource.height * ratio).toInt()
                binding.videoView.layoutParams.height = (resource.height * ratio).toInt()
                binding.overlayLayout.layoutParams.height = (resource.height * ratio).toInt()
                adapter.coverHeight = (resource.height * ratio).toInt()
                adapter.applyPendingHeights()
            } else {
                if (adapter.coverHeight == 0) adapter.pendingHeightBindings.add(binding)
                adapter.setItemHeight(binding, adapter.coverHeight)
            }
        }
    }

    /**
     * Runs from the prepared listener: it calls onVideoPrepared on the view, cancels any task held
     * on the item, and gives this page a new timer whose first tick is immediate and then every
     * 1000 ms.
     */
    private fun startCountdown(binding: VideoItemBinding, item: ScheduledTask) {
        binding.videoView.onVideoPrepared()
        val mainLooper = Looper.getMainLooper()
        val countdownHandler = CountdownHandler(binding, mainLooper)

        item.task?.run { cancel() }

        // Removing the old timer first keeps a video that is prepared again from running two
        // countdowns on the same page.
        countdownTimers.remove(binding.root)?.cancel()
        val timer = Timer()
        countdownTimers[binding.root] = timer
        timer.schedule(CountdownTask(countdownHandler), 0, 1000)
    }

    /**
     * Bound to the main looper because the TimerTask runs on the Timer's own thread, and titleView
     * may only be changed from the main thread.
     */
    private class CountdownHandler(private val binding: VideoItemBinding, looper: Looper) :
            Handler(looper) {

        override fun handleMessage(msg: Message) {
            // Any remaining time of zero or less is shown as 00:00, so the text never goes
            // negative.
            if (binding.videoView.duration - binding.videoView.currentPosition <= 0L) {
                binding.titleView.text = "00:00"
                return
            }

            // Remaining playback time shown as mm:ss
            val seconds = (binding.videoView.duration - binding.videoView.currentPosition) / 1000
            val ssbBuilder = SpannableStringBuilder()
            // Minutes are seconds % 3600 / 60 and seconds are seconds % 60, so 3725 s remaining
            // gives 02:05 with the hour dropped, and anything under 1000 ms shows 00:00.
            val timeFormatStr = "${SpannableString(String.format(Locale.getDefault(), "%02d", seconds % 86400 % 3600 / 60).replace("-", ""))}" + ":" + "${SpannableString(String.format(Locale.getDefault(), "%02d", seconds % 86400 % 3600 % 60).replace("-", ""))}"
            ssbBuilder.append(timeFormatStr)
            binding.titleView.text = ssbBuilder
        }
    }

    /**
     * Each tick sends an empty message; the handler ignores its content and recomputes the
     * remaining time from the player.
     */
    private class CountdownTask(private val handler: CountdownHandler) : TimerTask() {
        override fun run() {
            val message = Message()
            handler.sendMessage(message)
        }
    }

    /**
     * Posted with a delay by showControls; it hides both this page's controls container and the
     * shared cover count.
     */
    private class HideControlsRunnable(private val binding: VideoItemBinding, private val adapter: FeedCoverPagerAdapter) :
            Runnable {
        override fun run() {
            binding.container.visibility = View.GONE
            adapter.coverCountTextView?.visibility = View.GONE
        }
    }

    private fun showControls(binding: VideoItemBinding, adapter: FeedCoverPagerAdapter, handler: Handler, hideRunnable: HideControlsRunnable, view: View) {
        binding.container.visibility = View.VISIBLE
        val fadeInAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.fade_in)
        binding.container.startAnimation(fadeInAnimation)

        // The cover count is shown only when there is more than one cover to page through.
        if (adapter.allList.size > 1) {
            adapter.coverCountTextView?.visibility = View.VISIBLE
            adapter.coverCountTextView?.startAnimation(fadeInAnimation)
        }

        // The controls and cover count hide themselves 3 s after the latest tap.
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 3000)
    }

    /**
     * Pauses or starts from the player's current isPlaying state, then sends a tracking event
     * named pauseVideo or playVideo with the feed id and a ref built from feedPosition, such as
     * a_newsfeed_3 for position 3.
     */
    private fun togglePlayback(binding: VideoItemBinding, adapter: FeedCoverPagerAdapter, view: View) {
        val map = HashMap<String, String>()
        if (binding.videoView.isPlaying) {
            map["event"] = "pauseVideo"
            binding.videoView.pause()
            binding.closeIcon.setImageResource(R.drawable.ic_play)
        } else {
            map["event"] = "playVideo"
            binding.videoView.start()
            binding.closeIcon.setImageResource(R.drawable.ic_pause)
            // Starting hides the cover image in playIcon; pausing leaves it hidden.
            binding.playIcon.visibility = View.INVISIBLE
        }
        map["ref"] = "a_newsfeed_${adapter.feedPosition}"
        map["feed_id"] = adapter.feedId
        ApplicationService.sendDejavuTrackingNew(adapter.context, map)
    }

    /**
     * Only a volume of exactly 0 counts as muted, so a tap at any other volume mutes; the two
     * states match those bindVideo sets from the started flag.
     */
    private fun toggleVolume(binding: VideoItemBinding, view: View) {
        if (0f == binding.videoView.volume) {
            binding.imageView.setImageResource(R.drawable.ic_volume_on)
            binding.videoView.volume = 1f
        } else {
            binding.imageView.setImageResource(R.drawable.ic_volume_off)
            binding.videoView.volume = 0f
        }
    }

    /**
     * Hides at once and cancels the pending auto-hide so it cannot fire later on a page already
     * hidden.
     */
    private fun hideControls(binding: VideoItemBinding, adapter: FeedCoverPagerAdapter, handler: Handler, hideRunnable: HideControlsRunnable, view: View) {
        binding.container.visibility = View.GONE
        adapter.coverCountTextView?.visibility = View.GONE
        handler.removeCallbacks(hideRunnable)
    }
}
