package com.dradadex.projectx.webview

/**
 * What a URL in a web view stands for; UNCONFIRMED means the web view loads it itself.
 */
enum class WebViewInspectAction {
    UNCONFIRMED,
    DEEPLINK,
    LINE,
    FB_MESSENGER,
    INTENT,
    MARKET,
    TEL,
    SMS,
    OPEN_BROWSER,
    APP_CLOSE,
    FB_SHARER,
    FB_SHARER_DIALOG
}
