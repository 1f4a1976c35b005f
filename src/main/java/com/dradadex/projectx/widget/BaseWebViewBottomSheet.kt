/*
 * Builds its whole view in code: a centred title above a WebView that fills the rest. The caller
 * sets the title and url arguments, and may call setScreenHeightScale before the sheet shows. A
 * share of zero or less leaves the layout at MATCH_PARENT and the dialog's default behaviour.
 */
package com.dradadex.projectx.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing one web page (argument "url") under a title (argument "title"), e.g. the
 * notices of the checkout's price lines. setScreenHeightScale gives its height as a share of the screen.
 */
class BaseWebViewBottomSheet : BottomSheetDialogFragment() {
    /**
     * This is a plain field, not an argument or saved state, so a sheet re-created by the fragment
     * manager starts again at 0.
     */
    private var screenHeightScale = 0f

    fun setScreenHeightScale(scale: Float) {
        screenHeightScale = scale
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Example: a heightPixels of 2000 with a scale of 0.6 gives a 1200 px sheet.
        val height = if (screenHeightScale > 0f) (resources.displayMetrics.heightPixels * screenHeightScale).toInt()
        else ViewGroup.LayoutParams.MATCH_PARENT
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            addView(TextView(context).apply {
                text = arguments?.getString("title")
                gravity = Gravity.CENTER
                textSize = 16f
                setPadding(0, 32, 0, 32)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(WebView(context).apply {
                webViewClient = WebViewClient()
                // A null or blank url leaves the page empty. The plain WebViewClient loads
                // followed links inside this view.
                arguments?.getString("url")?.takeIf { it.isNotBlank() }?.let { loadUrl(it) }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onStart() {
        super.onStart()
        if (screenHeightScale > 0f) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                // The peek height repeats the layout height, and the expanded state opens the
                // sheet at that height at once.
                peekHeight = (resources.displayMetrics.heightPixels * screenHeightScale).toInt()
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
