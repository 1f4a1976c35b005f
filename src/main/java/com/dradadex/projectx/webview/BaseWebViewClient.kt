/*
 * Hooks into page loading for a WebView. After each page finishes, it injects a script that hides
 * parts of the page, and it cancels every load that hits a certificate error. It also checks each
 * navigation through BaseWebViewInspectorImp, which can take the link out of the WebView and act
 * on it natively instead.
 */
package com.dradadex.projectx.webview

import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dradadex.projectx.utils.XLog

open class BaseWebViewClient(val context: Context) : WebViewClient() {
  private val TAG = javaClass.simpleName

  override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
    super.doUpdateVisitedHistory(view, url, isReload)
  }

  override fun onPageFinished(view: WebView, url: String) {
    super.onPageFinished(view, url)
    // The script hides the matching section and gives its parent a 15px top margin. When the user
    // agent contains neither chrome nor android, it also hides the launcher element, whether that
    // is present at once or added later by a DOM mutation, and stops observing once it is hidden.
    // The callback is null, so the script's result is discarded.
    view.evaluateJavascript(
        """(function () {
  var menu = document.querySelector(
    "section.relative.flex.w-full.flex-col.mb-6.pb-6"
  );
  if (menu) {
    menu.style.display = "none";
    menu.parentElement.style.marginTop = "15px";
  }

  var userAgent = window.navigator.userAgent.toLocaleLowerCase();
  if (userAgent.includes("chrome") || userAgent.includes("android")) {
    return;
  }
  var observer = new MutationObserver(function (mutations) {
    mutations.forEach(function (mutation) {
      if (mutation.addedNodes) {
        var intercomApp = document.querySelector(
          "div.intercom-lightweight-app-launcher.intercom-launcher"
        );
        if (intercomApp) {
          intercomApp.style.display = "none";
          observer.disconnect();
        }
      }
    });
  });

  observer.observe(document.body, { childList: true, subtree: true });

  var initialIntercomApp = document.querySelector(
    "div.intercom-lightweight-app-launcher.intercom-launcher"
  );
  if (initialIntercomApp) {
    initialIntercomApp.style.display = "none";
    observer.disconnect();
  }
})();""",
        null
    )
  }

  override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {

    // Logs here, then cancels the load. Codes not listed in the when below get no extra message.
    XLog.e(TAG, "error.primaryError : " + error.getPrimaryError())
    when (error.primaryError) {
      SslError.SSL_NOTYETVALID -> {
        XLog.e(TAG, "The certificate is not yet valid.")
      }
      SslError.SSL_EXPIRED -> XLog.e(TAG, "The certificate has expired.")
      SslError.SSL_UNTRUSTED -> XLog.e(TAG, "The certificate authority is not trusted.")
      SslError.SSL_IDMISMATCH -> XLog.e(TAG, "The certificate Hostname mismatch.")
    }
    handler.cancel()
  }

  /**
   * Both overloads share this flow. A URL the inspector classifies stops the current load, has its
   * action run and returns true, so the WebView does not load it. An unclassified URL returns
   * false and loads normally.
   */
  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    val inspector = BaseWebViewInspectorImp(url)
    if (inspector.isInspect()) {
      stopWebviewLoading(view)
      inspector.uriDoAction(context)
      return true
    }
    return false
  }

  fun stopWebviewLoading(webview: WebView) {
    webview.stopLoading()
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    val url = request.url
    // A request with no URL is left to the WebView.
    if (url == null) return false

    val stringUrl = url.toString()
    val inspector = BaseWebViewInspectorImp(stringUrl)
    if (inspector.isInspect()) {
      stopWebviewLoading(view)
      inspector.uriDoAction(context)
      return true
    }
    return false
  }
}
