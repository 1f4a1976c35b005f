package com.dradadex.projectx.user_dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.home.ActivityCarousellAdapter
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.CoroutineScope

/** A tap of a member-centre row, sent to the adapter's listener as one UserDashBoardClickAction. */
abstract class UserDashBoardSingleClickListener(scope: CoroutineScope) : OnSingleClickListener(scope) {
    abstract val adapter: XUserDashBoardAdapter?
    abstract fun action(): UserDashBoardClickAction?

    override fun onSingleClick(view: View) {
        action()?.let { adapter?.userDashBoardActionListener?.onUserDashBoardAction(it) }
    }
}

/** Rows that pass their holder: the adapter is the one the holder is bound to. */
private fun RecyclerView.ViewHolder.dashBoardAdapter() = bindingAdapter as? XUserDashBoardAdapter

private fun isLogin() = ProjectXInitializedManager.xCookieManager?.isLogin == true

/** buy123 profile: the new-member promotion opens the register page. */
class RowProfileBuy123NewUserClickListener(scope: CoroutineScope, private val holder: RecyclerView.ViewHolder) : UserDashBoardSingleClickListener(scope) {
    override val adapter get() = holder.dashBoardAdapter()
    override fun action() = UserDashBoardClickAction.RegisterTextClickAction
}

/** pcone profile picture: a guest is sent to login; a member's picture does nothing. */
class RowProfilePconeImageClickListener(scope: CoroutineScope, private val holder: RecyclerView.ViewHolder) : UserDashBoardSingleClickListener(scope) {
    override val adapter get() = holder.dashBoardAdapter()
    override fun action() = if (isLogin()) null else UserDashBoardClickAction.LoginTextClickAction
}

/** pcone profile: the new-member promotion opens the register page. */
class RowProfilePconeNewUserClickListener(scope: CoroutineScope, private val holder: RecyclerView.ViewHolder) : UserDashBoardSingleClickListener(scope) {
    override val adapter get() = holder.dashBoardAdapter()
    override fun action() = UserDashBoardClickAction.RegisterTextClickAction
}

class RowLoginSingleClickListener(scope: CoroutineScope, override val adapter: XUserDashBoardAdapter?) : UserDashBoardSingleClickListener(scope) {
    override fun action() = UserDashBoardClickAction.LoginTextClickAction
}

class RowRegisterSingleClickListener(scope: CoroutineScope, override val adapter: XUserDashBoardAdapter?) : UserDashBoardSingleClickListener(scope) {
    override fun action() = UserDashBoardClickAction.RegisterTextClickAction
}

class MyPointDetailClickListener(scope: CoroutineScope, override val adapter: XUserDashBoardAdapter?) : UserDashBoardSingleClickListener(scope) {
    override fun action() = UserDashBoardClickAction.MyPointClickAction
}

class MyPointLoginClickListener(scope: CoroutineScope, override val adapter: XUserDashBoardAdapter?) : UserDashBoardSingleClickListener(scope) {
    override fun action() = UserDashBoardClickAction.MyPointLoginClickAction
}

class RowBuy123FirstEntranceClickListener(scope: CoroutineScope, override val adapter: XUserDashBoardAdapter?, private val item: HomepageItem?) : UserDashBoardSingleClickListener(scope) {
    override fun action() = UserDashBoardClickAction.MainEntranceClickAction(item?.link, 0)
}

class RowBuy123SecondEntranceClickListener(scope: CoroutineScope, override val adapter: XUserDashBoardAdapter?, private val item: HomepageItem?) : UserDashBoardSingleClickListener(scope) {
    override fun action() = UserDashBoardClickAction.MainEntranceClickAction(item?.link, 1)
}

/** Only the first banner is shown, so a tap is always on banner 0. */
class RowBannersSingleClickListener(scope: CoroutineScope, override val adapter: XUserDashBoardAdapter?) : UserDashBoardSingleClickListener(scope) {
    override fun action() = UserDashBoardClickAction.BannerClickAction(adapter?.userDashBoardData?.banners?.getOrNull(0)?.link, 0)
}

/** A campaign of the carousel: its link as a point-banner tap. */
class RowCampaignsCarouselListener(private val adapter: XUserDashBoardAdapter?) : ActivityCarousellAdapter.OnCarouselClickListener {
    override fun onCarouselClick(link: String?, position: Int) {
        adapter?.userDashBoardActionListener?.onUserDashBoardAction(
            UserDashBoardClickAction.PointTextBannerClickAction(link, null, position)
        )
    }
}
