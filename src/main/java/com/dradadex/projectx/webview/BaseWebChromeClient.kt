/*
 * Handles browser requests that a WebView page makes. Console messages go to the error log, camera
 * capture requests are answered through a confirmation dialog, and file chooser requests go out as
 * an activity result and come back to the page. Both the permission flow and the file flow finish
 * after the callback method has returned, so each keeps its request or callback until the user
 * answers.
 */
package com.dradadex.projectx.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.startContractForResult

open class BaseWebChromeClient(val context: Context) : WebChromeClient() {
  private val TAG = javaClass.simpleName
  private var mPermissionRequest: PermissionRequest? = null
  private var fileCallback: ValueCallback<Array<Uri>>? = null
  private var resultLauncher: ActivityResultLauncher<Intent>? = null

  override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
    XLog.e(TAG, "$message -- From line $lineNumber of $sourceID")
  }

  override fun onPermissionRequest(request: PermissionRequest) {
    XLog.e(TAG, "onPermissionRequest")
    // Kept in a field; the dialog buttons answer the request they were shown for, later, after
    // this method has returned.
    mPermissionRequest = request
    // Only the first video capture entry opens a dialog. The break stops a request that lists it
    // twice from showing two dialogs, and other resource types are skipped here.
    for (permission in request.resources) {
      when (permission) {
        "android.webkit.resource.VIDEO_CAPTURE" -> {
          val dialog =
              AlertDialog.Builder(context)
                  .setTitle("Allow Permission to camera")
                  .setPositiveButton("Allow") { dialog, _ ->
                    dialog.dismiss()
                    // Allowing grants audio capture together with video, even if the page asked
                    // only for video.
                    request.grant(
                        arrayOf(
                            "android.webkit.resource.VIDEO_CAPTURE",
                            "android.webkit.resource.AUDIO_CAPTURE"
                        )
                    )
                  }
                  .setNegativeButton("Deny") { dialog, _ ->
                    dialog.dismiss()
                    request.deny()
                  }
                  .create()
          dialog.show()
          break
        }
      }
    }
    // A request without video capture, for example one asking only for audio, is denied at once
    // without a dialog.
    if ("android.webkit.resource.VIDEO_CAPTURE" !in request.resources) request.deny()
  }

  override fun onPermissionRequestCanceled(request: PermissionRequest) {
    super.onPermissionRequestCanceled(request)
    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show()
  }

  override fun onShowFileChooser(
      webView: WebView?,
      filePathCallback: ValueCallback<Array<Uri>>?,
      fileChooserParams: FileChooserParams?
  ): Boolean {
    // Held so the result lambda can report the chosen files, then cleared so the same callback is
    // not answered again.
    this.fileCallback = filePathCallback
    val activity = context as? AppCompatActivity
    // Without an AppCompatActivity there is nothing to launch from. The page gets null, meaning no
    // file was chosen, and true is still returned because the callback has been answered.
    if (activity == null) {
      filePathCallback?.onReceiveValue(null)
      this.fileCallback = null
      return true
    }
    if (activity != null)
        // parseResult turns the result code and data into the picked URIs, or null when the picker
        // was cancelled. If the params are null, a bare Intent is launched.
        activity.startContractForResult(
            ActivityResultContracts.StartActivityForResult(),
            fileChooserParams?.createIntent() ?: Intent()
        ) { result ->
          fileCallback?.onReceiveValue(
              FileChooserParams.parseResult(result.resultCode, result.data)
          )
          fileCallback = null
        }
    return true
  }
}
