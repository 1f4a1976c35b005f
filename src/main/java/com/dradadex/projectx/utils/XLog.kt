package com.dradadex.projectx.utils

import kuo.android.app.utils.Logger

/**
 * The shop module's name for the app's Logger: d/i/v/w/e write through Logger (v at debug level).
 */
class XLog {
    companion object {
        fun d(tag: String?, msg: String?) = Logger.debug(tag, msg.toString())
        fun i(tag: String?, msg: String?) = Logger.info(tag, msg.toString())
        fun v(tag: String?, msg: String?) = Logger.debug(tag, msg.toString())
        fun w(tag: String?, msg: String?) = Logger.warn(tag, msg.toString())
        fun e(tag: String?, msg: String?) = Logger.error(tag, msg.toString())
    }
}
