package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.getThemeColor

/**
 * The loading spinner every screen shows while a request runs: a progress wheel in the site's
 * colour on a clear window, not cancellable by the user.
 */
class SiteLoadingAlertDialog(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.progress, null)
        view.findViewById<ProgressBar>(R.id.progress).indeterminateDrawable.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getThemeColor(), BlendModeCompat.SRC_ATOP)
        setView(view)
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
