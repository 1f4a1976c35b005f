package kuo.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dradadex.projectx.model.OrdersInfo
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.Utils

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
        startForResult(context, "kuo.android.app.page.login.LoginActivity", currentSessionSelect, openFrom) // by name until it is built
    }

    override fun openRegisterPage(context: Context?, currentSessionSelect: Int, openFrom: String?) {
        startForResult(context, "kuo.android.app.page.login.RegisterActivity", currentSessionSelect, openFrom) // by name until it is built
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

    override fun openCartPage(context: Context?, skuId: String?, productNumber: Int?, skuAmount: String?, pjxref: String?, title: String?) {
        Logger.error(tag, "openCartPage: the cart page is not in this build")
    }

    override fun openSettingsPage(context: Context?, openFrom: String?) {
        Logger.error(tag, "openSettingsPage: the settings page is not in this build")
    }

    override fun openSecretDialog(context: Context?) {
        Logger.error(tag, "openSecretDialog: the secret dialog is not in this build")
    }

    override fun startCustomerService(info: OrdersInfo?) {
        Logger.error(tag, "startCustomerService: customer service is not in this build")
    }

    private fun startForResult(context: Context?, page: String, requestCode: Int, openFrom: String?) {
        context ?: return
        val intent = Intent().setClassName(context, page).putExtra("ref", openFrom)
        if (context is Activity) context.startActivityForResult(intent, requestCode) else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
