package app.video.config

import com.devbrackets.android.exomedia.core.video.scale.ScaleType
import com.devbrackets.android.exomedia.ui.widget.controls.f_2
import playerconfig.DefaultPlayerConfigProvider
import playerconfig.PlayerConfigProvider

/**
 * An object used to hold the video view properties
 */
data class VideoViewAttributes(
    val useTextureViewBacking: Boolean = false,
    val scaleType: ScaleType? = null,
    val measureBasedOnAspectRatio: Boolean = false,
    val playerConfigProvider: PlayerConfigProvider = DefaultPlayerConfigProvider(),
    val videoControlsProvider: f_2 = f_2()
)
