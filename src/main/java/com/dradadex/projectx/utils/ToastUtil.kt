/*
 * Shows a short toast, but skips it when the context is null or the message is null, empty or
 * blank.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun toast(context: Context?, message: String?) {
        if (context == null || message.isNullOrBlank()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
