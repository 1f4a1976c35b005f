/*
 * Hosts the member centre list: one XUserDashBoardAdapter fed by the view model's LiveData,
 * reloaded on pull-to-refresh and on every resume. The observers are registered in onCreateView
 * against the view lifecycle. The dashboard observer stops the spinner, hands the data to the
 * adapter and scrolls once to the requested section. Row taps come back through
 * onUserDashBoardAction, which turns each action into a login, register or deeplink call with its
 * own tracking name.
 */
package com.dradadex.projectx.user_dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentXUserDashboardBinding
import com.dradadex.projectx.user_dashboard.XUserDashBoardAdapter.Companion.Module
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.VendorUserInfo
import com.dradadex.projectx.utils.init

/**
 * The member centre tab (frag_name_usercenter; args "section" and "taskId"): profile, login and
 * register, points, entrances, banner, campaigns and daily tasks, from GET /user/dashboard.
 */
class XUserDashBoardFragment :
    BaseFragment<BaseActivity<*>, XUserDashBoardViewModel, FragmentXUserDashboardBinding>(),
    UserDashBoardActionListener {

    /**
     * Built through the factory with the favour repository and scoped to this fragment.
     */
    override val fViewModel: XUserDashBoardViewModel by viewModels {
        XUserDashBoardViewModel.XUserDashBoardViewModelFactory(PersistentDbRepository.favourRepo)
    }

    /**
     * Throws while _binding is null, so read it only while the view exists.
     */
    val binding: FragmentXUserDashboardBinding
        get() = _binding!!

    /**
     * Assigned in onCreateView; onResume reads it and comes later in the lifecycle.
     */
    lateinit var adapter: XUserDashBoardAdapter
        private set

    /** The row the page opens at ("section" argument), applied once with the first data. */
    private var pendingSection: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentXUserDashboardBinding.inflate(inflater, container, false)
        // Read again on each view creation and cleared by scrollToSection after the first data.
        pendingSection = arguments?.getString("section")
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.lifecycleOwner = viewLifecycleOwner

        // The fragment itself receives every row action as the listener.
        adapter = XUserDashBoardAdapter(lifecycleScope, this)
        binding.xDashboardRv.layoutManager = LinearLayoutManager(requireContext())
        binding.xDashboardRv.adapter = adapter
        binding.swipeRefreshLayout.init(true)
        // A refresh reloads everything; the spinner stops when the dashboard data arrives.
        binding.swipeRefreshLayout.setOnRefreshListener { load() }

        // Bound to viewLifecycleOwner, so the observer goes away with the view and is not added
        // twice.
        fViewModel.userDashBoardData.observe(viewLifecycleOwner) { data ->
            binding.swipeRefreshLayout.isRefreshing = false
            adapter.userDashBoardData = data
            // Runs after the data is handed over; because pendingSection is cleared there, only
            // the first delivery scrolls.
            scrollToSection()
        }
        // Points arrive only for a member, since load requests them only when isLogin is true.
        fViewModel.userPoints.observe(viewLifecycleOwner) { adapter.userPoints = it }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The page follows the session: back from the login page the member's profile, points and counts show.
        adapter.userProfile = if (isLogin) VendorUserInfo.getUserLoginInfo() else null
        // Also runs on the first resume after onCreateView, which is where the first load happens.
        load()
    }

    private fun load() {
        // The dashboard and item counts are fetched for guests too; points only with a session.
        fViewModel.getUserDashBoardDataData()
        if (isLogin) fViewModel.getUserPoints()
        fViewModel.getItemsCount()
    }

    private fun scrollToSection() {
        // Aliases reach the same module, e.g. "task" and "daily_task" both give DAILY_TASK_LIST.
        // Null or unknown names give no scroll.
        val module = when (pendingSection) {
            "daily_task", "task" -> Module.DAILY_TASK_LIST
            "entrance" -> Module.ENTRANCE
            "points", "my_point" -> Module.MY_POINT
            "campaign" -> Module.CAMPAIGNS
            else -> null
        }
        // Cleared before scrolling, so later refreshes and resumes keep the user's place.
        pendingSection = null
        module?.let { binding.xDashboardRv.scrollToPosition(XUserDashBoardAdapter.modulePosition(it)) }
    }

    override fun onUserDashBoardAction(action: UserDashBoardClickAction) {
        // A fragment that is no longer attached has no context and ignores the tap.
        val context = context ?: return
        // Each deeplink's tracking name ends with the row position, e.g. entrance 2 gives
        // "a_member_entrance_2". DoShowHighlight does nothing here.
        when (action) {
            UserDashBoardClickAction.RegisterTextClickAction ->
                DeeplinkHandler.openRegisterPage(context, REQUEST_LOGIN, "a_member_register")
            UserDashBoardClickAction.LoginTextClickAction ->
                DeeplinkHandler.openLoginPage(context, REQUEST_LOGIN, "a_member_login")
            UserDashBoardClickAction.MyPointLoginClickAction ->
                DeeplinkHandler.openLoginPage(context, REQUEST_LOGIN, "a_member_myPoint")
            // Opens the fixed points link rather than a link from the data.
            UserDashBoardClickAction.MyPointClickAction ->
                DeeplinkHandler.goHandleDeeplink(context, POINTS_LINK, "a_member_myPoint")
            is UserDashBoardClickAction.EntranceClickAction ->
                DeeplinkHandler.goHandleDeeplink(context, action.deepLink, "a_member_entrance_${action.position}")
            is UserDashBoardClickAction.MainEntranceClickAction ->
                DeeplinkHandler.goHandleDeeplink(context, action.deepLink, "a_member_mainEntrance_${action.position}")
            is UserDashBoardClickAction.BannerClickAction ->
                DeeplinkHandler.goHandleDeeplink(context, action.deepLink, "a_member_banner_${action.position}")
            is UserDashBoardClickAction.PointTextBannerClickAction ->
                DeeplinkHandler.goHandleDeeplink(context, action.deepLink, "a_member_campaign_${action.position}")
            is UserDashBoardClickAction.DailyTaskGoButtonClickAction ->
                DeeplinkHandler.goHandleDeeplink(context, action.deepLink, "a_member_task_${action.position}")
            is UserDashBoardClickAction.DoShowHighlight -> Unit
        }
    }

    companion object {
        /** The login and register pages opened from the member centre. */
        const val REQUEST_LOGIN = 640
        const val POINTS_LINK = "shopapp://site/points"
    }
}
