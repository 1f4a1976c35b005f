// Stand-in for SSPullToRefresh's SSPullToRefreshLayout (not served on Maven Central), built on AndroidX SwipeRefreshLayout.
package com.simform.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh container: the pull gesture, the spinner and setRefreshing come from SwipeRefreshLayout. The Lottie
 * animation name, its repeat settings and the refresh view's size are kept for the refresh header but the plain
 * spinner is shown.
 */
class SSPullToRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    enum class RepeatMode { RESTART, REPEAT, REVERSE }

    enum class RepeatCount { ONCE, INFINITE }

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private var lottieAnimationAsset: String? = null
    private var repeatMode: RepeatMode = RepeatMode.RESTART
    private var repeatCount: RepeatCount = RepeatCount.ONCE
    private var refreshViewParams: ViewGroup.LayoutParams? = null

    fun setLottieAnimation(assetFileName: String) {
        lottieAnimationAsset = assetFileName
    }

    fun setRepeatMode(mode: RepeatMode) {
        repeatMode = mode
    }

    fun setRepeatCount(count: RepeatCount) {
        repeatCount = count
    }

    fun setRefreshViewParams(params: ViewGroup.LayoutParams) {
        refreshViewParams = params
        // The spinner ends its pull at the refresh view's height.
        if (params.height > 0) setDistanceToTriggerSync(params.height)
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        super.setOnRefreshListener { listener.onRefresh() }
    }
}
