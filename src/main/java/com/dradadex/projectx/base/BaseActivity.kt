/*
 * Base activity that wires a view model's LiveData streams to the screen: toasts, plain alerts,
 * warning dialogs that open a deeplink, and a blocking loading dialog. In onCreate it picks one of
 * two themes, registers every observer and only then calls super.onCreate. Subclasses supply the
 * view model, can register an SMS receiver that onDestroy unregisters, and set action-bar text by
 * posting to the view model.
 */
package com.dradadex.projectx.base

import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.checkout.PhoneVerifyCodeBroadcastReceiver
import com.dradadex.projectx.model.BaseDataClass
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.longToast
import com.dradadex.projectx.utils.toast
import com.dradadex.projectx.widget.SiteLoadingAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity<out VM: BaseViewModel> : AppCompatActivity() {

    /**
     * Read once when the activity is constructed; onCreate uses it to choose the theme.
     */
    var isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

    val smsVerificationReceiver: PhoneVerifyCodeBroadcastReceiver = PhoneVerifyCodeBroadcastReceiver()

    /**
     * onCreate reads this before super.onCreate runs, so a subclass's value must already be usable
     * at that point.
     */
    abstract val aViewModel: VM

    private val alertDialog by lazy {
        val progressBar = LayoutInflater.from(this).inflate(R.layout.progress, null)
        progressBar.findViewById<ProgressBar>(R.id.progress).indeterminateDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getThemeColor(), BlendModeCompat.SRC_ATOP)

        AlertDialog.Builder(this, R.style.LoadingProgress).setView(progressBar).setCancelable(false).create()
    }
    private val siteLoadingAlertDialog by lazy {
        SiteLoadingAlertDialog(this, R.style.selectorDialog)
    }

    private fun addLoadingObserver() {
        aViewModel.loadingLiveData.observe(this, { show -> determineLoadingDialogShowOrHide(show)})
    }
    /**
     * Runs on the main dispatcher inside lifecycleScope, so callers on any thread can use it. A
     * show request while the activity is finishing does nothing, and a hide request only dismisses
     * a dialog that is showing.
     */
    fun determineLoadingDialogShowOrHide(show: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (show) {
                if (!isFinishing)
                    siteLoadingAlertDialog.show()
            } else if (siteLoadingAlertDialog.isShowing)
                siteLoadingAlertDialog.dismiss()
        }
    }

    override fun getResources(): Resources {
        return Utils.getLockFontScale(super.getResources(), this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views created afterwards use it.
        if(isFromBuy123) {
            setTheme(R.style.buy123CartNoActionBarTheme)
        } else {
            setTheme(R.style.pconeCartNoActionBarTheme)
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        aViewModel.toastLiveData.observe(this, {msg ->
            if (msg.length > 18) {
                longToast(msg)
            } else {
                toast(msg)
            }
        })

        aViewModel.alertMessage.observe(this, {alertMessage ->
            AlertDialog.Builder(this)
                .setTitle(null)
                .setMessage(alertMessage)
                .setPositiveButton("確定") {dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        })

        aViewModel.redirectAlertDataResponse.observe(this,{
            val warningText = it.warningText
            val redirectUrl = it.redirectUrl
            // A blank URL drops the whole event, even when warning text is present.
            if (redirectUrl.isBlank()) return@observe
            // With no warning text the deeplink opens at once; otherwise it opens only after the
            // user confirms.
            if (warningText.isBlank()) {
                DeeplinkHandler.goHandleDeeplink(this, redirectUrl, "")
            } else {
                val dialog = AlertDialog.Builder(this)
                    .setTitle(null)
                    .setMessage(warningText)
                    .setPositiveButton("確定") { dialog, _ ->
                        DeeplinkHandler.goHandleDeeplink(this, redirectUrl, "")
                        dialog.dismiss()
                    }.create()
                // Touching outside does not close the dialog, so the deeplink is not skipped that
                // way.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            }
        })
        addLoadingObserver()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Pairs with registerSmsRetriever, which registers the receiver for the SMS Retriever
        // broadcast.
        smsVerificationReceiver.unregister(this)
        if (siteLoadingAlertDialog.isShowing)
            siteLoadingAlertDialog.dismiss()

        super.onDestroy()
    }

    fun registerSmsRetriever() {
        val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        smsVerificationReceiver.register(this, intentFilter)
    }

    fun setActionBarBackText(backText: String?) {
        // postValue lets this run off the main thread; observers get both values later on the main
        // thread. A null or empty text hides the back label.
        aViewModel.backText.postValue(backText)

        if (backText.isNullOrEmpty()) {
            aViewModel.backTextVisibility.postValue(View.GONE)
        } else {
            aViewModel.backTextVisibility.postValue(View.VISIBLE)
        }
    }

    fun setActionBarTitle(title: String) {
        aViewModel.title.postValue(title)
    }
}
