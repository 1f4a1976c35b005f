/*
 * Builds each dialog with AlertDialog.Builder and shows it at once. Most return nothing and
 * dismiss themselves from their buttons. The KYC dialog returns the shown dialog and sends every
 * way out to an AlertDialogListener. Its lambda overload wraps one callback into such a listener.
 * Button colour follows the site flag.
 */
package com.dradadex.projectx.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.dradadex.projectx.R

/**
 * The shop module's plain dialogs: the app-review prompt after an order, the KYC/checkout notice with two buttons,
 * a one-button notice and the permission rationale (leading to the app's system settings).
 */
object AlertDialogUtil {

    /** Asks for a store review; "去評分" opens the store page of appStoreId (the market app, else the web store). */
    fun showRatingAlertDialog(context: Context?, appStoreId: String, site: String) {
        // A null context returns without showing anything.
        context ?: return
        AlertDialog.Builder(context)
            .setTitle("喜歡 $site 嗎？")
            .setMessage("給我們五顆星鼓勵吧！")
            .setPositiveButton("去評分") { dialog, _ ->
                try {
                    // The market URI needs a store app; if startActivity throws, the same
                    // appStoreId is opened as a web URL.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appStoreId")))
                } catch (e: Exception) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appStoreId")))
                }
                // Dismissed after either launch attempt.
                dialog.dismiss()
            }
            .setNegativeButton("下次再說") { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    fun showKycAlertDialog(
        activity: Activity,
        isFromBuy123: Boolean,
        title: String,
        message: String,
        negativeButtonText: String,
        positiveButtonText: String,
        listener: AlertDialogListener
    ): AlertDialog {
        // lateinit lets the button lambdas refer to the dialog being built; they run only on a
        // tap, after create has assigned it.
        lateinit var dialog: AlertDialog
        dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeButtonText) { _, _ -> listener.onNegativeButtonClicked(dialog) }
            .setPositiveButton(positiveButtonText) { _, _ -> listener.onPositiveButtonClicked(dialog) }
            .setOnCancelListener { listener.onHeaderCloseButtonClicked(dialog) }
            .create()
        // Shown before colouring, because getButton gives no button until the dialog is shown.
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
            ContextCompat.getColor(activity, if (isFromBuy123) R.color.color_orange_f6b else R.color.color_red_f7422f)
        )
        // Returned so the caller can dismiss it or check it later.
        return dialog
    }

    /** The same dialog when only the positive button does something. */
    fun showKycAlertDialog(
        activity: Activity,
        isFromBuy123: Boolean,
        title: String,
        message: String,
        negativeButtonText: String,
        positiveButtonText: String,
        onPositive: () -> Unit
    ): AlertDialog = showKycAlertDialog(
        activity, isFromBuy123, title, message, negativeButtonText, positiveButtonText,
        object : AlertDialogListener {
            // Cancelling only dismisses; no callback of the caller runs.
            override fun onHeaderCloseButtonClicked(dialog: AlertDialog) = dialog.dismiss()
            override fun onNegativeButtonClicked(dialog: AlertDialog) = dialog.dismiss()
            // onPositive runs before dismiss, so it sees the dialog still showing.
            override fun onPositiveButtonClicked(dialog: AlertDialog) {
                onPositive()
                dialog.dismiss()
            }
        }
    )

    /**
     * A one-button notice whose button only dismisses; title and message may be null.
     */
    fun showAlertDialog(activity: Activity, title: String?, message: String?, buttonText: String) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    /** Explains a permission the user turned down; "前往設定" opens the app's system settings page. */
    fun showPermissionRationaleDialog(activity: Activity, title: String?, message: String?) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("前往設定") { dialog, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .create().show()
    }
}
