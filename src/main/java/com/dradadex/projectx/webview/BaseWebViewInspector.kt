package com.dradadex.projectx.webview

import android.content.Context

/**
 * Looks at one URL a web view is about to load: parseUri says which action it stands for, and
 * uriDoAction carries that action out.
 */
abstract class BaseWebViewInspector {
    abstract fun parseUri(): WebViewInspectAction
    abstract fun uriDoAction(context: Context)
}
