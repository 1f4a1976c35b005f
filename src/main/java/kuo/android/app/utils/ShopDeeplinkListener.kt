package kuo.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.Utils
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kuo.android.app.page.cart.CartActivity
import kuo.android.app.page.login.LoginActivity
import kuo.android.app.page.login.RegisterActivity

/**
 * The app's side of the shop module's DeeplinkHandler (registered by ApplicationService): links go through
 * DeeplinkHandler2, the other calls open the app's own pages. Pages that are not built yet are named by class.
 */
class ShopDeeplinkListener : DeeplinkHandler.Listener {
    private val tag = ShopDeeplinkListener::class.java.simpleName

    override fun handleDeeplink(context: Context?, deeplink: String?, openFrom: String?) {
        DeeplinkHandler2().handleDeeplink(context, deeplink, openFrom)
    }

    override fun onBackToHomeClicked(openFrom: String?) {
        DeeplinkHandler2().goToMainPage(ApplicationService.companionInstance, openFrom)
    }

    override fun openLoginPage(context: Context?, currentSessionSelect: Int, openFrom: String?) {
        startForResult(context, LoginActivity::class.java, currentSessionSelect, openFrom)
    }

    override fun openRegisterPage(context: Context?, currentSessionSelect: Int, openFrom: String?) {
        startForResult(context, RegisterActivity::class.java, currentSessionSelect, openFrom)
    }

    override fun openNotificationPage(context: Context?, allowOpenList: Boolean?, openFrom: String?) {
        context ?: return
        handleDeeplink(context, Utils.getDeeplinkPrefix(context) + "site/notification", openFrom)
    }

    override fun openHistoryPage(context: Context?, openFrom: String?) {
        context ?: return
        handleDeeplink(context, Utils.getDeeplinkPrefix(context) + "site/history", openFrom)
    }

    override fun openAiChatBot(context: Context?, openFrom: String?) {
        context ?: return
        IntentRouter.navigateToChatbot(context, Intent(), openFrom)
    }

    /** The callers pass: the source site, the request code, the ref, the attribution and the source sku id. */
    override fun openCartPage(context: Context?, sourceSite: String?, requestCode: Int?, ref: String?, attribution: String?, sourceSkuId: String?) {
        context ?: return
        val intent = Intent(context, CartActivity::class.java).putExtra("source_site", sourceSite).putExtra("ref", ref)
            .putExtra("attribution", attribution).putExtra("source_sku_id", sourceSkuId)
        if (context is Activity) context.startActivityForResult(intent, requestCode ?: 0) else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun openSettingsPage(context: Context?, openFrom: String?) {
        Logger.error(tag, "openSettingsPage: the settings page is not in this build")
    }

    override fun openSecretDialog(context: Context?) {
        Logger.error(tag, "openSecretDialog: the secret dialog is not in this build")
    }

    /** Customer service is Intercom's home space, as the app's FAQ link opens it (IntentRouter.navigateToFaq). */
    override fun startCustomerService(info: OrdersInfo?) {
        Intercom.client().present(IntercomSpace.Home)
        Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
    }

    private fun startForResult(context: Context?, page: Class<*>, requestCode: Int, openFrom: String?) {
        context ?: return
        // The sign-in pages echo their "flag" as the result code; the callers take result == request code as signed in.
        val intent = Intent(context, page).putExtra("ref", openFrom).putExtra("flag", requestCode)
        if (context is Activity) context.startActivityForResult(intent, requestCode) else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
