/*
 * Groups the previous, current and next window indices with the current CouponConfig window.
 */
package app.player

import app.config.CouponConfig

data class WindowInfo(
        val previousWindowIndex: Int,
        val currentWindowIndex: Int,
        val nextWindowIndex: Int,
        val currentWindow: CouponConfig.Window
)
