package com.dradadex.projectx.item

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * The age gate before an adult commodity: accepting marks the visitor adult for the session and
 * answers 301 (the item page goes on); declining answers 300 (the item page closes).
 */
class AdultWarningActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setTitle(R.string.item_adult_warning_title)
            .setMessage(R.string.item_adult_warning_message)
            .setPositiveButton(R.string.item_adult_warning_accept) { _, _ ->
                ProjectXInitializedManager.isAdult = true
                setResult(301)
                finish()
            }
            .setNegativeButton(R.string.item_adult_warning_decline) { _, _ ->
                setResult(300)
                finish()
            }
            .setCancelable(false)
            .show()
    }
}
