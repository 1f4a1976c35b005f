/*
 * Forwards a key event to listeners in the order they were added, stopping at the first that
 * handles it.
 */
package app.keys

import android.view.KeyEvent
import android.view.View
import android.view.View.OnKeyListener

// 依序將按鍵事件交給各監聽者，直到有一個處理為止
open class KeyListenerChain: OnKeyListener {
    private val listeners = mutableListOf<OnKeyListener>()

    fun addListener(listener: OnKeyListener) {
        listeners.add(listener)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (listeners.isEmpty()) return false
        //處理完回傳 true 不在繼續往下
        listeners.forEach {
            // The labeled return leaves onKey itself, so later listeners are skipped.
            if (it.onKey(v,keyCode,event)) return@onKey true
        }
        return false
    }
}
