/*
 * Classifies a URL that a WebView is about to open and performs a native action for it. parseUri
 * works out the class once, into inspectAction; isInspect reports whether any class matched, and
 * uriDoAction dispatches on it to start an activity, finish the activity or hand off a deep link.
 * Failures while starting an activity are only printed, so the page stays where it was.
 */
package com.dradadex.projectx.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.getQueryParameterPreventOpaque
import com.dradadex.projectx.utils.ProjectXInitializedManager

class BaseWebViewInspectorImp(var url: String) : BaseWebViewInspector() {
  private val uri: Uri = Uri.parse(url)

  fun isInspect(): Boolean {
    return inspectAction != WebViewInspectAction.UNCONFIRMED
  }

  override fun parseUri(): WebViewInspectAction {
    val scheme: String? = uri.getScheme()

    if (scheme == ProjectXInitializedManager.applicationContext
            ?.getString(R.string.xproj_deeplink_scheme)
    ) {
      return WebViewInspectAction.DEEPLINK
    } else if (scheme == "line") {
      return WebViewInspectAction.LINE
    } else if (scheme == "fb-messenger") {
      return WebViewInspectAction.FB_MESSENGER
    } else if (scheme == "intent") {
      return WebViewInspectAction.INTENT
    } else if (scheme == "market") {
      return WebViewInspectAction.MARKET
    } else if (scheme == "tel") {
      return WebViewInspectAction.TEL
    } else if (scheme == "sms") {
      return WebViewInspectAction.SMS
    } else if (uri.getQueryParameterPreventOpaque("open_broswer") == "1") {
      return WebViewInspectAction.OPEN_BROWSER
    } else if (uri.getQueryParameterPreventOpaque("open_browser") == "1") {
      return WebViewInspectAction.OPEN_BROWSER
    } else if (uri.getQueryParameterPreventOpaque("app") == "close") {
      return WebViewInspectAction.APP_CLOSE
    } else if (url.contains("facebook.com/sharer")) {
      return WebViewInspectAction.FB_SHARER
    } else if (url.contains("facebook.com/dialog/share")) {
      return WebViewInspectAction.FB_SHARER_DIALOG
    }

    return WebViewInspectAction.UNCONFIRMED
  }

  override fun uriDoAction(context: Context) {
    when (inspectAction) {
      WebViewInspectAction.DEEPLINK -> {
        DeeplinkHandler.goHandleDeeplink(context, url, "")
        return
      }
      // The context must be an Activity here, or the cast throws.
      WebViewInspectAction.APP_CLOSE -> {
        (context as Activity).finish()
        return
      }
      WebViewInspectAction.INTENT,
      WebViewInspectAction.MARKET -> {
        try {
          // A URI that does not start with intent:, such as a market link, parses to a VIEW intent
          // with the URI as its data. The browsable category and the cleared component and
          // selector leave the system to pick an activity that accepts browsable links. ANDing
          // with the inverted OR keeps every flag except the four URI grants.
          val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
          intent.addCategory(Intent.CATEGORY_BROWSABLE)
          intent.component = null
          intent.selector = null
          intent.flags =
              intent.flags and
                  (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                      Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                      Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                      Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
          // If no activity resolves, nothing is started and the branch ends with no other action.
          if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) !=
              null) {
            context.startActivity(intent)
            return
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      WebViewInspectAction.LINE,
      WebViewInspectAction.FB_MESSENGER,
      WebViewInspectAction.OPEN_BROWSER,
      WebViewInspectAction.TEL,
      WebViewInspectAction.SMS -> {
        try {
          // The system picks the handler, for an open-browser link a browsable one. If none
          // exists, ActivityNotFoundException is caught below.
          val intent = Intent(Intent.ACTION_VIEW, uri)
          if (inspectAction == WebViewInspectAction.OPEN_BROWSER) intent.addCategory(Intent.CATEGORY_BROWSABLE)
          context.startActivity(intent)
          return
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      WebViewInspectAction.FB_SHARER -> {
        try {
          val intent = Intent(Intent.ACTION_SEND)
          intent.setType("text/plain")
          // Only the shared link, taken from the u query parameter, is sent, and only to the
          // package named in the string resource. If that app is missing, startActivity throws and
          // the error is printed.
          intent.putExtra(Intent.EXTRA_TEXT, Uri.parse(url).getQueryParameter("u"))
          intent.setPackage(context.getString(R.string.fb_package_name))
          context.startActivity(intent)
          return
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      WebViewInspectAction.FB_SHARER_DIALOG -> {
        try {
          val intent = Intent(Intent.ACTION_SEND)
          intent.setType("text/plain")
          // Same as the sharer branch, but the link comes from the href parameter.
          intent.putExtra(Intent.EXTRA_TEXT, Uri.parse(url).getQueryParameter("href"))
          intent.setPackage(context.getString(R.string.fb_package_name))
          context.startActivity(intent)
          return
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
      else -> {}
    }
  }

  /**
   * Lazy, so parseUri runs at most once per instance, on the first call to isInspect or
   * uriDoAction.
   */
  val inspectAction: WebViewInspectAction by lazy { parseUri() }
}
