/*
 * Provides callApi, which waits two seconds on the IO dispatcher and then reports true.
 */
package com.dradadex.projectx.item

import com.dradadex.projectx.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ItemActivityViewModel : BaseViewModel() {
    suspend fun callApi(): Boolean {
        return withContext(Dispatchers.IO) {
            delay(2000)
            true
        }
    }
}
