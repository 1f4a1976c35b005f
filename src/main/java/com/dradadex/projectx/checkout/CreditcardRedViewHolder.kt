/*
 * Loads a web page, whose URL comes from a string resource, inside a RecyclerView item and keeps
 * the parent from taking touches while a gesture is on the page.
 */
package com.dradadex.projectx.checkout

import android.view.MotionEvent
import android.webkit.WebViewClient

import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.databinding.FragmentPaymentWebviewBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager

class CreditcardRedViewHolder(val binding: FragmentPaymentWebviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindView(){
        binding.paymentWebView.apply {
            // A plain WebViewClient keeps link navigation inside this WebView.
            webViewClient = WebViewClient()

            val url = ProjectXInitializedManager.applicationContext?.getString(AppResources.string.credit_red_url)?:""

            loadUrl(url)
            setOnTouchListener { view, event ->

                if (event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        view?.parent?.requestDisallowInterceptTouchEvent(true)
                    } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                        view?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false still lets the WebView handle the event for scrolling and taps.
                false
            }
        }
    }
}
