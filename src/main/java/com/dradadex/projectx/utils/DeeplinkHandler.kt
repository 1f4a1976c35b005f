/*
 * Routes navigation, deeplink and customer-service requests from shared code to one app-supplied
 * Listener held in a static field, and builds a few link strings. A Listener must be passed to
 * registerDeeplinkHandler first. Until then every forwarding method silently does nothing, and a
 * later registration replaces the earlier one. The link helpers read
 * ProjectXInitializedManager.applicationContext and fall back to an empty or unchanged string when
 * it is not set.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dradadex.projectx.R
import com.dradadex.projectx.model.OrdersInfo

class DeeplinkHandler {
    /**
     * Implemented by the host app; the companion methods call these one to one, passing their
     * arguments on unchanged.
     */
    interface Listener {

        fun openSecretDialog(context: Context?)

        fun openLoginPage(context: Context?, currentSessionSelect: Int, openFrom:String? = "")

        fun openNotificationPage(context: Context?, allowOpenList: Boolean?, openFrom: String? = "")

        fun openCartPage(context: Context?, sourceSite: String?, requestCode:Int? = 0, ref:String? = "", attribution: String? = null, sourceSkuId: String? = null)

        fun openSettingsPage(context: Context?, openFrom:String? = "")

        fun openAiChatBot(context: Context?, openFrom:String? = "")

        fun openHistoryPage(context: Context?, openFrom:String? = "")


        fun openRegisterPage(context: Context?, currentSessionSelect: Int, openFrom:String? = "")


        fun handleDeeplink(context: Context?, deeplink: String?, openFrom: String?)

        fun startCustomerService(info: OrdersInfo?)

        fun onBackToHomeClicked(openFrom: String?)
    }

    companion object {

        /**
         * Adds source_sku_id and attribution query parameters only when the attribution belongs to
         * the sku found in the link's own path. A blank sourceSkuId falls back to that path sku; a
         * given sourceSkuId that differs from it drops the attribution. Example: with attribution
         * "a" and no sourceSkuId, both parameters are appended using the path sku; with
         * sourceSkuId "9" and a different path sku, nothing is appended.
         */
        fun addAttributionAndSourceSkuIdToActionLink(url: String?, attribution: String? = null, sourceSkuId: String? = null): String? {

            return try {
                val uri = Uri.parse(url)
                val sku = uri.getNextPath("sku")

                val finalAttribution = attribution
                val finalSourceSkuId = if (sourceSkuId.isNullOrBlank()) sku else sourceSkuId
                val skuAttribution = if (finalSourceSkuId == sku) finalAttribution else null

                uri.buildUpon().apply {
                    // Both must be non-blank: when neither a path sku nor a sourceSkuId exists,
                    // the ids compare equal as null but nothing is appended.
                    if (!skuAttribution.isNullOrBlank() && !finalSourceSkuId.isNullOrBlank()) {
                        appendQueryParameter("source_sku_id", finalSourceSkuId)
                        appendQueryParameter("attribution", skuAttribution)
                    }
                }.build().toString()

            } catch (e: Exception) {
                // Any failure in parsing or rebuilding is logged, and the input url is returned as
                // is.
                e.printStackTrace()
                url
            }
        }

        /**
         * Shared by every forwarding method below; null until registerDeeplinkHandler runs.
         */
        var deeplinkHandler: Listener? = null

        fun registerDeeplinkHandler(deeplinkHandler: Listener) {
            this.deeplinkHandler = deeplinkHandler
        }

        fun openSecretDialog(context: Context?) {
            deeplinkHandler?.openSecretDialog(context)
        }

        fun openLoginPage(context: Context?, currentSessionSelect: Int, openFrom:String? = "") {
            deeplinkHandler?.openLoginPage(context, currentSessionSelect, openFrom)
        }

        fun openNotification(context: Context?, allowOpenList: Boolean?, openFrom: String? = "") {
            deeplinkHandler?.openNotificationPage(context, allowOpenList, openFrom)
        }

        fun openCartPage(context: Context?, sourceSite: String?, requestCode:Int? = 0, ref:String? = "", attribution: String? = null, sourceSkuId: String? = null) {
            deeplinkHandler?.openCartPage(context, sourceSite, requestCode, ref, attribution, sourceSkuId)
        }

        fun openSettingsPage(context: Context?, openFrom:String? = "")  {
            deeplinkHandler?.openSettingsPage(context, openFrom)
        }

        fun openAiChatBot(context: Context?, openFrom:String? = "") {
            deeplinkHandler?.openAiChatBot(context, openFrom)
        }

        fun openHistoryPage(context: Context?, openFrom:String? = "") {
            deeplinkHandler?.openHistoryPage(context, openFrom)
        }

        fun openRegisterPage(context: Context?, currentSessionSelect: Int, openFrom:String? = "") {
            deeplinkHandler?.openRegisterPage(context, currentSessionSelect, openFrom)
        }

        fun goHandleDeeplink(context: Context?, deeplink: String?, openFrom: String?) {
            deeplinkHandler?.handleDeeplink(context, deeplink, openFrom)
        }

        fun startCustomerService(info: OrdersInfo?) {
            deeplinkHandler?.startCustomerService(info)
        }

        fun backToHomeClicked(openFrom: String?) {
            deeplinkHandler?.onBackToHomeClicked(openFrom)
        }

        /** The start of an in-app web link (<scheme>://site/url/<encoded url>). */
        fun getProjectXDeeplink(): String {
            // Without an application context the result is an empty string, not a partial link.
            val context = ProjectXInitializedManager.applicationContext ?: return ""
            return Utils.getDeeplinkPrefix(context) + "site/url/"
        }

        /** The system share sheet with a text (ACTION_SEND), under the given chooser title. */
        fun openShareTextPage(context: Context?, text: String?, title: String?) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            // A null context skips the share sheet entirely.
            context?.startActivity(Intent.createChooser(send, title))
        }

        /** A member-rewards page as a link of the pcone app: kept when it already is one, else opened in its web view. */
        fun getMemberRewardsUrlStartWithPcOneProtocol(url: String): String {
            val scheme = ProjectXInitializedManager.applicationContext?.getString(R.string.scheme_pcone) ?: return url
            // Links already using the scheme pass through, so calling this twice does not wrap a
            // link again.
            if (url.startsWith("$scheme://")) return url
            // Uri.encode escapes the whole url, including ":", "/" and "?", so it survives as a
            // single url query value.
            return "$scheme://web/link/?url=" + Uri.encode(url)
        }
    }
}
