/*
 * Builds Retrofit callbacks that only log: on a response, the response and its request URL, on
 * failure the message, each prefixed with the caller's tag.
 */
package com.dradadex.projectx.tracking.tagprovider

import com.dradadex.projectx.utils.XLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MyTrackingCallback {
    private val TAG = MyTrackingCallback::class.java.simpleName

    fun callBack(tag: String): Callback<Void?> {
        return object : Callback<Void?> {
            override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                XLog.e(TAG, "$tag: response $response")
                XLog.e(TAG, "$tag: response url ${response.raw().request.url}")
                // Prints null when the request URL has no data parameter.
                XLog.e(TAG, "$tag: response data ${response.raw().request.url.queryParameter("data")}")
            }

            override fun onFailure(call: Call<Void?>, throwable: Throwable) {
                XLog.e(TAG, "$tag: onFailure ${throwable.message}")
            }
        }
    }

}
