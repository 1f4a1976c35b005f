package com.dradadex.projectx.base

import android.content.Context

/**
 * Actions the shop module hands to the host app (registered through
 * ProjectXInitializedManager.addProjectXActionListener).
 */
interface ProjectXActionListener {
    fun nextToCategory(context: Context, id: String, ref: String)
}
