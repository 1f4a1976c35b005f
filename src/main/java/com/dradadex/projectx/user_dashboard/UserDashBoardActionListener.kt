package com.dradadex.projectx.user_dashboard

/**
 * Receives every tap of the member centre's rows (XUserDashBoardAdapter and its row adapters).
 */
interface UserDashBoardActionListener {
    fun onUserDashBoardAction(action: UserDashBoardClickAction)
}
