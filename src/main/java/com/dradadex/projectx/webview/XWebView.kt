/*
 * A WebView that configures itself the same way in each of its three constructors. Each one syncs
 * cookies, sets the app user agent, turns on script, zoom and storage, installs the base chrome
 * and view clients and adds an app header. Every single-argument loadUrl then upgrades a leading
 * http to https and sends the collected headers. The client setters reject any client that does
 * not extend the base classes, so the inspection and permission handling in those clients stays
 * installed.
 */
package com.dradadex.projectx.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.utils.ProjectXInitializedManager

class XWebView : WebView {
  private val TAG = javaClass.simpleName
  /**
   * Filled by the constructors and addRequestHeader, then sent with every single-argument loadUrl.
   * Property initializers run before the constructor bodies, so the map already exists when they
   * write to it.
   */
  private val requestHeader = mutableMapOf<String, String>()

  constructor(context: Context) : super(context) {
    RetrofitManager.syncCookies(context)
    settings.userAgentString = ProjectXInitializedManager.userAgent
    settings.javaScriptEnabled = true // 支援js
    settings.pluginState = WebSettings.PluginState.ON // 支援播放插件
    //設置此属性，可任意比例縮放
    settings.useWideViewPort = true
    //自适应屏幕
    settings.loadWithOverviewMode = true
    settings.setSupportZoom(true)
    //設置是否出現縮放工具
    settings.builtInZoomControls = true
    //隱藏原生的縮放控件
    settings.displayZoomControls = false
    //縮放至屏幕的大小
    settings.defaultZoom = WebSettings.ZoomDensity.FAR
    settings.domStorageEnabled = true //設置適應Html5 的一些方法
    settings.databaseEnabled = true
    //開啟database storage API功能
    settings.javaScriptCanOpenWindowsAutomatically = true //允許js彈窗

    // These assignments go through the overridden setters below, which accept them because they
    // are the base types.
    webChromeClient = BaseWebChromeClient(context)
    webViewClient = BaseWebViewClient(context)
    requestHeader["kuo-app"] = "android"
  }

  /**
   * Keys already present are overwritten, kuo-app included. The headers apply only to later
   * loadUrl calls.
   */
  fun addRequestHeader(map: HashMap<String, String>) {
    for ((key, value) in map) {
      requestHeader.put(key, value)
    }
  }

  override fun loadUrl(url: String) {
    super.loadUrl(url.replaceFirst(Regex("^http://"), "https://"), requestHeader)
  }

  /**
   * A subclass of BaseWebChromeClient passes; any other client, null included, throws
   * IllegalArgumentException.
   */
  override fun setWebChromeClient(client: WebChromeClient?) {
    if (client is BaseWebChromeClient) {
      super.setWebChromeClient(client)
    } else {
      throw IllegalArgumentException("your WebChromeClient are not extends BaseWebChromeClient")
    }
  }

  override fun setWebViewClient(client: WebViewClient) {
    if (client is BaseWebViewClient) {
      super.setWebViewClient(client)
    } else {
      throw IllegalArgumentException("your WebviewClient are not extends BaseWebviewClient")
    }
  }

  /**
   * Same setup as the first constructor, in the form used when the view is inflated from layout
   * attributes.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    RetrofitManager.syncCookies(context)
    settings.userAgentString = ProjectXInitializedManager.userAgent
    settings.javaScriptEnabled = true // 支援js
    settings.pluginState = WebSettings.PluginState.ON // 支援播放插件
    //設置此属性，可任意比例縮放
    settings.useWideViewPort = true
    //自适应屏幕
    settings.loadWithOverviewMode = true
    settings.setSupportZoom(true)
    //設置是否出現縮放工具
    settings.builtInZoomControls = true
    //隱藏原生的縮放控件
    settings.displayZoomControls = false
    //縮放至屏幕的大小
    settings.defaultZoom = WebSettings.ZoomDensity.FAR
    settings.domStorageEnabled = true //設置適應Html5 的一些方法
    settings.databaseEnabled = true
    //開啟database storage API功能
    settings.javaScriptCanOpenWindowsAutomatically = true //允許js彈窗

    webChromeClient = BaseWebChromeClient(context)
    webViewClient = BaseWebViewClient(context)
    requestHeader["kuo-app"] = "android"
  }
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr) {
    RetrofitManager.syncCookies(context)
    settings.userAgentString = ProjectXInitializedManager.userAgent
    settings.javaScriptEnabled = true // 支援js
    settings.pluginState = WebSettings.PluginState.ON // 支援播放插件
    //設置此属性，可任意比例縮放
    settings.useWideViewPort = true
    //自适应屏幕
    settings.loadWithOverviewMode = true
    settings.setSupportZoom(true)
    //設置是否出現縮放工具
    settings.builtInZoomControls = true
    //隱藏原生的縮放控件
    settings.displayZoomControls = false
    //縮放至屏幕的大小
    settings.defaultZoom = WebSettings.ZoomDensity.FAR
    settings.domStorageEnabled = true //設置適應Html5 的一些方法
    settings.databaseEnabled = true
    //開啟database storage API功能
    settings.javaScriptCanOpenWindowsAutomatically = true //允許js彈窗

    webChromeClient = BaseWebChromeClient(context)
    webViewClient = BaseWebViewClient(context)
    requestHeader["kuo-app"] = "android"
  }
}
