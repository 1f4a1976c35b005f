package com.dradadex.projectx.base

/**
 * Crash-report hook the host app may register through
 * ProjectXInitializedManager.addProjectXCrashReportListener; nothing calls into it.
 */
interface ProjectXCrashReportListener
