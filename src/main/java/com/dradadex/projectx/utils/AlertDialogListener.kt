package com.dradadex.projectx.utils

import androidx.appcompat.app.AlertDialog

/** The three ways out of an AlertDialogUtil.showKycAlertDialog dialog. */
interface AlertDialogListener {
    fun onHeaderCloseButtonClicked(dialog: AlertDialog)
    fun onNegativeButtonClicked(dialog: AlertDialog)
    fun onPositiveButtonClicked(dialog: AlertDialog)
}
