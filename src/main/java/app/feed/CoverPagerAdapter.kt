/*
 * Pages through a feed's covers, each a TimerState whose message picks a photo page or a video
 * page. Photo pages load their image with Glide. Video pages get a player with mute, play/pause
 * and tap-to-show controls, plus a remaining-time label refreshed every second. The first page's
 * loaded bitmap sets coverHeight, which the other pages copy; pages loaded before that wait in
 * pendingHeightBindings until applyPendingHeights runs. Countdown timers are kept per page root
 * and cancelled when the page is destroyed or prepared again.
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
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnErrorListener
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener
import com.dradadex.projectx.utils.Utils
import com.devbrackets.android.exomedia.core.video.scale.ScaleType

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import app.databinding.VideoItemBinding
import app.model.TimerState
import com.dradadex.projectx.R

import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger

class CoverPagerAdapter(val context: Context?, private val items: ArrayList<Any>, private val feedPosition: Int, private val feedId: String, coverCountTextView: TextView) : PagerAdapter() {

    private val inflater: LayoutInflater
    val tag = CoverPagerAdapter::class.java.simpleName
    /**
     * One counter view shared by every page; each video page's tap and hide handlers show or hide
     * it.
     */
    val coverCountView: TextView? = coverCountTextView
    val screenWidth: Int
    /**
     * Stays 0 until page 0's bitmap arrives, and 0 is what marks a later page as needing its
     * height set afterwards.
     */
    var coverHeight: Int = 0
    /**
     * Bindings of other pages that were sized while coverHeight was still 0; applyPendingHeights
     * empties it.
     */
    private val pendingHeightBindings = ArrayList<VideoItemBinding>()
    /**
     * Keyed by page root view, so a page runs at most one countdown and destroyItem can find it.
     */
    private val countdownTimers = HashMap<View, Timer>()

    init {
        val dm = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
        screenWidth = dm.widthPixels
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // The page root is both the view removed and the timer key, so a page leaving the pager
        // stops its countdown ticks.
        countdownTimers.remove(`object`)?.cancel()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Attached to the container on inflation; the returned root is the object that
        // isViewFromObject compares against.
        val binding = DataBindingUtil.inflate<VideoItemBinding>(inflater, R.layout.row_newsfeed_cover_pager, container, true)
        val cover = items[position] as TimerState
        // An item whose message is neither "photo" nor "video" keeps the layout's default
        // visibility and gets no content.
        if (cover.message == "photo") {
            binding.thumbView.visibility = View.VISIBLE
            binding.overlayLayout.visibility = View.GONE
            // When the activity is no longer alive the load is skipped and the page stays blank.
            if (ApplicationService.isActivityAlive(context)) {
                Glide.with(context!!).asBitmap().load(cover.code).into(CoverImageTarget(binding, position, this, cover))
            }
        } else if (cover.message == "video") {
            binding.thumbView.visibility = View.GONE
            binding.overlayLayout.visibility = View.VISIBLE
            bindVideo(position, binding, cover)
        }
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity check works because instantiateItem returns the page root view itself.
        return view == obj
    }

    /**
     * Glide target for photo pages; it keeps the binding and position so the loaded bitmap can
     * size its page.
     */
    private class CoverImageTarget(private val binding: VideoItemBinding, private val position: Int, private val adapter: CoverPagerAdapter, private val timerState: TimerState) : CustomTarget<Bitmap>() {

        override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {

            setImageAndResize(bitmap, glideAnimation)
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        fun setImageAndResize(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {
            binding.thumbView.setImageBitmap(bitmap)
            // The first cover defines the height used by all other pages
            if (position == 0) {
                // Fits the bitmap to the screen width less 20dp: with a 1080 px screen and 20dp as
                // 60 px, a 510 px wide bitmap gives scale 2, so a 300 px tall one becomes 600.
                val scale = (adapter.screenWidth - Utils.dpToPx(20f)) / bitmap.width
                binding.thumbView.layoutParams.height = (bitmap.height * scale).toInt()
                binding.playIcon.layoutParams.height = (bitmap.height * scale).toInt()
                binding.videoView.layoutParams.height = (bitmap.height * scale).toInt()
                binding.overlayLayout.layoutParams.height = (bitmap.height * scale).toInt()
                adapter.coverHeight = (bitmap.height * scale).toInt()
                // Pages that loaded earlier with height 0 are resized now.
                adapter.applyPendingHeights()
            } else {
                // Other pages take coverHeight; one that arrives before the first cover gets its
                // height once that cover has loaded.
                if (adapter.coverHeight == 0) adapter.pendingHeightBindings.add(binding)
                // While coverHeight is still 0 this sets height 0; the queued binding is resized
                // once page 0 loads.
                adapter.setItemHeight(binding, adapter.coverHeight)
            }

            // For a GIF URL a second Glide load goes straight into the view so the animation
            // plays; the height set above is kept.
            if (timerState.code.contains(".gif")) {
                Glide.with(adapter.context!!).load(timerState.code).into(binding.thumbView)
            }
        }
    }

    /**
     * All four stacked views share one height so image, preview, player and overlay line up.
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
            // Changing layoutParams alone does not relayout a view already on screen, so each
            // queued page asks for a layout pass.
            pending.root.requestLayout()
        }
        // Emptying the queue means each queued page is resized only once.
        pendingHeightBindings.clear()
    }

    /**
     * Sets up one video page: media source, preview thumbnail, starting volume and play state from
     * the TimerState flags, and listeners for player events and the three control views.
     */
    fun bindVideo(position: Int, binding: VideoItemBinding, timerState: TimerState) {
        Logger.error(tag, "urlStream : " + timerState.code)
        binding.videoView.setMedia(Uri.parse(timerState.code))
        // started selects the muted state (volume 0) and its icon; otherwise the video plays
        // with volume 1.
        binding.videoView.setScaleType(ScaleType.NONE)
        if (ApplicationService.isActivityAlive(context)) {
            // The preview thumbnail URL is timerState.deadline; its bitmap goes into playIcon and,
            // on page 0, sets coverHeight as a photo does.
            Glide.with(context!!).asBitmap().load(timerState.deadline).into(CoverPreviewTarget(binding, position, this))
        }
        if (timerState.started) {
            // These icon and volume pairs must match the ones toggled by the imageView click
            // listener below.
            binding.imageView.setImageResource(R.drawable.btn_ic_arrow_float_play_info_on)
            binding.videoView.volume = 0f
        } else {
            binding.imageView.setImageResource(R.drawable.btn_ic_arrow_float_mute_info_on)
            binding.videoView.volume = 1f
        }
        // When cancelled, the play overlay is hidden and playback starts at once.
        if (timerState.cancelled) {
            binding.playIcon.visibility = View.GONE
            updatePlayIcon(binding, false)
            binding.videoView.start()
        } else {
            binding.playIcon.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE
            updatePlayIcon(binding, true)
        }

        // The countdown starts only once the player is prepared, so duration is known when the
        // label is first computed.
        binding.videoView.setOnPreparedListener { startCountdown(binding, timerState) }
        val previewDrawable = ColorDrawable(Color.BLACK)
        // A plain black preview sits under the player until frames are drawn.
        binding.videoView.setPreviewImage(previewDrawable)

        binding.videoView.setOnSeekCompletionListener(object : OnSeekCompletionListener {
            override fun onSeekComplete() {
                Logger.error(tag, "onSeekComplete")
            }
        })
        binding.videoView.setOnErrorListener(object : OnErrorListener {
            override fun onError(e: Exception?): Boolean {
                Logger.error(tag, "onError")
                e?.printStackTrace()
                // Errors are only logged; false reports them as not handled here.
                return false
            }
        })
        binding.videoView.setOnBufferUpdateListener(object : OnBufferUpdateListener {
            override fun onBufferingUpdate(percent: Int) {
                Logger.error(tag, "onBufferingUpdate percent : $percent")
            }
        })
        binding.videoView.setOnCompletionListener(object : OnCompletionListener {
            override fun onCompletion() {
                Logger.error(tag, "onCompletion")
                // The same media is set again so the item can be replayed. repeating starts it
                // again; otherwise the play overlay comes back.
                binding.videoView.setMedia(Uri.parse(timerState.code))
                if (timerState.repeating) {
                    updatePlayIcon(binding, false)
                    binding.videoView.start()
                } else {
                    binding.playIcon.visibility = View.VISIBLE
                    updatePlayIcon(binding, true)
                }
            }
        })

        val hidePreviewTask = HidePreviewTask(binding, this)
        // Each page gets its own task and handler, so a tap can cancel its own pending hide.
        val handler = Handler()
        // Tapping the video shows the controls, which hide again after three seconds
        binding.videoView.setOnClickListener {
            binding.container.visibility = View.VISIBLE
            val show = AnimationUtils.loadAnimation(context, R.anim.show)
            binding.container.startAnimation(show)
            // The shared counter is shown only when there is more than one cover.
            if (items.size > 1) {
                coverCountView?.visibility = View.VISIBLE
                coverCountView?.startAnimation(show)
            }
            // Removing first restarts the hide delay on each tap instead of stacking several
            // hides.
            handler.removeCallbacks(hidePreviewTask)
            handler.postDelayed(hidePreviewTask, 3000L)
        }
        binding.closeIcon.setOnClickListener { v ->
            val properties: MutableMap<String, String> = HashMap()
            // isPlaying picks the branch. Each tap logs pauseVideo or playVideo, with ref like
            // "a_feed_3" for feedPosition 3.
            if (binding.videoView.isPlaying) {
                properties["event"] = "pauseVideo"
                binding.videoView.pause()
                binding.closeIcon.setImageResource(R.drawable.video_play_button)
            } else {
                properties["event"] = "playVideo"
                binding.videoView.start()
                binding.closeIcon.setImageResource(R.drawable.btn_hv_player_pause_big)
                // Starting also hides the preview image in playIcon so the video itself is
                // visible.
                binding.playIcon.visibility = View.GONE
            }
            properties["ref"] = "a_feed_$feedPosition"
            properties["feed_id"] = feedId
            ApplicationService.sendDejavuTrackingNew(context, properties)
        }
        binding.imageView.setOnClickListener { v ->
            if (binding.videoView.volume == 0f) {
                binding.imageView.setImageResource(R.drawable.btn_ic_arrow_float_mute_info_on)
                binding.videoView.volume = 1f
            } else {
                binding.imageView.setImageResource(R.drawable.btn_ic_arrow_float_play_info_on)
                binding.videoView.volume = 0f
            }
        }
        binding.container.setOnClickListener {
            // Tapping the controls hides them at once and cancels the pending timed hide.
            binding.container.visibility = View.GONE
            coverCountView?.visibility = View.GONE
            handler.removeCallbacks(hidePreviewTask)
        }
    }

    /**
     * true puts the play image on closeIcon, false the pause image.
     */
    fun updatePlayIcon(binding: VideoItemBinding, showPlayButton: Boolean) {
        if (showPlayButton) {
            binding.closeIcon.setImageResource(R.drawable.video_play_button)
        } else {
            binding.closeIcon.setImageResource(R.drawable.btn_hv_player_pause_big)
        }
    }

    // Hides the video controls and the cover counter
    private class HidePreviewTask(private val binding: VideoItemBinding, private val adapter: CoverPagerAdapter) : Runnable {
        override fun run() {
            binding.container.visibility = View.GONE
            adapter.coverCountView?.visibility = View.GONE
        }
    }

    /**
     * Runs when the player is prepared; it replaces any countdown this page already had, then
     * ticks at once and every second after.
     */
    private fun startCountdown(binding: VideoItemBinding, timerState: TimerState) {
        binding.videoView.onVideoPrepared()
        val mainHandler = Looper.getMainLooper()
        val handler = CountdownHandler(binding, mainHandler)
        if (timerState.task != null) {
            // A task held in the TimerState is cancelled too, so an older countdown for this item
            // stops.
            timerState.task?.cancel()
        }
        countdownTimers.remove(binding.root)?.cancel()
        val timer = Timer()
        countdownTimers[binding.root] = timer
        timer.schedule(CountdownTask(handler), 0, 1000)

    }

    /**
     * Runs on the Timer's background thread and only posts an empty message, so CountdownHandler
     * reads the player and sets the label on the main thread.
     */
    private class CountdownTask(internal var countdownHandler: Handler) : TimerTask() {
        override fun run() {
            val msg = Message()
            countdownHandler.sendMessage(msg)
        }
    }

    // Shows the remaining playback time as mm:ss
    private class CountdownHandler(private val binding: VideoItemBinding, mainHandler: Looper) : Handler(mainHandler) {
        /**
         * Remaining time is duration minus position: 125000 − 20000 = 105000 ms gives time 105 s,
         * minutes 105 % 3600 / 60 = 1 and seconds 45, shown as "01:45"; whole hours drop out, so
         * 3725 s shows "02:05".
         */
        override fun handleMessage(msg: Message) {
            if ((binding.videoView.duration - binding.videoView.currentPosition) <= 0) {
                // Zero or negative remaining time shows "00:00".
                binding.titleView.text = "00:00"
            } else {
                val time = (binding.videoView.duration - binding.videoView.currentPosition) / 1000L
                val remaining = SpannableStringBuilder()
                val minuteSpan = SpannableString(String.format(Locale.getDefault(), "%02d", (time % 86400L) % 3600L / 60L).replace("-", ""))
                val secondSpan = SpannableString(String.format(Locale.getDefault(), "%02d", (time % 86400L) % 3600L % 60L).replace("-", ""))
                remaining.append("$minuteSpan:$secondSpan")
                binding.titleView.text = remaining
            }
        }
    }

    /**
     * Same height rule as CoverImageTarget, applied to a video page's preview bitmap, which is
     * drawn in playIcon; there is no GIF step.
     */
    private class CoverPreviewTarget(private val binding: VideoItemBinding, private val position: Int, private val adapter: CoverPagerAdapter) : CustomTarget<Bitmap>() {

        override fun onResourceReady(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {
            setPreviewAndResize(bitmap, glideAnimation)
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        fun setPreviewAndResize(bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?) {
            binding.playIcon.setImageBitmap(bitmap)
            if (position == 0) {
                val scale = (adapter.screenWidth - Utils.dpToPx(20f)) / bitmap.width
                binding.thumbView.layoutParams.height = (bitmap.height * scale).toInt()
                binding.playIcon.layoutParams.height = (bitmap.height * scale).toInt()
                binding.videoView.layoutParams.height = (bitmap.height * scale).toInt()
                binding.overlayLayout.layoutParams.height = (bitmap.height * scale).toInt()
                adapter.coverHeight = (bitmap.height * scale).toInt()
                adapter.applyPendingHeights()
            } else {
                if (adapter.coverHeight == 0) adapter.pendingHeightBindings.add(binding)
                adapter.setItemHeight(binding, adapter.coverHeight)
            }
        }
    }
}
