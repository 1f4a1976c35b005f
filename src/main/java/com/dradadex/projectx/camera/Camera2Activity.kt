package com.dradadex.projectx.camera

// Stand-in for the device camera screen (a camera can't be had here): "拍照" saves a one-colour picture and returns its path.

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Started by IntentUtils.intentToCamera2ForResult (request 751) with the extra "isSelfie"; answers
 * RESULT_OK with the extra "photoFilePath", the JPEG it wrote in the cache folder.
 */
class Camera2Activity : AppCompatActivity() {

    private val isSelfie: Boolean
        get() = intent?.getBooleanExtra("isSelfie", false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val shutter = Button(this).apply {
            text = "拍照"
            setOnClickListener { takePicture() }
        }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            addView(shutter, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        })
    }

    private fun takePicture() {
        val picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        picture.eraseColor(if (isSelfie) Color.LTGRAY else Color.GRAY)
        val file = File(cacheDir, (if (isSelfie) "selfie_" else "card_") + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, intent.putExtra("photoFilePath", file.path))
        finish()
    }
}
