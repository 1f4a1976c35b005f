package com.dradadex.projectx.model

/**
 * An answer that may carry a warning and a page to send the user to (BaseActivity's redirect
 * alert); subclasses map both to their own JSON keys.
 */
open class BaseDataClass {
    open var warningText: String = ""
    open var redirectUrl: String = ""
}
