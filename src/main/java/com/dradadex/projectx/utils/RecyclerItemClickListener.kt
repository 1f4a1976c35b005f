/*
 * Reports taps on RecyclerView items by watching touch events without consuming them. Each event
 * over a child goes to a GestureDetector whose onSingleTapUp returns true, so the listener fires
 * once, on the finger-up of a tap, and not on scrolls or long presses.
 */
package com.dradadex.projectx.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerItemClickListener(
    context: Context?,
    private val mListener: OnItemClickListener?
) : RecyclerView.OnItemTouchListener {
    private var mGestureDetector: GestureDetector

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    init {
        mGestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }
            })
    }

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        // Events outside any child are skipped and never reach the detector.
        val childView: View = view.findChildViewUnder(e.x, e.y) ?: return false
        if (mListener != null && mGestureDetector.onTouchEvent(e)) {
            // The position can be RecyclerView.NO_POSITION while the item is being removed or the
            // layout is out of date.
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView))
        }
        // Always false, so the gesture still reaches the children and scrolling.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
