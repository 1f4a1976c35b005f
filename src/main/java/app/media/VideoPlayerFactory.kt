/*
 * Decides whether the current device should use NativeVideoPlayer, and builds that player.
 * usesNativePlayer lowercases Build.MANUFACTURER and looks it up in deviceRules. A maker found
 * there either accepts all of its models or only the device names it lists, and a maker with no
 * rule gives false.
 */
package app.media

import android.os.Build
import com.devbrackets.android.exomedia.fallback.video.NativeVideoPlayer
import java.util.Locale

/**
 * Creates the native video player and tells whether the current device should use it.
 */
open class VideoPlayerFactory {

    /**
     * Device compatibility rules
     */
    data class DeviceModels(
        val models: Set<String> = emptySet(),
        val allModels: Boolean = false,
    )

    private val deviceRules = mapOf(
        "amazon" to DeviceModels(allModels = true),
    )

    open fun createPlayer(config: D4.b_2, surface: B4.b_2): com.devbrackets.android.exomedia.core.video.a_2 {
        return NativeVideoPlayer(config, surface)
    }

    open fun usesNativePlayer(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val rules = deviceRules[manufacturer] ?: return false

        if (rules.allModels) return true

        val deviceName = Build.DEVICE.lowercase(Locale.ROOT)
        return deviceName in rules.models
    }
}
