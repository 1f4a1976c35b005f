/*
 * Shows a YouTube video full screen for a video id passed in the launching intent. onCreate
 * inflates the binding, paints the status bar black, reads the id and then calls setupView, which
 * attaches a player listener. When the player reports ready, the listener loads the id from the
 * start. Any player error is logged and closes the activity. onDestroy releases the player view
 * before the superclass teardown.
 */
package com.dradadex.projectx.gallery

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.ActivityXprojYoutubePlayerBinding
import com.dradadex.projectx.utils.XLog
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class XProjYouTubeActivity : AppCompatActivity() {

    companion object {
        /**
         * Key of the intent string extra that onCreate reads the video id from.
         */
        const val const_youtube_video_Id = "youtube_video_Id"
    }

    private lateinit var binding: ActivityXprojYoutubePlayerBinding
    /**
     * Stays null when the intent lacks the extra, in which case onReady loads nothing and the
     * player stays empty.
     */
    private var youTubeVideoId: String? = null

    private fun initAndPlayVideoWithThirdPartyPlayer() {
        binding.xProjThirdPartyYouTubePlayerView.visibility = View.VISIBLE
        binding.xProjThirdPartyYouTubePlayerView.addYouTubePlayerListener(object :
            AbstractYouTubePlayerListener() {
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
                super.onError(youTubePlayer, error)
                XLog.e("XProjYouTubeActivity", "initAndPlayVideoWithThirdPartyPlayer, onError, error=${error}")
                // A player error ends the screen rather than leaving a broken player visible.
                finish()
            }

            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubeVideoId?.let { youTubeVideoId ->
                    youTubePlayer.loadVideo(youTubeVideoId, 0F)
                }
            }
        })
    }

    private fun setupView() {
        initAndPlayVideoWithThirdPartyPlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityXprojYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.apply {
            // Disable the translucent status feature.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Let the window draw the system bar backgrounds itself.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The status bar colour only takes effect because the window was told above to draw
            // system bar backgrounds and is no longer translucent.
            statusBarColor = ContextCompat.getColor(
                this@XProjYouTubeActivity,
                R.color.black
            )
        }

        // Read before setupView so the id is already set when the ready callback fires.
        intent?.let {
            youTubeVideoId = it.getStringExtra(const_youtube_video_Id)
        }

        XLog.i("XProjYouTubeActivity", "onCreate, youTubeVideoId=${youTubeVideoId}")
        setupView()
    }

    override fun onDestroy() {
        // binding is always initialized here because onCreate assigns it first; releasing before
        // super.onDestroy frees the player while the view still exists.
        binding.xProjThirdPartyYouTubePlayerView.release()
        XLog.i("XProjYouTubeActivity", "onDestroy")
        super.onDestroy()
    }
}
