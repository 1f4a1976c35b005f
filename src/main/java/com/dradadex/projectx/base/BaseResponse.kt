/*
 * Wraps an API reply in error fields and an optional payload; a reply counts as successful only
 * when errCode is "0000".
 */
package com.dradadex.projectx.base

open class BaseResponse<T>(
    open var errCode: String? = "",
    open var errMsg: String? = "",
    open var errType: String = "",
    open var data: T? = null
) {
    open val isSuccess: Boolean get() = errCode == "0000"

    /**
     * Runs block when the code is not "0000" or data is null, then returns data with a non-null
     * assertion.
     */
    fun guard(block: () -> Unit): T {
        if (errCode != "0000" || data == null) {
            block.invoke()
        }
        return data!!
    }
}
