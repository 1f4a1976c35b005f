package com.dradadex.projectx.deeplink

import android.content.Context
import android.net.Uri

/**
 * One deeplink on its way to a screen: handleDeeplink sorts it into a NavigationPage (through
 * deeplinkParse), getIntent builds the NavigationIntent for that page (through handleIntent), and
 * navigationTo starts it (through navigationConverter).
 */
abstract class BaseDeeplinkModel(uri: Uri) {
    abstract val deeplinkParse: BaseDeeplinkParseImp
    abstract val handleIntent: BaseHandleIntentImp
    abstract val navigationConverter: Any

    abstract fun handleDeeplink(): NavigationPage
    abstract fun getIntent(page: NavigationPage): NavigationIntent
    abstract fun navigationTo(context: Context, navigationIntent: NavigationIntent, fromSource: String?)
}
