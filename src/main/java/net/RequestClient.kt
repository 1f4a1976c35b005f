package net

import android.content.Context
import app.net.ApiClient

/** The news feed's name for the app's Volley client, ApiClient. */
object RequestClient {
    @JvmStatic fun getInstance(context: Context): ApiClient = ApiClient.getInstance(context)
}
