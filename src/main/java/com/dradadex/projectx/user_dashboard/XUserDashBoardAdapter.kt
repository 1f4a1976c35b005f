/*
 * Drives a fixed nine-row user dashboard RecyclerView for two app flavors, Buy123 and Pcone,
 * chosen at runtime by ProjectXInitializedManager.isFromBuy123(). Each row is one Module constant,
 * and its ordinal is both the adapter position and the view type, so onCreateViewHolder maps a
 * view type back to a holder and onBindViewHolder dispatches by holder class. The four mutable
 * properties (dashboard model, user points, points after login, profile) are the shared state that
 * every holder reads while binding, and each setter notifies only the rows that read it. Rows that
 * do not apply to the current flavor or data are not removed from the list; they hide themselves
 * when bound.
 */
package com.dradadex.projectx.user_dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowProfileBinding
import com.dradadex.projectx.databinding.RowUserDashBoardLoginRegisterBinding
import com.dradadex.projectx.databinding.RowUserDashboardBannersBinding
import com.dradadex.projectx.databinding.RowUserDashboardCampaignsBinding
import com.dradadex.projectx.databinding.RowUserDashboardDailyTaskListBinding
import com.dradadex.projectx.databinding.RowUserDashboardEntrancesBinding
import com.dradadex.projectx.databinding.RowUserDashboardMainEntranceBinding
import com.dradadex.projectx.databinding.RowUserDashboardMyPointBinding
import com.dradadex.projectx.home.ActivityCarousellAdapter
import com.dradadex.projectx.model.PagePoint
import com.dradadex.projectx.model.UserDashBoardModel
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.UserLoginInfo
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setPathWithPlaceholder
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.showItem
import com.dradadex.projectx.widget.LinePagerIndicatorDecoration
import java.text.SimpleDateFormat

/**
 * The adapter always reports every Module as a row. The lifecycle scope and the optional action
 * listener are passed on to each click listener and child adapter it creates, so clicks run in the
 * scope of the hosting screen.
 */
class XUserDashBoardAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val userDashBoardActionListener: UserDashBoardActionListener? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this rebinds all rows, because most holders read some part of the model.
     */
    var userDashBoardData: UserDashBoardModel? = null
        set(value) {
            // Pcone falls back to the bundled default entrances when none are provided
            field = if (ProjectXInitializedManager.isFromBuy123() || !value?.entrances.isNullOrEmpty()) {
                value
            } else {
                getUserDashBoardDefaultValueFromJson()
            }
            // Covers positions 0 to itemCount-1, which is every row.
            notifyItemRangeChanged(0, itemCount)
        }
    /**
     * Only the Buy123 point row reads this, so Pcone does not notify.
     */
    var userPoints: UserPoints? = null
        set(value) {
            field = value
            if (ProjectXInitializedManager.isFromBuy123())
                // notifyItemChanged triggers onBindViewHolder again, so the row re-evaluates its
                // login and points display.
                notifyItemChanged(modulePosition(Module.MY_POINT))
        }
    var pointsAfterLogin: PagePoint? = null
        set(value) {
            field = value
            // Only the MY_POINT notify is conditional. The unbraced if covers just that next
            // statement, so CAMPAIGNS is notified on both flavors.
            if (ProjectXInitializedManager.isFromBuy123())
                notifyItemChanged(modulePosition(Module.MY_POINT))
            // On Pcone the campaigns row hides itself when rebound, so this notify only changes
            // what is shown on Buy123.
            notifyItemChanged(modulePosition(Module.CAMPAIGNS))
        }
    var userProfile: UserLoginInfo? = null
        set(value) {
            field = value
            // Both flavor branches of the profile holder read this, so the row is always notified.
            notifyItemChanged(modulePosition(Module.PROFILE))
        }

    /**
     * Loads the fallback model that is bundled as a resource in the package. A missing resource
     * gives a null json string; Gson returns null for null input instead of throwing. Parse errors
     * are caught and logged and also yield null, so callers must handle a null model.
     */
    private fun getUserDashBoardDefaultValueFromJson(): UserDashBoardModel? {
        // Reads the file through the class loader rather than Android Resources, so no Context is
        // needed. The path has to match where the JSON sits in the packaged output.
        val json = XUserDashBoardAdapter::class.java.getClassLoader()
            ?.getResourceAsStream("res/raw/user_dashboard_default_value.json")
            ?.bufferedReader()
            ?.use { it.readText() }
        return try {
            Gson().fromJson(json, UserDashBoardModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            XLog.e(TAG, "getUserDashBoardDefaultValueFromJson, userProfile=${userProfile}")
            null
        }.also {
            XLog.d(TAG, "getUserDashBoardDefaultValueFromJson, userDashBoardData=${it}")
        }
    }

    /**
     * Declared after the loader, but the loader runs only after construction, so TAG is already
     * set when it logs.
     */
    private val TAG = XUserDashBoardAdapter::class.java.simpleName

    companion object {
        /**
         * Lives in the companion so code outside the adapter can find a row's position without an
         * instance. Because positionList holds every Module value, the contains check always
         * passes and the result equals the constant's ordinal; for example, MY_POINT gives 2 and
         * CAMPAIGNS gives 7. The 0 fallback is therefore never reached.
         */
        fun modulePosition(moduleName: Module): Int {
            return if (positionList.contains(moduleName)) {
                positionList.indexOf(moduleName)
            } else {
                0
            }
        }

        /**
         * Declaration order is the on-screen row order and also the view-type numbering.
         * Reordering or inserting constants moves rows and renumbers view types together, because
         * both come from this order.
         */
        enum class Module {
            PROFILE,
            LOGIN_REGISTER,
            MY_POINT,
            BUY123_MAIN_ENTRANCE,
            PCONE_MAIN_ENTRANCE,
            ENTRANCE,
            BANNERS,
            CAMPAIGNS,
            DAILY_TASK_LIST
        }

        /**
         * The getter calls Module.values(), which returns a fresh array on every access.
         */
        private val positionList: Array<Module>
            get() = Module.values()
    }

    /**
     * Always 9, one row per Module. Flavor-specific rows stay counted and hide themselves instead.
     */
    override fun getItemCount(): Int {
        return positionList.size
    }

    /**
     * True only on Pcone and only when the stored model has at least one entrance. Because the
     * setter stores the bundled default when entrances are empty, this also returns true after a
     * fallback if that default contains entrances.
     */
    fun isPconeUserDashboardApiReady(): Boolean {
        return !ProjectXInitializedManager.isFromBuy123() && !userDashBoardData?.entrances.isNullOrEmpty()
    }

    /**
     * Dispatches on the concrete holder type created for this position. Profile and entrance rows
     * choose their flavor branch here, and the other holders check the flavor inside setView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RowProfileViewHolder -> {
                if (ProjectXInitializedManager.isFromBuy123())
                    holder.buy123SetView()
                else
                    holder.pconeSetView()
            }

            is RowLoginRegisterViewHolder -> holder.setView()
            is RowMyPointViewHolder -> holder.setView()
            is RowBuy123MainEntranceViewHolder -> holder.setView()
            is RowPconeMainEntranceViewHolder -> holder.setView()
            is RowEntrancesViewHolder -> {
                if (ProjectXInitializedManager.isFromBuy123())
                    holder.buy123SetView()
                else
                    holder.pconeSetView()
            }

            is RowBannersViewHolder -> holder.setView()
            is RowCampaignsViewHolder -> holder.setView()
            is RowUserDashboardDailyTaskListViewHolder -> holder.setView()
        }
    }

    /**
     * viewType equals the position (see getItemViewType), so each branch compares it with the
     * position of one Module and inflates that row's binding. Subject values are evaluated in
     * order, so the first match wins; since all positions differ, each view type maps to exactly
     * one holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            modulePosition(Module.PROFILE) -> {
                RowProfileViewHolder(
                    RowProfileBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            modulePosition(Module.LOGIN_REGISTER) -> {
                RowLoginRegisterViewHolder(
                    RowUserDashBoardLoginRegisterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            modulePosition(Module.MY_POINT) -> {
                RowMyPointViewHolder(
                    RowUserDashboardMyPointBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            modulePosition(Module.BUY123_MAIN_ENTRANCE) -> {
                RowBuy123MainEntranceViewHolder(
                    RowUserDashboardMainEntranceBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            // The Pcone main-entrance row reuses the generic entrances layout and does not use the
            // Buy123 main-entrance layout.
            modulePosition(Module.PCONE_MAIN_ENTRANCE) -> {
                RowPconeMainEntranceViewHolder(
                    RowUserDashboardEntrancesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            modulePosition(Module.ENTRANCE) -> {
                RowEntrancesViewHolder(
                    RowUserDashboardEntrancesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            modulePosition(Module.BANNERS) -> {
                RowBannersViewHolder(
                    RowUserDashboardBannersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            modulePosition(Module.CAMPAIGNS) -> {
                RowCampaignsViewHolder(
                    RowUserDashboardCampaignsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            modulePosition(Module.DAILY_TASK_LIST) -> {
                RowUserDashboardDailyTaskListViewHolder(
                    RowUserDashboardDailyTaskListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never hands a
     * holder of one row type to a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Inner class, so both binders read the adapter's current userProfile and userDashBoardData at
     * bind time.
     */
    inner class RowProfileViewHolder(val binding: RowProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null userProfile is treated as a guest: fixed greeting, default avatar, the user text
         * and login-type badge hidden, and the register-promotion image shown. With a profile, the
         * badge, avatar and days-since-first-login text come from the profile fields.
         */
        fun buy123SetView() {
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            if (userProfile == null) {
                binding.profileTitle.text = "夯吉的朋友，您好！"
                binding.profileImage.setImageResource(R.drawable.ic_profile_buy123)
                binding.profileUserText.text = ""
                binding.profileUserText.setVisibleOrGone(false)
                binding.profileLoginTypeImage.setVisibleOrGone(false)

                binding.profileNewUserImage.setVisibleOrGone(true)
                binding.profileNewUserImage.setPath(
                    path = userDashBoardData?.registerPromoteImage,
                    context = itemView.context
                )
                // The new-user click listener is set only in the guest branch. In the logged-in
                // branch the image is hidden, so any listener left from an earlier bind cannot be
                // reached.
                binding.profileNewUserImage.setOnClickListener(
                    RowProfileBuy123NewUserClickListener(lifecycleCoroutineScope, this)
                )
            } else {
                binding.profileTitle.text = userProfile?.login_display_text
                binding.profileUserText.setVisibleOrGone(true)

                // Only "fb" and "normal" map to a badge. Any other or null login_type hides the
                // badge.
                val loginTypeImageId = when (userProfile?.login_type) {
                    "fb" -> R.drawable.ic_profile_fb_login
                    "normal" -> R.drawable.ic_profile_email_login
                    else -> null
                }
                if (loginTypeImageId == null) {
                    binding.profileLoginTypeImage.setVisibleOrGone(false)
                } else {
                    binding.profileLoginTypeImage.setVisibleOrGone(true)
                    binding.profileLoginTypeImage.setPath(
                        path = loginTypeImageId,
                        context = binding.profileLoginTypeImage.context
                    )
                }

                // For "fb" the avatar URL is built from the account id. If the account is null or
                // blank, the avatar is not set at all, so the image keeps whatever it showed from
                // the previous bind.
                if (userProfile?.login_type == "fb") {
                    if (!userProfile?.account.isNullOrBlank()) {
                        binding.profileImage.setPathWithPlaceholder(
                            path = "https://graph.facebook.com/${userProfile?.account}/picture?type=large",
                            placeholder = R.drawable.ic_profile_buy123,
                            context = binding.profileImage.context
                        )
                    }
                } else {
                    binding.profileImage.setPathWithPlaceholder(
                        path = userProfile?.userUploadAvatarImg,
                        placeholder = R.drawable.ic_profile_buy123,
                        context = binding.profileImage.context
                    )
                }
                binding.profileNewUserImage.setVisibleOrGone(false)

                // The day count is whole days by integer division of the elapsed milliseconds by
                // 86,400,000. For example, a first_ts 3 days and 20 hours in the past shows 3. If
                // parsing fails, convertTimeInMillis returns 0, so the count is measured from the
                // epoch.
                if (!userProfile?.first_ts.isNullOrBlank()) {
                    val millis = convertTimeInMillis(userProfile?.first_ts)
                    val elapsedMillis = System.currentTimeMillis() - millis
                    binding.profileUserText.text = "我們已陪伴${(elapsedMillis / (1000 * 60 * 60 * 24))}天"
                } else {
                    binding.profileUserText.text = ""
                }
            }
        }

        /**
         * Both image click listeners are attached on every bind, before the guest or logged-in
         * branch is chosen. The image listeners are therefore live in both states; in Buy123 they
         * exist only for the guest promotion image.
         */
        fun pconeSetView() {
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            binding.profileImage.setOnClickListener(
                RowProfilePconeImageClickListener(lifecycleCoroutineScope, this)
            )
            binding.profileNewUserImage.setOnClickListener(
                RowProfilePconeNewUserClickListener(lifecycleCoroutineScope, this)
            )
            XLog.d(TAG, "RowProfileViewHolder, pconeSetView, userProfile=${userProfile}")
            if (userProfile == null) {
                binding.profileTitle.text = "阿松的朋友，您好！"
                binding.profileImage.setImageResource(R.drawable.ic_profile_avatar_pcone)
                binding.profileUserText.text = ""
                binding.profileUserText.setVisibleOrGone(false)
                binding.profileLoginTypeImage.setVisibleOrGone(false)

                binding.profileNewUserImage.setVisibleOrGone(true)
                // The promotion image is loaded only when the Pcone dashboard data has entrances.
                // Otherwise the view stays visible but keeps its previous or layout-defined image.
                if (isPconeUserDashboardApiReady()) {
                    binding.profileNewUserImage.setPath(
                        path = userDashBoardData?.registerPromoteImage,
                        context = binding.profileNewUserImage.context
                    )
                }
            } else {
                binding.profileTitle.text = userProfile?.login_display_text
                binding.profileUserText.setVisibleOrGone(true)

                // The Pcone badge set is "fb" and "phone". "normal" gets no badge here, unlike in
                // the Buy123 branch.
                val loginTypeImageId = when (userProfile?.login_type) {
                    "fb" -> R.drawable.ic_profile_fb_login
                    "phone" -> R.drawable.ic_profile_phone_login
                    else -> null
                }
                if (loginTypeImageId == null) {
                    binding.profileLoginTypeImage.setVisibleOrGone(false)
                } else {
                    binding.profileLoginTypeImage.setVisibleOrGone(true)
                    binding.profileLoginTypeImage.setPath(
                        path = loginTypeImageId,
                        context = binding.profileLoginTypeImage.context
                    )
                }

                if (userProfile?.login_type == "fb") {
                    if (!userProfile?.account.isNullOrBlank()) {
                        binding.profileImage.setPathWithPlaceholder(
                            path = "https://graph.facebook.com/${userProfile?.account}/picture?type=large",
                            placeholder = R.drawable.ic_profile_avatar_pcone,
                            context = binding.profileImage.context
                        )
                    }
                } else {
                    binding.profileImage.setPathWithPlaceholder(
                        path = userProfile?.userUploadAvatarImg,
                        placeholder = R.drawable.ic_profile_avatar_pcone,
                        context = binding.profileImage.context
                    )
                }
                binding.profileNewUserImage.setVisibleOrGone(false)
                // Pcone shows fixed text for logged-in users and never computes a day count, so
                // first_ts is ignored on this flavor.
                binding.profileUserText.text = "阿松與你共創美好生活"
            }
        }

        /**
         * Parses with a pattern such as 2020-01-31 08:05:09, using the device's default locale and
         * time zone. Any failure, including a null or mismatched string that makes parse throw, is
         * caught and turns into 0L.
         */
        private fun convertTimeInMillis(dateText: String?): Long {
            return try {
                // A new formatter is built on each call, so nothing is shared between threads.
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = formatter.parse(dateText)
                date.time
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
        }
    }

    inner class RowLoginRegisterViewHolder(val binding: RowUserDashBoardLoginRegisterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shown only while not logged in. A null cookie manager counts as logged out, because the
         * comparison is with true.
         */
        fun setView() {
            XLog.e(TAG, "isLogin : ${ProjectXInitializedManager.xCookieManager?.isLogin}")
            if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                hideItem()
                return
            }
            binding.root.setVisibleOrGone(true)
            // The layout params are rebuilt on every visible bind, giving full width, wrapped
            // height and a 5dp top margin, rather than relying on what the inflated layout set.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, Utils.dpToPx(5), 0, 0)
            }
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            // The login and register listeners get the adapter, not the holder, so they can reach
            // adapter state such as the action listener.
            binding.loginText.setOnClickListener(
                RowLoginSingleClickListener(lifecycleCoroutineScope, this@XUserDashBoardAdapter)
            )
            binding.registerText.setOnClickListener(
                RowRegisterSingleClickListener(lifecycleCoroutineScope, this@XUserDashBoardAdapter)
            )
        }
    }

    inner class RowMyPointViewHolder(val binding: RowUserDashboardMyPointBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shown only on Buy123. The login state picks both the label and the click target: the
         * detail listener when logged in, the login listener otherwise.
         */
        fun setView() {
            if (!ProjectXInitializedManager.isFromBuy123()) hideItem()
            else {
                binding.root.visibility = View.VISIBLE
                if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                    binding.pointLoginText.text = "詳情"
                    binding.root.setOnClickListener(
                        MyPointDetailClickListener(
                            lifecycleCoroutineScope,
                            this@XUserDashBoardAdapter
                        )
                    )
                } else {
                    binding.pointLoginText.text = "請登入查看"
                    binding.root.setOnClickListener(
                        MyPointLoginClickListener(
                            lifecycleCoroutineScope,
                            this@XUserDashBoardAdapter
                        )
                    )
                }
                // A value is shown only if points were delivered and the user is still logged in.
                // Otherwise the fixed placeholder is shown, so stale points are never shown after
                // logout. Both paths go through shrinkDollarSignTextSize, so the placeholder gets
                // the same styling.
                if (userPoints != null && ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                    val displayedPoint = userPoints?.points
                    Utils.shrinkDollarSignTextSize(displayedPoint, binding.pointValue)
                } else {
                    Utils.shrinkDollarSignTextSize("$---", binding.pointValue)
                }
            }
        }

    }

    inner class RowBuy123MainEntranceViewHolder(val binding: RowUserDashboardMainEntranceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Buy123 only. The row needs at least two mainEntrances and shows only the first two; any
         * further entries are ignored.
         */
        fun setView() {
            XLog.e(TAG, "userDashBoardData?.mainEntrances : ${userDashBoardData?.mainEntrances?.toString()}")
            if (!ProjectXInitializedManager.isFromBuy123()) {
                hideItem()
            } else {
                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
                // take(2).size is below 2 for a null, empty or single-item list, and in that case
                // the row is collapsed with setVisibleOrGone rather than hideItem.
                if ((userDashBoardData?.mainEntrances?.take(2)?.size ?: 0) < 2) {
                    binding.root.setVisibleOrGone(false)
                    return
                }
                binding.root.setVisibleOrGone(true)
                val data = userDashBoardData?.mainEntrances?.take(2)
                val mainEntranceFirstData = data?.getOrNull(0)
                binding.mainEntranceFirst.text = mainEntranceFirstData?.title
                binding.mainEntranceFirstIcon.setPath(
                    path = mainEntranceFirstData?.image_url,
                    context = binding.root.context
                )
                binding.mainEntranceFirst.setOnClickListener(
                    RowBuy123FirstEntranceClickListener(
                        lifecycleCoroutineScope,
                        this@XUserDashBoardAdapter,
                        mainEntranceFirstData
                    )
                )
                // The count text is written only when amount is non-null. A null amount leaves
                // whatever text the view already had.
                if (mainEntranceFirstData?.amount != null) {
                    binding.mainEntranceFirstNum.text = mainEntranceFirstData.amount
                }
                val mainEntranceSecondData = data?.getOrNull(1)
                binding.mainEntranceSecond.text = mainEntranceSecondData?.title
                binding.mainEntranceSecondIcon.setPath(
                    path = mainEntranceSecondData?.image_url,
                    context = binding.root.context
                )
                binding.mainEntranceSecond.setOnClickListener(
                    RowBuy123SecondEntranceClickListener(
                        lifecycleCoroutineScope,
                        this@XUserDashBoardAdapter,
                        mainEntranceSecondData
                    )
                )
                if (mainEntranceSecondData?.amount != null) {
                    binding.mainEntranceSecondNum.text = mainEntranceSecondData.amount
                }
            }
        }
    }

    inner class RowPconeMainEntranceViewHolder(val binding: RowUserDashboardEntrancesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds params for a FrameLayout child, so the entrance container must sit inside a
         * FrameLayout. Width is full and height wraps, with the given pixel margins.
         */
        private fun getLayoutParams(
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
        ): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(left, top, right, bottom)
            }
        }

        /**
         * Pcone only. Reads mainEntrances from the stored model, or from the bundled default when
         * they are null or empty. The resource is re-read and re-parsed on each such bind.
         */
        fun setView() {
            XLog.e(TAG, "RowPconeMainEntranceViewHolder, mainEntrances=${userDashBoardData?.mainEntrances}")
            if (ProjectXInitializedManager.isFromBuy123()) {
                hideItem()
            } else {
                showItem()
                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()

                val mainEntrances =
                    if (userDashBoardData?.mainEntrances.isNullOrEmpty()) {
                        getUserDashBoardDefaultValueFromJson()?.mainEntrances
                    } else {
                        userDashBoardData?.mainEntrances
                    }
                // Icons are fixed at 36dp square for the main entrances. The positional Size
                // argument follows the named ones, which Kotlin accepts only when the named
                // arguments are in their own positions.
                val entranceAdapter = UserDashBoardRowEntranceAdapter(
                    isMainEntrance = true,
                    entrances = mainEntrances,
                    lifecycleCoroutineScope = lifecycleCoroutineScope,
                    userDashBoardActionListener = userDashBoardActionListener,
                    Size(Utils.dpToPx(36f), Utils.dpToPx(36f))
                )
                binding.entranceList.adapter = entranceAdapter
                // Only one decoration is ever added, at index 0. Removing it before the layout
                // choice keeps a rebind from stacking a second page indicator on the list, and
                // lets a shrunk list lose the indicator.
                if (binding.entranceList.itemDecorationCount > 0) {
                    binding.entranceList.removeItemDecorationAt(0)
                }

                // The entry count chooses the layout: up to 4 (including none) uses a 4-column
                // vertical grid, 5 to 8 uses PconeMainEntranceLayoutManager, and more than 8 uses
                // the overflow manager with a page indicator. For example, 6 entries take the
                // middle branch and 9 take the last.
                if ((mainEntrances?.size ?: 0) <= 4) {
                    XLog.e(TAG, "mainEntrances.size ?: 0 <= 4, binding.entranceList.rootView=${binding.entranceList.rootView}")
                    // The margins go on the entranceRootView container, not on the list itself:
                    // 16dp left, 12dp top, 15dp right.
                    binding.entranceRootView.layoutParams = getLayoutParams(
                        Utils.dpToPx(16),
                        Utils.dpToPx(12),
                        Utils.dpToPx(15),
                        0
                    )
                    binding.entranceList.layoutManager = GridLayoutManager(
                        binding.root.context,
                        4,
                        GridLayoutManager.VERTICAL,
                        false
                    )
                } else if ((mainEntrances?.size ?: 0) <= 8) {
                    XLog.e(TAG, "mainEntrances.size ?: 0 <= 8")
                    binding.entranceRootView.layoutParams = getLayoutParams(
                        Utils.dpToPx(16),
                        Utils.dpToPx(12),
                        Utils.dpToPx(15),
                        0
                    )
                    binding.entranceList.layoutManager = PconeMainEntranceLayoutManager(
                        this,
                        binding.root.context
                    )
                } else {
                    XLog.e(TAG, "mainEntrances.size ?: 0 > 8")
                    // Side margins shrink to 8dp in the overflow case, while the top stays 12dp.
                    binding.entranceRootView.layoutParams = getLayoutParams(
                        Utils.dpToPx(8),
                        Utils.dpToPx(12),
                        Utils.dpToPx(8),
                        0
                    )
                    // The indicator gets the adapter's item count, taken from the adapter just
                    // attached.
                    binding.entranceList.addItemDecoration(
                        LinePagerIndicatorDecoration(
                            true,
                            entranceAdapter.itemCount
                        )
                    )
                    binding.entranceList.layoutManager = PconeMainEntranceOverflowLayoutManager(
                        this,
                        binding.root.context
                    )
                }
            }
        }
    }

    inner class RowEntrancesViewHolder(val binding: RowUserDashboardEntrancesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun getLayoutParams(
            left: Int,
            top: Int,
            right: Int,
            bottom: Int
        ): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(left, top, right, bottom)
            }
        }

        /**
         * Buy123 uses the stored entrances directly with no default fallback. A null list
         * therefore gives an empty adapter in the 4-column grid.
         */
        fun buy123SetView() {
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            val entranceAdapter = UserDashBoardRowEntranceAdapter(
                entrances = userDashBoardData?.entrances,
                lifecycleCoroutineScope = lifecycleCoroutineScope,
                userDashBoardActionListener = userDashBoardActionListener
            )
            binding.entranceList.adapter = entranceAdapter
            if (binding.entranceList.itemDecorationCount > 0) {
                binding.entranceList.removeItemDecorationAt(0)
            }

            // Same thresholds as the Pcone main entrances (up to 4, 5 to 8, more than 8), but here
            // the margins are set on entranceList itself and are zero except in the overflow case.
            if ((userDashBoardData?.entrances?.size ?: 0) <= 4) {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 <= 4")
                binding.entranceList.layoutParams = getLayoutParams(0, 0, 0, 0)
                binding.entranceList.layoutManager = GridLayoutManager(
                    binding.root.context,
                    4,
                    GridLayoutManager.VERTICAL,
                    false
                )
            } else if ((userDashBoardData?.entrances?.size ?: 0) <= 8) {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 <= 8")
                binding.entranceList.layoutParams = getLayoutParams(0, 0, 0, 0)
                binding.entranceList.layoutManager = Buy123EntranceLayoutManager(
                    this,
                    binding.root.context
                )
            } else {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 > 8")
                // The overflow case adds an 8dp left margin and an 8dp bottom margin, with the
                // right edge flush.
                binding.entranceList.layoutParams = getLayoutParams(
                    Utils.dpToPx(8),
                    0,
                    0,
                    Utils.dpToPx(8)
                )
                binding.entranceList.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        true,
                        entranceAdapter.itemCount
                    )
                )

                binding.entranceList.layoutManager = Buy123EntranceOverflowLayoutManager(
                    this,
                    binding.root.context
                )
            }
        }

        /**
         * The fallback here covers the case where the model was never set and is still null,
         * because the setter is then never invoked. After a Pcone set with empty entrances, the
         * setter has already stored the default, so this re-read happens only if that default also
         * lacks entrances.
         */
        fun pconeSetView() {
            val data =
                if (userDashBoardData?.entrances.isNullOrEmpty()) {
                    getUserDashBoardDefaultValueFromJson()?.entrances
                } else {
                    userDashBoardData?.entrances
                }
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            val entranceAdapter = UserDashBoardRowEntranceAdapter(
                entrances = data,
                lifecycleCoroutineScope = lifecycleCoroutineScope,
                userDashBoardActionListener = userDashBoardActionListener
            )
            binding.entranceList.adapter = entranceAdapter
            if (binding.entranceList.itemDecorationCount > 0) {
                binding.entranceList.removeItemDecorationAt(0)
            }

            // Branches on the resolved list, which may be the default, rather than on
            // userDashBoardData.entrances, so the layout matches what the adapter actually shows.
            if ((data?.size ?: 0) <= 4) {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 <= 4")
                binding.entranceList.layoutParams = getLayoutParams(0, 0, 0, 0)
                binding.entranceList.layoutManager = GridLayoutManager(
                    binding.root.context,
                    4,
                    GridLayoutManager.VERTICAL,
                    false
                )
            } else if ((data?.size ?: 0) <= 8) {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 <= 8")
                binding.entranceList.layoutParams = getLayoutParams(0, 0, 0, 0)
                binding.entranceList.layoutManager = PconeEntranceLayoutManager(
                    this,
                    binding.root.context
                )
            } else {
                XLog.e(TAG, "userDashBoardData?.entrances?.size ?: 0 > 8")
                binding.entranceList.layoutParams = getLayoutParams(
                    Utils.dpToPx(8),
                    0,
                    0,
                    Utils.dpToPx(8)
                )
                binding.entranceList.addItemDecoration(
                    LinePagerIndicatorDecoration(
                        true,
                        entranceAdapter.itemCount
                    )
                )
                binding.entranceList.layoutManager = PconeEntranceOverflowLayoutManager(
                    this,
                    binding.root.context
                )
            }
        }
    }

    inner class RowBannersViewHolder(val binding: RowUserDashboardBannersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Hidden when the banner list is null or empty. Only the first banner is ever displayed,
         * and the click listener gets the adapter rather than the banner, so it must look up the
         * banner itself.
         */
        fun setView() {
            if ((userDashBoardData?.banners?.size ?: 0) == 0) {
                hideItem()
                return
            }
            binding.root.setVisibleOrGone(true)
            // The row's margins come from these RecyclerView params on each visible bind: 16dp
            // left, 10dp top, 15dp right.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(Utils.dpToPx(16), Utils.dpToPx(10), Utils.dpToPx(15), 0)
            }
            binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
            XLog.e(TAG, "RowBannersViewHolder, image_url=${userDashBoardData?.banners?.getOrNull(0)?.image_url}")
            binding.banner.setPath(
                path = userDashBoardData?.banners?.getOrNull(0)?.image_url,
                context = binding.root.context
            )
            binding.banner.setOnClickListener(
                RowBannersSingleClickListener(lifecycleCoroutineScope, this@XUserDashBoardAdapter)
            )
        }
    }

    inner class RowCampaignsViewHolder(val binding: RowUserDashboardCampaignsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Buy123 only. A new carousel adapter is created on every bind from pointsAfterLogin,
         * which is why the pointsAfterLogin setter notifies this row. A null carousel list is
         * passed through as is.
         */
        fun setView() {
            if (!ProjectXInitializedManager.isFromBuy123())
                hideItem()
            else {
                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
                val campaignCarousellAdapter =
                    ActivityCarousellAdapter(
                        pointsAfterLogin?.activityCarousel,
                        lifecycleCoroutineScope,
                        RowCampaignsCarouselListener(this@XUserDashBoardAdapter)
                    )

                binding.campaignCarousell.setAdapter(campaignCarousellAdapter)
                campaignCarousellAdapter.setTextSize(14F)

                // The loop time comes from the first carousel item's delay and defaults to "3000"
                // when pointsAfterLogin, its list, its first item or that item's delay is null.
                // The delay is a string, so a non-numeric value makes toLong throw.
                val delay = pointsAfterLogin?.activityCarousel?.getOrNull(0)?.delay
                val latestDelay = if (
                    pointsAfterLogin == null ||
                    pointsAfterLogin?.activityCarousel == null ||
                    pointsAfterLogin?.activityCarousel?.getOrNull(0) == null ||
                    pointsAfterLogin?.activityCarousel?.getOrNull(0)?.delay == null
                ) {
                    "3000"
                } else {
                    delay
                }
                // latestDelay cannot be null after the check above, so the 3000L elvis fallback is
                // never used.
                binding.campaignCarousell.setLoopTime(latestDelay?.toLong() ?: 3000L)
                // Swiping is turned off, so the carousel advances only by its loop timer.
                binding.campaignCarousell.setUserInputEnabled(false)
            }
        }

    }

    inner class RowUserDashboardDailyTaskListViewHolder(val binding: RowUserDashboardDailyTaskListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Hidden whenever tasks is null or empty. Otherwise the progress section is always
         * collapsed, and a fresh vertical list and adapter are set up on every bind so the list
         * reflects the current tasks.
         */
        fun setView() {
            val size = userDashBoardData?.tasks?.size ?: 0
            if (size == 0) {
                binding.root.setVisibleOrGone(false)
            } else {
                binding.root.setVisibleOrGone(true)
                binding.isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
                binding.taskProgressLayout.setVisibleOrGone(false)
                binding.taskList.layoutManager = LinearLayoutManager(
                    binding.root.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                val taskAdapter = UserDashBoardRowDailyTaskAdapter(
                    tasks = userDashBoardData?.tasks,
                    lifecycleCoroutineScope = lifecycleCoroutineScope,
                    userDashBoardActionListener = userDashBoardActionListener,
                )
                binding.taskList.adapter = taskAdapter
            }
        }

    }
}
