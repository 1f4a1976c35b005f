package kuo.android.app.page.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.dradadex.projectx.api.RetrofitManager
import kuo.android.app.utils.IntentKeys

/** A web page as a tab (the review feed): loads the URL argument; links open in the same view. */
class WebviewFragment : Fragment() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // the shop's own pages (the points overview) need the member's session, as the shop module's web views do
            RetrofitManager.syncCookies(inflater.context)
            arguments?.getString(IntentKeys.URL)?.let { loadUrl(it) }
        }

    /** Back goes to the previous web page first; true when there is none and the page may close. */
    fun canCloseOnBack(): Boolean {
        val web = view as? WebView ?: return true
        if (web.canGoBack()) web.goBack() else return true
        return false
    }
}
