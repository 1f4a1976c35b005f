package com.dradadex.projectx.base

/** The host's answer to the app version check: whether it shows its update prompt. */
interface AppVersionListener {
    fun shouldUpdateApp(shouldUpdate: Boolean)
}

/** A host page (the main screen) that checks the app version for its fragments. */
interface CheckAppVersionListener {
    fun checkAppVersion(listener: AppVersionListener)
}

/** The host's answer to the new-member check: whether it shows the new-member dialog. */
interface NewMemberListener {
    fun shouldShowNewMemberDialog(isShow: Boolean)
}

/** A host page (the main screen) that checks for a new member for its fragments. */
interface CheckNewMemberListener {
    fun checkNewMember(listener: NewMemberListener)
}
