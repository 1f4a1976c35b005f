/*
 * An EditText that gives up focus and hides the soft keyboard when the user finishes input,
 * telling an optional listener each time. The editor-action listener reacts to Enter and to action
 * ids 6 and 5. onKeyPreIme reacts to back before the keyboard sees it. Both paths call the
 * listener and then clearFocus.
 */
package com.dradadex.projectx.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.dradadex.projectx.utils.XLog

class XClearFocusEditText : AppCompatEditText {

    private val TAG = XClearFocusEditText::class.java.simpleName
    private var mOnKeyboardHidden: OnKeyboardHidden? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setOnEditorActionListener { _: TextView, actionId, event ->
            XLog.e(TAG,"actionId : $actionId" + " , event : ${event?.action}")

            // Action ids 6 and 5, or an Enter key event, end editing; any other action passes
            // through untouched.
            if (((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == 6)
                    || (actionId == 5)) {
                if (activity != null) {
                    // Hide keyboard
                    val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(applicationWindowToken, 0)
                }
                mOnKeyboardHidden?.onKeyboardHidden()
                clearFocus()
            }
            // Returning false lets the default editor-action handling still run after this.
            false
        }
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        XLog.e(TAG,"keyCode : $keyCode")

        if (keyCode == 0 || keyCode == KeyEvent.KEYCODE_BACK) {
            mOnKeyboardHidden?.onKeyboardHidden()
            clearFocus()
        }
        // The key is still passed to the superclass, so the normal handling of that key still
        // happens.
        return super.onKeyPreIme(keyCode, event)
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it finds an Activity, and gives
     * null if the chain ends without one.
     */
    private val activity: Activity?
        get() {
            var context = context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

    fun setOnKeyboardHidden(action: OnKeyboardHidden) {
        mOnKeyboardHidden = action
    }

    interface OnKeyboardHidden {
        fun onKeyboardHidden()
    }
}
