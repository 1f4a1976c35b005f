/*
 * Gathers every click or highlight request the user dashboard can report into one closed set, so a
 * when over them can be exhaustive. Clicks without data are singletons. Item clicks carry a
 * nullable deep link and the item's position, while DoShowHighlight carries the view itself.
 */
package com.dradadex.projectx.user_dashboard

import android.view.View

sealed class UserDashBoardClickAction {
    object RegisterTextClickAction: UserDashBoardClickAction()

    object LoginTextClickAction: UserDashBoardClickAction()

    object MyPointClickAction: UserDashBoardClickAction()

    object MyPointLoginClickAction: UserDashBoardClickAction()

    data class EntranceClickAction(val deepLink: String?, val position: Int): UserDashBoardClickAction()

    /**
     * This is the only action that carries a separate action string next to its deep link.
     */
    data class PointTextBannerClickAction(val deepLink: String?, val action: String?, val position: Int): UserDashBoardClickAction()

    data class BannerClickAction(val deepLink: String?, val position: Int): UserDashBoardClickAction()

    data class DailyTaskGoButtonClickAction(val deepLink: String?, val position: Int): UserDashBoardClickAction()

    data class DoShowHighlight(val itemView: View, val itemViewPosition: Int, val displayId: String?): UserDashBoardClickAction()

    data class MainEntranceClickAction(val deepLink: String?, val position: Int): UserDashBoardClickAction()
}
