/*
 * Splash screen that sets up Clarity, goes full window and fetches this build's version record on
 * a background task. On the UI thread the result picks one path: a lock dialog that cannot be
 * dismissed, a soft-update dialog, or startApp. A failed or empty fetch also leads to startApp.
 * startApp plays a Lottie animation, and its end sends the user to the notification tutorial or
 * the main screen, then finishes this activity. The "soft_update_time" preference is written
 * whenever the soft dialog shows, and the "daily" check reads it back.
 */
package kuo.android.app.page

import android.animation.Animator
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton

import com.airbnb.lottie.LottieAnimationView
import com.dradadex.projectx.utils.Utils
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.CheckAppVersionData
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.page.notificationcenter.NotificationCenterTutorialActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.PreferenceStore

import app.net.ApiClient

import nl.komponents.kovenant.task
import nl.komponents.kovenant.then
import nl.komponents.kovenant.ui.failUi
import nl.komponents.kovenant.ui.successUi

import org.json.JSONObject

import com.dradadex.projectx.R

class InitActivity : MyBaseAppCompatActivity() {
    private val logTag = InitActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init)
        val clarityConfig = ClarityConfig(getString(R.string.clarity_project_id))
        Clarity.initialize(applicationContext, clarityConfig)
        requestFullWindow()
        checkAppVersion()
    }

    private fun checkAppVersion() {
        try {
            // fetchVersionInfo blocks, so it runs inside a Kovenant task. successUi and failUi
            // then run on the main thread, where dialogs and views can be touched. The outer try
            // only catches errors thrown while building the chain, not errors inside the
            // callbacks.
            task {
                fetchVersionInfo(this)
            }.successUi { response ->
                Logger.error(logTag, "versionCheck successUi")
                // length() counts JSON keys, so a null response and {} both go straight to
                // startApp.
                if ((response?.length() ?: 0) > 0) {
                    Logger.error(logTag, "versionCheck successUi response?.length()!! > 0")
                    handleVersionInfo(
                        CheckAppVersionData(
                            isLock = response!!.optBoolean("lock"),
                            frequency = response.optString("frequency"),
                            isUpdateDialogue = response.optBoolean("update_dialogue"),
                            title = response.optString("title"),
                            message = response.optString("message")
                        )
                    )
                } else {
                    startApp()
                }
            }.then {
                Logger.error(logTag, "versionCheck then")
            }.failUi {
                Logger.error(logTag, "versionChecked onResponse exception")
                it.printStackTrace()
                // A failed fetch still starts the app, so a network error never leaves the user
                // stuck on the splash.
                startApp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun fetchVersionInfo(activity: InitActivity): JSONObject? {
        // The path ends with the installed versionName, so each build asks about its own version,
        // e.g. "/app/version/android/1.2.3" for versionName 1.2.3.
        val versionPath = "/app/version/android/" +
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        return ApiClient
            .getInstance(activity)
            .fetchJsonBlocking(activity, ApiClient.primaryApiUrl, versionPath, 10)
    }

    /**
     * Checks run in priority order: lock, then "open" (show on every launch), then "daily" (at
     * most once per day), otherwise startApp. Each dialog branch returns without starting the app,
     * because the dialog's own buttons decide what happens next.
     */
    private fun handleVersionInfo(versionInfo: CheckAppVersionData) {
        if (showLockDialogIfLocked(versionInfo)) return

        if (versionInfo.isUpdateDialogue && versionInfo.frequency == "open") {
            showSoftUpdateDialog(versionInfo)
            return
        }
        if (versionInfo.isUpdateDialogue && versionInfo.frequency == "daily") {
            // 讀取下本地每天只顯示一次就好
            val pref = ApplicationService.pushHistoryEditor()
            // The default of 0 means the soft dialog has never been shown.
            val lastOpenDate = pref.getLong("soft_update_time", 0)
            val dateToday = Utils.timestampToDate(System.currentTimeMillis(), "yyyy/MM/dd")
            // Both timestamps go through the same day-only pattern, so the dialog shows only when
            // today's date is after the stored one. A second launch on the same day falls through
            // to startApp, and so does a null date for today.
            if (dateToday != null && dateToday.after(Utils.timestampToDate(lastOpenDate, "yyyy/MM/dd"))) {
                showSoftUpdateDialog(versionInfo)
                return
            }
        }
        startApp()
    }

    /**
     * Returns true once the lock dialog is up, so handleVersionInfo stops there. The lock path
     * never calls startApp.
     */
    private fun showLockDialogIfLocked(versionInfo: CheckAppVersionData): Boolean {
        return if (versionInfo.isLock) {
            showLockDialog(versionInfo)
            true
        } else false
    }

    /**
     * Navigation does not happen here; it waits for the animation to end.
     */
    private fun startApp() {
        playSplashAnimation()
    }

    private fun playSplashAnimation() {
        findViewById<View>(R.id.splash_placeholder).visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.splash_animation).apply {
            visibility = View.VISIBLE
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // Only the end callback navigates. A cancelled animation does nothing and leaves
                // the splash on screen.
                override fun onAnimationEnd(animation: Animator) {
                    Logger.error(logTag, "onAnimationEnd")
                    navigateToStartScreen()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            playAnimation()
        }
    }

    private fun openMainActivity() {
        // The launching intent is reused with its class changed, so its extras and data reach
        // MainActivityNew. finish() then removes the splash from the back stack.
        startActivity(intent.setClass(this, MainActivityNew::class.java))
        overridePendingTransition(0, R.anim.splash_exit)
        finish()
    }

    private fun showLockDialog(versionInfo: CheckAppVersionData) {
        Logger.error(logTag, "showLockDialog")
        // setCancelable(false) and a button that only opens the store keep this dialog up, so the
        // app cannot continue past a locked version.
        val dialog = Dialog(this, R.style.LockDialogTheme)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_lock, null)
        view.findViewById<TextView>(R.id.lock_dialog_title).text =
            if (versionInfo.title.isNullOrBlank()) "最新公告" else versionInfo.title
        view.findViewById<TextView>(R.id.lock_dialog_message).text =
            if (versionInfo.message.isNullOrBlank()) "請【更新APP】以享受最佳購物體驗" else versionInfo.message
        view.findViewById<AppCompatButton>(R.id.lock_dialog_button).apply {
            text = "好的"
            setOnClickListener { openMarketForApp(this@InitActivity, it) }
        }
        dialog.setContentView(view)
        dialog.setCancelable(false)
        // The back key is passed to the activity's onBackPressed. The dialog itself stays, because
        // it is not cancelable.
        dialog.setOnKeyListener { dialogInterface, keyCode, event ->
            onLockDialogKey(this@InitActivity, dialogInterface, keyCode, event)
        }
        dialog.show()
    }

    /**
     * Tries the market: scheme first and falls back to the web store page when no activity handles
     * it. Both URLs carry the same referrer query.
     */
    private fun openMarketForApp(initActivity: InitActivity, view: View) {
        val packageName = initActivity.packageName
        val marketUrl = "market://details?id=$packageName&referrer=utm_source%3Dinapp%26utm_campaign%3Ddownload_food_app"
        try {
            initActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)))
        } catch (e: ActivityNotFoundException) {
            val webUrl = "https://play.google.com/store/apps/details?id=$packageName&referrer=utm_source%3Dinapp%26utm_campaign%3Ddownload_food_app"
            initActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
        }
    }

    private fun onLockDialogKey(initActivity: InitActivity, dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Only the ACTION_DOWN of the back key acts, so one press is not handled twice on key up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            initActivity.onBackPressed()
        }
        // Returning false leaves the key event unconsumed, so the dialog's default handling still
        // runs.
        return false
    }

    private fun showSoftUpdateDialog(versionInfo: CheckAppVersionData) {
        Logger.debug(logTag, "showSoftUpdateDialog")
        val updateDialog = AlertDialog.Builder(this)
            .setTitle(if (versionInfo.title.isNullOrBlank()) null else versionInfo.title)
            .setMessage(if (versionInfo.message.isNullOrBlank()) "最新版本已上線，邀請您立即更新，享受更棒的購物體驗與優惠折扣" else versionInfo.message)
            .setPositiveButton("前往更新", null)
            .setNegativeButton("暫時不用", null)
            .setCancelable(false)
            .create()
        // The dialog is not shown on an activity that is already finishing.
        if (isFinishing) return
        updateDialog.show()
        updateDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            onUpdateConfirmed(this, updateDialog, it)
        }
        updateDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
            onUpdateCancelled(this, updateDialog, it)
        }
        // The time is recorded for both "open" and "daily" shows, and the "daily" check compares
        // against it next launch.
        ApplicationService.pushHistoryEditor()
            .edit().putLong("soft_update_time", System.currentTimeMillis()).apply()
    }

    /**
     * Dismisses and opens the store without calling startApp, so the splash stays behind if the
     * user comes back.
     */
    private fun onUpdateConfirmed(initActivity: InitActivity, updateDialog: AlertDialog, view: View) {
        Logger.debug(logTag, "go market")
        ApplicationService.trackEvent("軟性更新", "前往更新", null, null)
        updateDialog.dismiss()
        try {
            initActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + initActivity.packageName)))
        } catch (ignored: ActivityNotFoundException) {
            initActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + initActivity.packageName)))
        }
    }

    private fun onUpdateCancelled(initActivity: InitActivity, updateDialog: AlertDialog, view: View) {
        Logger.debug(logTag, "cancel update")
        ApplicationService.trackEvent("軟性更新", "暫時不用", null, null)
        // Declining continues into the normal start path: animation, then navigation.
        initActivity.startApp()
        updateDialog.dismiss()
    }

    private fun navigateToStartScreen() {
        // The tutorial shows whenever the stored value differs from NOTIFICATION_TUTORIAL_VERSION.
        // The value is written before the tutorial opens, so it appears once per tutorial version
        // even if the user leaves it early.
        val pref = PreferenceStore(this)
        // The notification center tutorial is shown once before the main screen
        if (pref.getValue(IntentKeys.NOTIFICATION_TUTORIAL_KEY) != IntentKeys.NOTIFICATION_TUTORIAL_VERSION) {
            pref.putValue(IntentKeys.NOTIFICATION_TUTORIAL_KEY, IntentKeys.NOTIFICATION_TUTORIAL_VERSION)
            val intent = Intent(this, NotificationCenterTutorialActivity::class.java)
            // Extras and data from the launching intent are copied so a deep link survives the
            // detour through the tutorial.
            intent.putExtras(getIntent())
            intent.data = getIntent().data
            startActivity(intent)
            finish()
        } else {
            openMainActivity()
        }
    }
}
