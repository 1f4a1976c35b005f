package com.dradadex.projectx.base

/**
 * The reply shape of the AI-chat server: success is status "ok" or "200" (see BaseViewModel.complete).
 */
open class ChatBotResponse<T>(
    open var status: String? = null,
    open var data: T? = null
)
