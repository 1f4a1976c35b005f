/*
 * Shows a live-stream header above a list of stream blocks, fills the list from an asynchronous
 * load, and keeps the header in step with socket events. onCreateView inflates the list layout,
 * nests the player layout in its container, reads deep-link arguments and calls setupViews, which
 * clears the block list and starts loadData. When a result arrives, setupAdapter appends it, and
 * setupList styles the header, plays the stream or hides the header, then registers and connects
 * socket listeners on the socket stored in MainActivityNew. Start, stop and count events are moved
 * to the UI thread and edit the first sticky block and the header views. Results from launched
 * activities resume, seek or restart the video, or show a cover or banner while the FloatingWindow
 * service runs.
 */
package app.livestream

import com.dradadex.projectx.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LivePlayerBinding
import app.databinding.LiveVideoListBinding
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener
import com.devbrackets.android.exomedia.listener.OnCompletionListener
import com.devbrackets.android.exomedia.listener.OnErrorListener
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.devbrackets.android.exomedia.core.video.scale.ScaleType
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import io.socket.client.IO
import io.socket.emitter.Emitter
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.base.ActionBarControlFragment
import kuo.android.app.model.LiveStreamBlock
import kuo.android.app.model.LiveStreamList
import kuo.android.app.page.livestream.LiveHistoryStreamActivity
import kuo.android.app.page.livestream.LiveHistoryStreamWebviewYoutubeActivity
import kuo.android.app.page.livestream.LiveStreamerIntroActivity
import kuo.android.app.page.livestream.LiveStreamingActivityNew
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.service.FloatingWindow
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.NetworkType
import kuo.android.app.utils.ImageLoaderHolder
import kuo.android.app.utils.callback.CouponsCallback
import org.json.JSONObject

class LiveStreamFragment : ActionBarControlFragment() {
    /**
     * Player header binding, inflated once into binding.container and kept when the view is
     * created again.
     */
    private var contentBinding: LivePlayerBinding? = null
    /**
     * Size of blockList just before the newest result is appended. It only reaches the adapter
     * when the adapter is first built.
     */
    private var itemCount: Int = 0
    private var adapter: LiveStreamListAdapter? = null
    /**
     * Latest non-null load result. Most uses dereference it with !!, so they depend on loadData
     * having delivered a result first.
     */
    private var liveStreamList: LiveStreamList? = null
    /**
     * Shared by reference with the adapter. setupViews empties it and setupAdapter appends to it,
     * so the adapter sees both changes without being rebuilt.
     */
    private var blockList: ArrayList<Any>? = null

    private var layoutManager: LinearLayoutManager? = null
    /**
     * The YouTube release branches need this to be non-null and stateTracker to report PLAYING.
     */
    private var youTubeHolder: YouTubePlayer? = null

    /**
     * First sticky block of the latest load. Socket start and stop events compare its
     * live_video_id with the list's first entry.
     */
    private var currentBlock: LiveStreamBlock? = null

    /**
     * Set by releaseResources so onDestroy releases only once.
     */
    private var released: Boolean = false

    /**
     * Kept so the next setupViews can remove the old listener before adding a new one; otherwise
     * each refresh would stack another pause/resume handler.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Written in onPause and read, then cleared, in onResume.
     */
    private var pausedWhilePlaying: Boolean = false

    /**
     * The same instances are later passed to off(), so only these handlers are detached from the
     * shared socket.
     */
    private var startListener: Emitter.Listener? = null
    private var stopListener: Emitter.Listener? = null
    private var countListener: Emitter.Listener? = null

    /**
     * Deep-link flags taken from the arguments. setupList uses them together with videoId once,
     * then resets them.
     */
    private var fromLiveList = false
    private var fromLiveTrailer = false
    private var binding: LiveVideoListBinding? = null


    private val logTag: String = LiveStreamFragment::class.java.simpleName

    private val stateTracker: YouTubePlayerTracker = YouTubePlayerTracker()

    private val screenOrientation: Int = 1

    private var videoId: String = ""

    /**
     * Stops the ExoMedia video, releases the YouTube view and detaches the socket listeners. The
     * socket connection itself is not closed here.
     */
    private fun releaseResources() {
        Logger.error(logTag, "releaseResources")
        released = true
        contentBinding?.liveVideo?.stop()
        contentBinding?.youtubePlayer?.release()
        disconnectSocketEvents()
    }

    /**
     * Runs on first view creation and on every pull-to-refresh. Each call installs a new layout
     * manager and starts a fresh load.
     */
    private fun setupViews() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.recyclerView?.setLayoutManager(layoutManager)
        scrollListener?.let { binding?.recyclerView?.removeOnScrollListener(it) }
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Image loading pauses while the list is dragged or settling and resumes when it
                // is idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Logger.error(logTag, "pause")
                    ImageLoaderHolder.getImageLoader().pause()
                } else {
                    Logger.error(logTag, "resume")
                    ImageLoaderHolder.getImageLoader().resume()
                }
            }
        }.also { scrollListener = it })

        // The same list is emptied on each call, so a refresh starts from empty before loadData
        // appends the result.
        if (blockList == null) blockList = arrayListOf() else blockList?.clear()
        // Lets an existing adapter drop its rows while the new load is in flight.
        adapter?.notifyDataSetChanged()

        setActionBar()
        loadData()
        binding?.fab?.setOnClickListener {
            val intent = Intent(context, MainActivityNew::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The activity starts this, not the fragment, so any result goes to the activity.
            requireActivity().startActivityForResult(intent, 0)
        }
    }

    /**
     * Hidden when hosted by MainActivityNew; otherwise the back item finishes the host. The layout
     * must contain R.id.actionBar or the !! throws.
     */
    private fun setActionBar() {
        val view = binding?.root?.findViewById<View>(R.id.actionBar)!!
        if (activity is MainActivityNew) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        val backView = view.findViewById<TextView>(R.id.actionBarBack)
        ApplicationService.setIconText(backView, "回首頁")
        backView.setOnClickListener { activity?.finish() }
        view.findViewById<TextView>(R.id.actionBarTitle).text = "直播專區"
        view.findViewById<TextView>(R.id.actionBarRight).text = ""
    }

    /**
     * The refresh spinner stops before anything else, even when the result is null. A null result
     * or a detached fragment leaves blockList empty and the adapter untouched.
     */
    private fun loadData() {
        LiveStreamList.load(object : CouponsCallback<LiveStreamList?> {
            override fun onResult(result: LiveStreamList?) {
                getListBinding()?.swipeRefresh?.isRefreshing = false
                if (result == null || !isAdded) {
                    return
                }
                liveStreamList = result
                // With no sticky blocks, currentBlock keeps whatever an earlier load set.
                if (liveStreamList?.liveHistoryStickyBlocks?.size!! > 0) {
                    currentBlock = liveStreamList!!.liveHistoryStickyBlocks[0]
                }
                initAdapter()
            }
        }, context)
    }

    /**
     * 停止播放並顯示封面
     */
    private fun showCover() {
        // The YouTube view is released only while the tracker reports PLAYING.
        if (contentBinding?.youtubePlayer != null && youTubeHolder != null && stateTracker.state == PlayerConstants.PlayerState.PLAYING) {
            contentBinding?.playerOverlay?.visibility = View.GONE
            contentBinding?.youtubePlayer?.release()
        }
        contentBinding?.liveVideo?.takeIf { it.isPlaying }?.stop()
        contentBinding?.videoLayout?.visibility = View.INVISIBLE
        contentBinding?.coverLayout?.visibility = View.VISIBLE
        if (LiveStreamingActivityNew.coverUrl.startsWith("https:").not()) {
            LiveStreamingActivityNew.coverUrl = "https:" + LiveStreamingActivityNew.coverUrl
        }
        ImageLoaderHolder.getImageLoader().displayImage(LiveStreamingActivityNew.coverUrl, contentBinding?.coverImage, LiveListAdapter.displayOptions2)
    }

    /**
     * 顯示直播：wifi 且沒有浮動視窗時播放直播影片，否則顯示封面
     */
    private fun playLiveStream() {
        // Makes the header visible and clickable; a tap opens LiveStreamingActivityNew with
        // request code 1, and onActivityResult handles its return. Then it either plays the stream
        // inline or falls back to showCover.
        Logger.error(logTag, "setLiveVideoOrCover")
        contentBinding?.youtubePlayer?.visibility = View.GONE
        contentBinding?.playerOverlay?.visibility = View.GONE
        contentBinding?.root?.visibility = View.VISIBLE
        contentBinding?.root?.setOnClickListener {
            MyBaseAppCompatActivity.logEvent("a_liveList_onAir")
            ApplicationService.trackEvent(
                getString(R.string.liveEventCategory),
                "點擊video icon",
                "直播預告頁_現正上映",
                null
            )
            val intent = Intent(context, LiveStreamingActivityNew::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivityForResult(intent, 1)
        }
        contentBinding?.liveTitle?.text = "現正直播中"
        contentBinding?.liveBadge?.text = "直播"
        // The badge fades between alpha 0.3 and 1.0 over 1200 ms, reversing without end.
        val anim = AlphaAnimation(0.3f, 1.0f)
        anim.duration = 1200
        anim.startOffset = 20
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE
        contentBinding?.liveBadge?.startAnimation(anim)

        // Any earlier playback is stopped before choosing between video and cover.
        contentBinding?.liveVideo?.takeIf { it.isPlaying }?.stop()
        if (contentBinding?.youtubePlayer != null && youTubeHolder != null && stateTracker.state == PlayerConstants.PlayerState.PLAYING) {
            contentBinding?.youtubePlayer?.release()
        }
        // Inline playback needs Wi-Fi and no running FloatingWindow service; any other case shows
        // the cover.
        if (NetworkType.getType(context) == NetworkType.WIFI &&
            !ApplicationService.isServiceRunning(context, FloatingWindow::class.java)
        ) {
            Logger.debug(logTag, "wifi")
            contentBinding?.videoLayout?.visibility = View.VISIBLE
            contentBinding?.coverLayout?.visibility = View.INVISIBLE
            Logger.error(logTag, "urlStream : ${LiveStreamingActivityNew.streamUrl}")
            // Uses the static streamUrl, which the start_stream event can overwrite.
            contentBinding?.liveVideo?.setMedia(Uri.parse(LiveStreamingActivityNew.streamUrl))
            contentBinding?.liveVideo?.setMeasureBasedOnAspectRatioEnabled(false)
            contentBinding?.liveVideo?.setScaleType(ScaleType.FIT_CENTER)
            contentBinding?.liveVideo?.setOnPreparedListener { onPlayerPrepared() }
            contentBinding?.liveVideo?.setOnErrorListener(object : OnErrorListener {
                override fun onError(e: Exception?): Boolean {
                    Logger.error(logTag, "onError")
                    e?.printStackTrace()
                    return false
                }
            })
            contentBinding?.liveVideo?.setOnBufferUpdateListener(object : OnBufferUpdateListener {
                override fun onBufferingUpdate(percent: Int) {
                }
            })
            contentBinding?.liveVideo?.setOnCompletionListener(object : OnCompletionListener {
                override fun onCompletion() {
                    Logger.error(logTag, "onCompletion")
                }
            })
        } else {
            showCover()
        }
    }

    /**
     * Playback starts with volume set to 0.
     */
    private fun onPlayerPrepared() {
        Logger.error(logTag, "onPrepared")
        contentBinding?.liveVideo?.onVideoPrepared()
        contentBinding?.liveVideo?.volume = 0f
        contentBinding?.liveVideo?.start()
    }

    /**
     * 直播開始時把目前直播加到列表第一筆，再顯示直播
     */
    private fun addStartedBlock() {
        // Checking currentBlock first matters, because it is only assigned after liveStreamList,
        // so the !! uses after it see a loaded list. With sticky ids [B, C] and currentBlock A the
        // list becomes [A, B, C]; if the first entry is already A, or the list is empty, nothing
        // is inserted. The stream is played in every case.
        if (currentBlock != null && liveStreamList!!.liveHistoryStickyBlocks.size > 0 &&
            liveStreamList!!.liveHistoryStickyBlocks[0]!!.live_video_id != currentBlock!!.live_video_id
        ) {
            liveStreamList?.liveHistoryStickyBlocks?.add(0, currentBlock!!)
            adapter?.notifyDataSetChanged()
        }
        playLiveStream()
    }

    /**
     * 停止播放並顯示目前直播的 banner
     */
    private fun showBanner() {
        // Same teardown as showCover, but the image comes from currentBlock's banner and not from
        // coverUrl.
        if (contentBinding?.youtubePlayer != null && youTubeHolder != null && stateTracker.state == PlayerConstants.PlayerState.PLAYING) {
            contentBinding?.playerOverlay?.visibility = View.GONE
            contentBinding?.youtubePlayer?.release()
        }
        contentBinding?.liveVideo?.takeIf { it.isPlaying }?.stop()
        contentBinding?.videoLayout?.visibility = View.INVISIBLE
        contentBinding?.coverLayout?.visibility = View.VISIBLE
        // Applies the same scheme prefix as showCover, written back into currentBlock's header.
        // Nothing more is done when currentBlock is null.
        if (currentBlock == null) return
        if (currentBlock!!.liveStreamBlockHeader.banner_src.startsWith("https:").not())
            currentBlock!!.liveStreamBlockHeader.banner_src =
                "https:${currentBlock!!.liveStreamBlockHeader.banner_src}"
        ImageLoaderHolder.getImageLoader().displayImage(
            currentBlock!!.liveStreamBlockHeader.banner_src,
            contentBinding?.coverImage,
            LiveListAdapter.displayOptions2
        )
    }

    /**
     * setupList calls this on every load, so listeners left from an earlier call are detached
     * before new ones are created. Socket callbacks touch views only through runOnUiThread.
     */
    private fun registerSocketEvents() {
        try {
            if (startListener != null) disconnectSocketEvents()
            startListener = Emitter.Listener { args ->
                Logger.error(logTag, "start_stream : ${args[0]}")

                try {
                    // optString gives an empty string for a missing key. A payload that is not a
                    // JSONObject throws here and is caught, which keeps the previous URLs, and
                    // addStartedBlock still runs.
                    LiveStreamingActivityNew.coverUrl =
                        (args[0] as JSONObject).optString("cover")
                    LiveStreamingActivityNew.streamUrl =
                        (args[0] as JSONObject).optString("content")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Nothing happens once the fragment has no activity.
                activity?.runOnUiThread { addStartedBlock() }
            }

            stopListener = Emitter.Listener {
                Logger.error(logTag, "stop_stream")

                activity?.runOnUiThread { removeStoppedBlock() }
            }

            countListener = Emitter.Listener { args ->
                if (args.isNotEmpty()) {
                    // String payloads are logged, but showLiveCount ignores them.
                    val logStr: String = if (args[0] is String) {
                        args[0] as String
                    } else {
                        (args[0] as JSONObject).toString()
                    }
                    Logger.error(logTag, "live_count event : " + logStr)
                    activity?.runOnUiThread { showLiveCount(args) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * registerSocketEvents must run first so the three listeners exist. The socket is created
     * lazily in the static MainActivityNew.socket and connected only if it isn't already
     * connected.
     */
    private fun connectSocket() {
        Logger.error(logTag, "connectSocket")
        try {
            if (MainActivityNew.socket == null) {
                MainActivityNew.socket = IO.socket(ApplicationService.socketUrl)
            }
            MainActivityNew.socket!!
                .on("start_stream", startListener)
                .on("stop_stream", stopListener)
                .on("live_count", countListener)
            if (!MainActivityNew.socket!!.connected()) {
                MainActivityNew.socket!!.connect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MainActivityNew.socket!!.disconnect()
        }
    }

    /**
     * 直播結束時，若列表第一筆是目前直播就移除並隱藏直播區
     */
    private fun removeStoppedBlock() {
        // Removes the first sticky block only when its id matches currentBlock. For example, [A,
        // B] with currentBlock A becomes [B] and the header is hidden; if the first entry is B,
        // nothing changes.
        if (currentBlock != null && liveStreamList!!.liveHistoryStickyBlocks.size > 0 && liveStreamList!!.liveHistoryStickyBlocks.size > 0 && liveStreamList!!.liveHistoryStickyBlocks[0]!!.live_video_id == currentBlock!!.live_video_id) {
            liveStreamList?.liveHistoryStickyBlocks?.removeAt(0)
            adapter?.notifyDataSetChanged()

            contentBinding?.root?.visibility = View.GONE
        }
    }

    private fun showLiveCount(args: Array<out Any?>) {
        // A payload that is not a JSONObject leaves the count as it was.
        val payload = args[0] as? JSONObject ?: return
        contentBinding?.liveCount?.text = payload.optString("content")
        contentBinding?.liveCount?.visibility = View.VISIBLE
    }

    private fun setupAdapter() {
        Logger.debug(
            logTag,
            "setupAdapter liveTrailerBlocks size : ${liveStreamList!!.liveTrailerBlocks.size}"
        )

        // On the first load blockList is empty, so itemCount is 0. The whole LiveStreamList is
        // then added as one element.
        itemCount = blockList!!.size
        blockList?.add(liveStreamList!!)

        Logger.error(
            logTag,
            "streamList liveTrailerBlocks : ${liveStreamList!!.liveTrailerBlocks.size}"
        )
        Logger.error(
            logTag,
            "streamList liveHistoryStickyBlocks : ${liveStreamList!!.liveHistoryStickyBlocks.size}"
        )
        Logger.error(
            logTag,
            "streamList liveHistorySmallBlocks : ${liveStreamList!!.liveHistorySmallBlocks.size}"
        )


        // Later loads reuse this adapter and only refill the shared blockList.
        if (adapter == null) {
            Logger.debug(logTag, "mAdapter == null")

            adapter = LiveStreamListAdapter(context, blockList, null, itemCount)
        }

        setupList()
    }

    /**
     * Runs after each successful load. Setting the adapter again makes the RecyclerView rebind the
     * refilled list.
     */
    private fun setupList() {
        Logger.error(logTag, "setupList")

        binding?.recyclerView?.setAdapter(adapter)
        binding?.recyclerView?.setNestedScrollingEnabled(false)
        binding?.recyclerView?.setVisibility(View.VISIBLE)

        contentBinding?.sectionTitle?.typeface = ApplicationService.getTypeface()
        contentBinding?.sectionTitle?.text = getString(R.string.liveSectionTitle)

        contentBinding?.liveCount?.typeface = ApplicationService.getTypeface()

        contentBinding?.liveTag?.setStrokeWidth(2)
        contentBinding?.liveTag?.setStrokeColor(resources.getColor(R.color.liveTagStroke))
        contentBinding?.liveTag?.solidColor = resources.getColor(R.color.liveTagSolid)
        contentBinding?.liveTag?.typeface = ApplicationService.getTypeface()
        contentBinding?.liveTag?.text = getString(R.string.liveTagText)

        // After onActivityResult seeks, playback resumes with volume 0.
        contentBinding?.liveVideo?.setOnSeekCompletionListener(object : OnSeekCompletionListener {
            override fun onSeekComplete() {
                getPlayerBinding()?.liveVideo?.start()
                getPlayerBinding()?.liveVideo?.volume = 0f
            }
        })

        // The header is shown only when MainActivityNew reports a live stream and streamUrl is
        // non-empty.
        if (MainActivityNew.isLiveStreaming()) {
            if ("" != LiveStreamingActivityNew.streamUrl) {
                playLiveStream()
            } else {
                contentBinding?.root?.visibility = View.GONE
            }
        } else {
            contentBinding?.root?.visibility = View.GONE
        }

        registerSocketEvents()
        connectSocket()

        // The deep link is followed at most once. The flags and videoId are reset even when no
        // matching block is found, so a refresh does not open it again.
        if (fromLiveTrailer && "" != videoId) {
            val video = liveStreamList!!.findTrailerBlock(videoId)
            if (video != null) {
                val intent = Intent(context, LiveStreamerIntroActivity::class.java)
                intent.putExtra("liveStreamBlock", video)
                startActivityForResult(intent, 0)
            }
            fromLiveTrailer = false
            videoId = ""
        } else if (fromLiveList && "" != videoId) {
            val video = liveStreamList!!.findHistoryBlock(videoId)
            if (video != null) {
                val intent: Intent
                // A non-empty youtube_id opens the web YouTube page; otherwise the plain player
                // gets videoUrl. Both use the "urlStream" extra.
                if ("" != video.youtube_id) {
                    intent = Intent(context, LiveHistoryStreamWebviewYoutubeActivity::class.java)
                    intent.putExtra("urlStream", video.youtube_id)
                } else {
                    intent = Intent(context, LiveHistoryStreamActivity::class.java)
                    intent.putExtra("urlStream", video.videoUrl)
                }

                intent.putExtra("items", video.items)
                intent.putExtra("title", video.liveStreamBlockHeader.name)
                intent.putExtra("intro", video.intro)
                intent.putExtra("videoType", "live_list_deeplink_hot_video")
                startActivityForResult(intent, 0)
            }
            fromLiveList = false
            videoId = ""
        }


        // Shows the container again after onRefresh hid it.
        binding?.container?.visibility = View.VISIBLE
    }

    private fun initAdapter() {
        setupAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.debug(logTag, "onActivityCreated")
    }

    /**
     * Request code 0 comes from the intro and history screens this fragment opens, and 1 comes
     * from LiveStreamingActivityNew.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MyBaseAppCompatActivity.setCurrentPage("live")

        super.onActivityResult(requestCode, resultCode, data)
        Logger.debug(logTag, "resultCode :$resultCode")
        if (requestCode == 0) {
            Logger.error(logTag, "live_video.start()")
            if (ApplicationService.isServiceRunning(
                    context,
                    FloatingWindow::class.java
                )
            ) showBanner() else {
                var seeked = false
                // It seeks only when the result carries a non-zero seekTime and its "video_url"
                // equals the current media URI. For example, seekTime 45000 with a matching URL
                // calls seekTo(45000), and the seek listener then starts playback; otherwise
                // start() runs.
                if (data != null && data.getLongExtra("seekTime", 0) != 0L) {
                    if (getPlayerBinding()?.liveVideo?.mediaItem?.uri != null) {
                        if (getPlayerBinding()?.liveVideo?.mediaItem?.uri
                                ?.toString() == data.getStringExtra(("video_url"))
                        ) {
                            Logger.error(
                                logTag,
                                "seekTo : " + data.getLongExtra("seekTime", 0)
                            )
                            getPlayerBinding()?.liveVideo?.seekTo(
                                data.getLongExtra(
                                    "seekTime",
                                    0
                                )
                            )
                            seeked = true
                        }
                    }
                }
                if (!seeked) {
                    getPlayerBinding()?.liveVideo?.start()
                }
            }
        }
        if (requestCode == 1) {
            if (ApplicationService.isServiceRunning(
                    context,
                    FloatingWindow::class.java
                )
            ) showCover() else {
                // While the FloatingWindow service runs, the cover is shown; otherwise the video
                // restarts.
                getPlayerBinding()?.liveVideo?.restart()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.debug(logTag, "on create view")

        // Both bindings are inflated only when null, so a recreated view reuses the earlier views.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_live_list, container, false
            )
        }
        if (contentBinding == null) {
            // Attached into binding.container, so hiding the container also hides the header.
            contentBinding = LivePlayerBinding.inflate(inflater, binding?.container, true)
        }

        contentBinding?.playerOverlay?.isClickable = true

        ApplicationService.sendScreenView(resources.getString(R.string.liveScreenName))

        // Missing arguments mean no deep link: an empty id and both flags false.
        videoId = arguments?.getString(IntentKeys.VIDEO_ID) ?: ""
        fromLiveList = arguments?.getBoolean(IntentKeys.FROM_LIVE_LIST_LIVE) ?: false
        fromLiveTrailer = arguments?.getBoolean(IntentKeys.FROM_LIVE_LIST_TRAILER) ?: false

        Logger.error(
            logTag,
            "videoId: $videoId, fromLiveListLive: $fromLiveList, fromLiveListTrailor: $fromLiveTrailer"
        )

        setupViews()


        binding?.swipeRefresh?.setOnRefreshListener({ onRefresh() })

        return binding?.root
    }

    /**
     * The container stays hidden until setupList runs again for the new result.
     */
    private fun onRefresh() {
        binding?.container?.visibility = View.GONE

        setupViews()
    }

    override fun onDestroy() {
        if (!released) {
            releaseResources()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug(logTag, "onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        // Recorded before pausing, because pause() makes isPlaying false.
        pausedWhilePlaying = getPlayerBinding()?.liveVideo?.isPlaying == true
        getPlayerBinding()?.liveVideo?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Only a video still shown is started again; a cover put up meanwhile stays.
        if (pausedWhilePlaying && contentBinding?.videoLayout?.visibility == View.VISIBLE) {
            getPlayerBinding()?.liveVideo?.start()
        }
        pausedWhilePlaying = false
    }

    override fun onStart() {
        super.onStart()
        Logger.debug(logTag, "onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug(logTag, "onStop")
    }

    fun getPlayerBinding(): LivePlayerBinding? {
        return contentBinding
    }

    fun getListBinding(): LiveVideoListBinding? {
        return binding
    }

    /**
     * Public so callers outside the fragment can detach it. off() removes only these three
     * listeners, and any exception is printed and swallowed.
     */
    fun disconnectSocketEvents() {
        try {
            if (MainActivityNew.socket != null) {
                Logger.error(logTag, "offSocketEvents")
                val socket = MainActivityNew.socket!!
                socket
                    .off("start_stream", startListener)
                    .off("stop_stream", stopListener)
                    .off("live_count", countListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
