package com.dradadex.projectx.limited_campaign

/**
 * An answer of the flash-sale API as the view model posts it: SUCCESS with its data, or ERROR
 * with none.
 */
data class ApiData<T>(val status: ApiStatus, val data: T?)
