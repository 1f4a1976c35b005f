/*
 * Drives the home screen as a RecyclerView with one fixed row per Module constant, in declaration
 * order, so each row's view type equals its position. Callers assign the public data properties.
 * Each setter stores the value and calls notifyItemChanged for its module's row, and the rebind
 * then reads that property back through the inner view holders. Some rows depend on several
 * properties; the hot-sale row, for example, needs both dailySale and areaKiller. Every setView
 * builds a new nested adapter. Holders that keep a page-change or scroll callback remove the
 * previous one before adding a new one. A row whose data is missing is hidden in place rather than
 * removed, so the item count never changes.
 */
package com.dradadex.projectx.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.dradadex.projectx.R
import com.dradadex.projectx.databinding.RowHotSaleItemsBinding
import com.dradadex.projectx.databinding.RowLimitedCampaignNormalHomeBinding
import com.dradadex.projectx.databinding.RowLimitedCampaignSpecialHomeBinding
import com.dradadex.projectx.databinding.RowMainCategoryPxBinding
import com.dradadex.projectx.databinding.RowMainHotSearchesPxBinding
import com.dradadex.projectx.databinding.RowMainNewItemsPxBinding
import com.dradadex.projectx.databinding.RowMainPoppularEventsPxBinding
import com.dradadex.projectx.databinding.RowMainPremiumMerchantPxBinding
import com.dradadex.projectx.databinding.RowMainRecentlyViewedItemsBinding
import com.dradadex.projectx.databinding.RowMainThemesListBinding
import com.dradadex.projectx.databinding.RowPointPromoteBinding
import com.dradadex.projectx.databinding.RowPremiumCommodityModuleBinding
import com.dradadex.projectx.databinding.RowTopBannerBinding
import com.dradadex.projectx.databinding.RowXBannerTwoBinding
import com.dradadex.projectx.databinding.RowXRvLayoutmanagerBinding
import com.dradadex.projectx.model.CurationThemes
import com.dradadex.projectx.model.FlashSaleGroupsModel
import com.dradadex.projectx.model.HomepageData
import com.dradadex.projectx.model.HomepageItem
import com.dradadex.projectx.model.HotCategory
import com.dradadex.projectx.model.HotSearchData
import com.dradadex.projectx.model.LightweightThemes
import com.dradadex.projectx.model.NewCommodityData
import com.dradadex.projectx.model.PagePoint
import com.dradadex.projectx.model.PremiumCommodityData
import com.dradadex.projectx.model.PremiumMerchantData
import com.dradadex.projectx.model.RecentlyViewed
import com.dradadex.projectx.model.UserPoints
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RowMarginItemDecoration
import com.dradadex.projectx.utils.SpacingItemDecoration
import com.dradadex.projectx.utils.SpeedControlStaggeredGridLayoutManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.convertToLong
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.utils.getThemeColor
import com.dradadex.projectx.utils.hideItem
import com.dradadex.projectx.utils.setCornerRadius
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setTextColor
import com.dradadex.projectx.utils.setTopPadding
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.showItem
import com.dradadex.projectx.widget.LinePagerIndicatorDecoration
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.transformer.MZScaleInTransformer
import kotlin.math.abs

/**
 * The rows are fixed: getItemCount is the number of Module constants, and row n is always
 * Module.values()[n]. The lifecycleScope and the optional listener are passed unchanged to every
 * holder's setView, and from there into the nested adapters and click listeners. With a null
 * listener, the listener?. calls made in this file do nothing.
 */
class MainAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val homeViewActionListener: HomeViewActionListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every data property below follows the same pattern. The setter stores the value first and
     * then asks RecyclerView to rebind only its module's row, so the holder sees the new value
     * when it reads the property during onBindViewHolder. Assigning the same value again still
     * triggers a rebind.
     */
    var topBanner: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.TOP_BANNER))
        }

    // 首頁平銷活動
    var smallBanner: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.INDEX_NORMAL))
        }

    /**
     * This shares the INDEX_NORMAL row with smallBanner. Changing only the colour rebuilds that
     * row's adapter as well, and NormalActivityViewHolder passes the value on to
     * NormalActivityAdapter.
     */
    var themeTextColor: String? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.INDEX_NORMAL))
        }

    var bannerTwo: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.BANNER_TWO))
        }

    /**
     * dailySale and areaKiller both rebind the HOT_SALE_ITEMS row. That row stays hidden until
     * both lists are non-empty, so setting one while the other is still null leaves it hidden.
     */
    var dailySale: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.HOT_SALE_ITEMS))
        }

    var areaKiller: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.HOT_SALE_ITEMS))
        }

    // Limit Campaign
    var flashSaleLimit: FlashSaleGroupsModel? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.LIMITED_CAMPAIGN_SPECIAL))
        }

    var flashSaleNormal: FlashSaleGroupsModel? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.LIMITED_CAMPAIGN_NORMAL))
        }

    // 點數促銷
    var pointsPromote: HomepageData? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.POINT_PROMOTE))
        }

    // 點數促銷 (登入後)
    var pointsAfterLogin: PagePoint? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.POINT_PROMOTE))
        }

    /**
     * pointsPromote, pointsAfterLogin and userPoints all rebind the POINT_PROMOTE row. Only
     * pointsPromote decides whether the row is shown. The other two supply the carousel, the
     * logged-in title and the points figure.
     */
    var userPoints: UserPoints? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.POINT_PROMOTE))
        }

    var premiumCommodityModuleData: PremiumCommodityData? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.PREMIUM_COMMODITY))
        }

    var categoryModuleData: HotCategory? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.CATEGORY))
        }

    var recentlyViewed: RecentlyViewed? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.RECENTLY_VIEWED))
        }

    // * CurationThemes
    var curationThemes: CurationThemes? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.CURATION_THEMES))
        }

    // * LightweightThemes
    var lightWeightThemes: LightweightThemes? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.LIGHTWEIGHT_THEMES))
        }

    var premiumMerchantModuleData: PremiumMerchantData? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.PREMIUM_MERCHANT))
        }

    var newProductsData: NewCommodityData? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.NEW_ITEMS))
        }

    var hotEvents: List<HomepageItem>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.POPULAR_EVENTS))
        }

    var hotSearches: List<HotSearchData>? = null
        set(value) {
            field = value
            notifyItemChanged(modulePosition(Module.HOT_SEARCH))
        }

    /**
     * Returns new ConstraintLayout params, MATCH_PARENT wide and WRAP_CONTENT high, with the given
     * margins in pixels. Callers pass Utils.dpToPx results: getLayoutParams(dpToPx(8), dpToPx(8),
     * dpToPx(8), 0) gives 8 dp margins on the left, top and right and none below. Each call
     * creates a separate object, so no two views share params.
     */
    private fun getLayoutParams(left: Int, top: Int, right: Int, bottom: Int): ConstraintLayout.LayoutParams {
        return ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(left, top, right, bottom)
        }
    }

    /**
     * The view type is the row position itself. positionList holds every Module in declaration
     * order, so type 0 is TOP_BANNER, 1 is POINT_PROMOTE, and so on. This lets onCreateViewHolder
     * match types through modulePosition, and it means no two rows ever exchange holders through
     * the recycled pool.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * Picks the holder by comparing viewType with each module's position, checking the branches in
     * order. A viewType with no branch, such as the position of a Module constant added without a
     * matching branch here, throws ClassCastException. The two themes rows inflate the same layout
     * but get different holder types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            modulePosition(Module.TOP_BANNER) -> TopBannerViewHolder(
                RowTopBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.POINT_PROMOTE) -> PointPromoteViewHolder(
                RowPointPromoteBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.INDEX_NORMAL) -> NormalActivityViewHolder(
                RowXRvLayoutmanagerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.BANNER_TWO) -> BannerTwoViewHolder(
                RowXBannerTwoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.HOT_SALE_ITEMS) -> HotSaleItemsViewHolder(
                RowHotSaleItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.LIMITED_CAMPAIGN_SPECIAL) -> LimitedCampaignSpecialViewHolder(
                RowLimitedCampaignSpecialHomeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.LIMITED_CAMPAIGN_NORMAL) -> LimitedCampaignNormalViewHolder(
                RowLimitedCampaignNormalHomeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.PREMIUM_COMMODITY) -> PremiumCommodityViewHolder(
                RowPremiumCommodityModuleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.CATEGORY) -> CategoryViewHolder(
                RowMainCategoryPxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.RECENTLY_VIEWED) -> RecentlyViewedItemsViewHolder(
                RowMainRecentlyViewedItemsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // * CurationThemes
            modulePosition(Module.CURATION_THEMES) -> CurationThemesViewHolder(
                RowMainThemesListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            // * LightWeightThemes
            modulePosition(Module.LIGHTWEIGHT_THEMES) -> LightWeightThemesViewHolder(
                RowMainThemesListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.PREMIUM_MERCHANT) -> PremiumMerchantViewHolder(
                RowMainPremiumMerchantPxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.NEW_ITEMS) -> NewItemsViewHolder(
                RowMainNewItemsPxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.POPULAR_EVENTS) -> PopularEventsViewHolder(
                RowMainPoppularEventsPxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            modulePosition(Module.HOT_SEARCH) -> HotSearchViewHolder(
                RowMainHotSearchesPxBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Dispatches on the holder's runtime type, not on the position. Each setView reads its data
     * from this adapter's properties, which it can reach because the holders are inner classes. A
     * holder type missing from this when is silently left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopBannerViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is PointPromoteViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is NormalActivityViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is BannerTwoViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is HotSaleItemsViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is LimitedCampaignSpecialViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is LimitedCampaignNormalViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is PremiumCommodityViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is CategoryViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is RecentlyViewedItemsViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            // * CurationThemes
            is CurationThemesViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            // * LightWeightThemes
            is LightWeightThemesViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is NewItemsViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is PopularEventsViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is HotSearchViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
            is PremiumMerchantViewHolder -> holder.setView(lifecycleScope, homeViewActionListener)
        }
    }

    /**
     * Always the number of Module constants (16), whatever data has arrived; modules without data
     * remain as hidden rows.
     */
    override fun getItemCount(): Int = positionList.size

    /**
     * This pairs with onViewDetachedFromWindow. RecyclerView counts setIsRecyclable calls: false
     * raises the count and true lowers it. Each detach's false for the category and hot-search
     * rows is therefore balanced by the next attach's true.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // 附著到畫面時，橫向列表的列恢復可回收
        if (holder is HotSearchViewHolder) {
            holder.setIsRecyclable(true)
        }

        if (holder is CategoryViewHolder) {
            holder.setIsRecyclable(true)
        }

        super.onViewAttachedToWindow(holder)
    }

    /**
     * While these two rows are detached they count as not recyclable, so RecyclerView does not put
     * their holders into its view cache or pool when they leave the screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // 離開畫面時，橫向列表的列暫停回收
        if (holder is HotSearchViewHolder) {
            holder.setIsRecyclable(false)
        }

        if (holder is CategoryViewHolder) {
            holder.setIsRecyclable(false)
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Binds the top carousel. Every bind creates a new TopBannerAdapter over the current topBanner
     * list, null or empty included, even when the row itself is hidden for that case.
     */
    inner class TopBannerViewHolder(val binding: RowTopBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The callback that the last bind registered on the banner's ViewPager2, kept so the next
         * bind can unregister it.
         */
        private var pageChangeCallback: TopBannerPageChangeCallback? = null
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            if (topBanner.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                // Zero margins, so the banner spans the full width of the row.
                binding.mainTopBanner.setLayoutParams(getLayoutParams(0, 0, 0, 0))
            }
            val topBannerAdapter = TopBannerAdapter(
                data = topBanner,
                lifecycleScope = lifecycleScope,
                listener = listener,
            )
            binding.bannerImage.apply {
                setAdapter(topBannerAdapter)
                setPageTransformer(MZScaleInTransformer())
                setBannerGalleryEffect(12, 0, 1.0f)
                // The loop interval comes from the first banner's delay, falling back to 1000 when
                // there is no banner or its delay is null. The delays of later items are never
                // read.
                setLoopTime((topBanner?.getOrNull(0)?.delay ?: 1000).toLong())

                setIndicator(
                    CircleIndicator(binding.root.context)
                )
                // Sets the unselected dot colour. Masking with 0xFFFFFF drops the alpha byte, so
                // the format yields a plain #RRGGBB string; a colour int of 0xFF123456, for
                // example, becomes "#123456". ColorTransparentUtils.transparentColor then applies
                // the value 10 to that string, and Color.parseColor turns the result back into an
                // int.
                setIndicatorNormalColor(
                    Color.parseColor(
                        ColorTransparentUtils.transparentColor(
                            String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(binding.root.context, R.color.color_black_3b)),
                            10
                        )
                    )
                )
                // The selected dot colour depends on isFromBuy123: color_orange_f6b when it is
                // true, color_red_f96859 otherwise.
                setIndicatorSelectedColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (ProjectXInitializedManager.isFromBuy123()) R.color.color_orange_f6b else R.color.color_red_f96859
                    )
                )
            }

            // Unregistering the previous callback before registering the new one keeps exactly one
            // callback from this holder on the pager, however often the row is rebound. The new
            // callback is stored for the next bind.
            pageChangeCallback?.let { binding.bannerImage.viewPager2.unregisterOnPageChangeCallback(it) }
            binding.bannerImage.viewPager2.registerOnPageChangeCallback(
                TopBannerPageChangeCallback(
                    this,
                    this@MainAdapter
                ).also { pageChangeCallback = it }
            )
        }
    }

    /**
     * Binds the points block: an image and a title whose source depends on login state, the user's
     * points value, and an activity carousel fed from pointsAfterLogin.
     */
    inner class PointPromoteViewHolder(private val binding: RowPointPromoteBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var pageChangeCallback: PointPromotePageChangeCallback? = null
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            // Applies 15 dp of left and right padding and no vertical padding, set again on every
            // bind.
            binding.root.setPadding(Utils.dpToPx(15), 0, Utils.dpToPx(15), 0)
            binding.pointInfoBlock.background =
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.bg_radius_8_color_ffffff_border_1_f0f0f0
                )
            // Visibility depends only on pointsPromote. pointsAfterLogin and userPoints may still
            // be null; the carousel then gets null data and the points view gets a null figure.
            if (pointsPromote == null) {
                hideItem()
            } else {
                showItem()
                binding.root.setLayoutParams(
                    getLayoutParams(0, Utils.dpToPx(10), 0, 0)
                )
            }
            val activityCarousellAdapter = ActivityCarousellAdapter(
                data = pointsAfterLogin?.activityCarousel,
                lifecycleScope,
                listener = ActivityCarouselActionListener(listener)
            )
            binding.pointActivityCarousell.apply {
                setAdapter(activityCarousellAdapter)
                // The loop interval comes from the first carousel entry's delay, which is text
                // here. With no entry the default "3000" is used, and either value is converted
                // with toLong.
                setLoopTime((pointsAfterLogin?.activityCarousel?.getOrNull(0)?.delay ?: "3000").toLong())
            }

            binding.pointImage.setPath(
                pointsPromote?.pointPromoteDefault?.image_url,
                binding.root.context
            )

            // 有登入狀態
            val textTitle = if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                pointsAfterLogin?.afterLogin?.title
            } else {
                pointsPromote?.pointPromoteDefault?.title
            }
            // Login state is read twice, once for the text and once for its colour. When logged
            // in, the title is the afterLogin title in color_black_3b; otherwise it is the default
            // promotion title in the theme colour. A null xCookieManager counts as logged out,
            // because only == true selects the logged-in branch.
            binding.pointInfoTitle.apply {
                text = textTitle
                setTextColor(
                    // 有登入狀態
                    if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                        ContextCompat.getColor(binding.root.context, R.color.color_black_3b)
                    } else {
                        binding.root.context.getThemeColor()
                    }
                )
            }
            // Passes the points and the value view to Utils.shrinkDollarSignTextSize, which fills
            // that view. A null userPoints passes a null figure.
            Utils.shrinkDollarSignTextSize(userPoints?.points, binding.pointValue)
            // The title and the points value each get their own SingleClickListener, built from
            // the same scope, listener and adapter.
            binding.pointInfoTitle.setOnClickListener(
                SingleClickListener(
                    lifecycleScope,
                    listener,
                    this@MainAdapter
                )
            )
            binding.pointValue.setOnClickListener(
                SingleClickListener(
                    lifecycleScope,
                    listener,
                    this@MainAdapter
                )
            )
            // The same unregister-then-register step as the top banner, so rebinding leaves one
            // page callback on the carousel.
            pageChangeCallback?.let { binding.pointActivityCarousell.viewPager2.unregisterOnPageChangeCallback(it) }
            binding.pointActivityCarousell.viewPager2.registerOnPageChangeCallback(
                PointPromotePageChangeCallback(this, this@MainAdapter).also { pageChangeCallback = it }
            )
        }
    }

    /**
     * Binds the small activity banners as a horizontally scrolling list.
     */
    inner class NormalActivityViewHolder(private val binding: RowXRvLayoutmanagerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            // Hidden with GONE when smallBanner is null or empty; the nested list is still built
            // from that data.
            binding.root.visibility = if (smallBanner.isNullOrEmpty()) View.GONE else View.VISIBLE
            val normalActivityAdapter = NormalActivityAdapter(
                smallBanner,
                lifecycleScope,
                listener,
                themeTextColor
            ).apply {
                // The adapter has just been created and is not yet attached to a list, so it has
                // no observers when this notify runs. The call happens only when a theme colour is
                // set.
                if (themeTextColor != null) notifyDataSetChanged()
            }
            binding.rvLayoutmanager.setLayoutManager(
                GridLayoutManager(binding.root.context, 2, RecyclerView.HORIZONTAL, false)
            )
            // With more than 10 banners (for example 12), the list gets no margins and an active
            // pager-dot decoration sized to the adapter's item count. With 10 or fewer, it gets 8
            // dp left, top and bottom margins, no overscroll effect and no decoration.
            if ((smallBanner?.size ?: 0) > 10) {
                binding.rvLayoutmanager.setLayoutParams(getLayoutParams(0, 0, 0, 0))
                if (binding.rvLayoutmanager.itemDecorationCount > 0) {
                    // Removing index 0 before adding keeps a single decoration across rebinds,
                    // provided only this code adds decorations to the list.
                    binding.rvLayoutmanager.removeItemDecorationAt(0)
                }
                binding.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(true, normalActivityAdapter.itemCount)
                )
            } else {
                binding.rvLayoutmanager.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(0), Utils.dpToPx(8))
                )
                binding.rvLayoutmanager.overScrollMode = View.OVER_SCROLL_NEVER
                if (binding.rvLayoutmanager.itemDecorationCount > 0) {
                    binding.rvLayoutmanager.removeItemDecorationAt(0)
                }
            }
            // The list ends up with this NormalActivityLayoutManager, which receives the holder
            // and replaces the GridLayoutManager set earlier in setView.
            binding.rvLayoutmanager.setLayoutManager(
                NormalActivityLayoutManager(this, binding.root.context)
            )
            binding.rvLayoutmanager.adapter = normalActivityAdapter
        }
    }

    /**
     * Hides the row with GONE when there is no data. All other setup is left to the bannerTwo
     * view's setData, which receives the list, scope and listener even while the row is hidden.
     */
    inner class BannerTwoViewHolder(private val binding: RowXBannerTwoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            binding.root.visibility = if (bannerTwo.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.bannerTwo.setData(bannerTwo, lifecycleScope, listener)
        }
    }

    /**
     * Binds two tabs over one area: dailySale in a one-row horizontal list and areaKiller in a
     * horizontal grid. Title images switch which of the two lists is visible.
     */
    inner class HotSaleItemsViewHolder(val binding: RowHotSaleItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            // Both lists are required; if either is null or empty, the whole row is hidden.
            if (dailySale.isNullOrEmpty() || areaKiller.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.hotSaleItemsConstraint.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
                )
            }
            // The hot list gets a one-row horizontal LinearLayoutManager. The branch list first
            // gets a two-row horizontal grid, which HotSaleLayoutManager replaces later in
            // setView.
            binding.hotItemsList.rvLayoutmanager
                .setLayoutManager(LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false))
            binding.branchSaleItemsList.rvLayoutmanager
                .setLayoutManager(GridLayoutManager(binding.root.context, 2, RecyclerView.HORIZONTAL, false))

            val hotItemsAdapter = HotItemsAdapter(
                data = dailySale,
                lifecycleScope,
                listener
            )
            // Each list container gets a white background on every bind.
            binding.hotItemsList.apply {
                rvLayoutmanager.adapter = hotItemsAdapter
                root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }

            val branchSaleItemsAdapter = BranchSaleItemsAdapter(
                data = areaKiller,
                lifecycleScope,
                listener = listener
            )
            binding.branchSaleItemsList.apply {
                rvLayoutmanager.adapter = branchSaleItemsAdapter
                root.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }

            // 設定dailySale 要顯示幾屏的點
            if ((dailySale?.size ?: 0) > 2) {
                // With more than 2 dailySale items, the list gets an active indicator and an 8 dp
                // top margin. Otherwise it gets zero margins, no overscroll effect and an inactive
                // indicator. In both cases the old decoration is removed first, so only one
                // remains.
                if (binding.hotItemsList.rvLayoutmanager.itemDecorationCount > 0) {
                    binding.hotItemsList.rvLayoutmanager.removeItemDecorationAt(0)
                }
                binding.hotItemsList.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(true, hotItemsAdapter.itemCount)
                )
                binding.hotItemsList.rvLayoutmanager.setLayoutParams(
                    getLayoutParams(0, Utils.dpToPx(8), 0, 0)
                )
            } else {
                binding.hotItemsList.rvLayoutmanager.setLayoutParams(
                    getLayoutParams(0, 0, 0, 0)
                )
                binding.hotItemsList.rvLayoutmanager.overScrollMode = View.OVER_SCROLL_NEVER

                if (binding.hotItemsList.rvLayoutmanager.itemDecorationCount > 0) {
                    binding.hotItemsList.rvLayoutmanager.removeItemDecorationAt(0)
                }
                binding.hotItemsList.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(false, hotItemsAdapter.itemCount)
                )
            }

            // 設定areaKiller 要顯示幾屏的點
            if ((areaKiller?.size ?: 0) > 6) {
                // areaKiller uses 6 as its threshold: 7 items turn the indicator on, while 6 leave
                // it inactive. Both branches set the same 8 dp top margin; only the indicator mode
                // and the overscroll setting differ.
                if (binding.branchSaleItemsList.rvLayoutmanager.itemDecorationCount > 0) {
                    binding.branchSaleItemsList.rvLayoutmanager.removeItemDecorationAt(0)
                }
                binding.branchSaleItemsList.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(true, branchSaleItemsAdapter.itemCount)
                )
                binding.branchSaleItemsList.rvLayoutmanager.setLayoutParams(
                    getLayoutParams(0, Utils.dpToPx(8), 0, 0)
                )
            } else {
                binding.branchSaleItemsList.rvLayoutmanager.setLayoutParams(
                    getLayoutParams(0, Utils.dpToPx(8), 0, 0)
                )
                binding.branchSaleItemsList.rvLayoutmanager.overScrollMode = View.OVER_SCROLL_NEVER

                if (binding.branchSaleItemsList.rvLayoutmanager.itemDecorationCount > 0) {
                    binding.branchSaleItemsList.rvLayoutmanager.removeItemDecorationAt(0)
                }
                binding.branchSaleItemsList.rvLayoutmanager.addItemDecoration(
                    LinePagerIndicatorDecoration(false, branchSaleItemsAdapter.itemCount)
                )
            }

            // Set after the adapter and decorations, this replaces the grid manager given to the
            // branch list at the start of setView, and it receives the holder.
            binding.branchSaleItemsList.rvLayoutmanager
                .setLayoutManager(HotSaleLayoutManager(this, binding.root.context))

            // Adds 10 dp of top padding inside both lists, on top of the margins set above.
            binding.hotItemsList.rvLayoutmanager.setTopPadding(Utils.dpToPx(10))
            binding.branchSaleItemsList.rvLayoutmanager.setTopPadding(Utils.dpToPx(10))

            // Shared by both title images. It first resets both titles to their unselected images
            // and both lists to INVISIBLE. It then selects and shows only the tapped one and
            // reports a tab action named after its data. INVISIBLE rather than GONE keeps the
            // hidden list's space in the layout. setView does not reset which tab is selected when
            // the row is rebound.
            val onItemClickListener = View.OnClickListener { view ->
                binding.hotItemsTitle.setImageResource(R.drawable.hot_items_title_unselected)
                binding.branchSaleTitle.setImageResource(R.drawable.branch_sale_title_unselected)

                // 關閉可視範圍
                binding.hotItemsList.root.visibility = View.INVISIBLE
                binding.branchSaleItemsList.root.visibility = View.INVISIBLE

                // Any view id other than the two titles leaves both lists invisible.
                when (view?.id) {
                    R.id.hot_items_title -> {
                        binding.hotItemsTitle.setImageResource(R.drawable.hot_items_title_selected)
                        // 開啟可視範圍
                        binding.hotItemsList.root.visibility = View.VISIBLE
                        // track it
                        listener?.onHomepageViewAction(HomepageClickAction.HomepageTabClickAction("dailySale"))
                    }

                    R.id.branch_sale_title -> {
                        binding.branchSaleTitle.setImageResource(R.drawable.branch_sale_title_selected)
                        // 開啟可視範圍
                        binding.branchSaleItemsList.root.visibility = View.VISIBLE
                        // track it
                        listener?.onHomepageViewAction(HomepageClickAction.HomepageTabClickAction("areaKiller"))
                    }
                }
            }
            binding.hotItemsTitle.setOnClickListener(onItemClickListener)
            binding.branchSaleTitle.setOnClickListener(onItemClickListener)
        }
    }

    /**
     * Binds the special flash-sale block: a snapping horizontal list over flashSaleLimit, with a
     * white title and a white "看更多" link.
     */
    inner class LimitedCampaignSpecialViewHolder(val binding: RowLimitedCampaignSpecialHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            // Hidden when isFlashSaleEmpty is true, which already covers a null model.
            if (isFlashSaleEmpty(flashSaleLimit) || flashSaleLimit == null) {
                hideItem()
            } else {
                showItem()
                binding.mainNewItemsConstraint.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(12), Utils.dpToPx(8), 0)
                )
            }

            // A new adapter over flashSaleLimit is created on every bind, even while the row is
            // hidden.
            val specialLimitedCampaignAdapter =
                HomeLimitedCampaignSpecialAdapter(lifecycleScope, flashSaleLimit, listener)
            // Unlike most module headers in this file, the icon here is shown only when
            // isFromBuy123 is true.
            binding.rowXMainTitle.rowXMainHeaderIconImageView.setVisibleOrGone(ProjectXInitializedManager.isFromBuy123())
            binding.rowXMainTitle.rowXMainTitle.apply {
                text = flashSaleLimit?.tabTitle
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }
            binding.titleWatchMore.apply {
                setText("看更多")
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            }
            binding.limitedCampaignRv.rvLayoutmanager.setLayoutParams(getLayoutParams(0, 0, 0, 0))
            binding.limitedCampaignRv.rvLayoutmanager
                .setLayoutManager(
                    LinearLayoutManager(
                        binding.root.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                )
            binding.limitedCampaignRv.rvLayoutmanager.adapter = specialLimitedCampaignAdapter
            // PagerSnapHelper.attachToRecyclerView throws if the list already has a different
            // OnFlingListener. Each bind creates a new helper, so the listener left by the
            // previous bind is cleared first.
            binding.limitedCampaignRv.rvLayoutmanager.onFlingListener = null
            PagerSnapHelper()
                .attachToRecyclerView(binding.limitedCampaignRv.rvLayoutmanager)

            if (binding.limitedCampaignRv.rvLayoutmanager.itemDecorationCount > 0) {
                binding.limitedCampaignRv.rvLayoutmanager.removeItemDecorationAt(0)
            }

            // The pager dots are always active here, sized to the adapter's item count.
            binding.limitedCampaignRv.rvLayoutmanager.addItemDecoration(
                LinePagerIndicatorDecoration(true, specialLimitedCampaignAdapter.itemCount)
            )

            // The "看更多" text gets a SingleClickListener built from the scope, the listener and
            // this adapter.
            binding.titleWatchMore.setOnClickListener(
                SingleClickListener(
                    lifecycleScope,
                    listener,
                    this@MainAdapter
                )
            )
        }
    }

    /**
     * Binds the regular flash-sale block, with a countdown to the first group's end time and a
     * grey "看更多" link.
     */
    inner class LimitedCampaignNormalViewHolder(val binding: RowLimitedCampaignNormalHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            if (isFlashSaleEmpty(flashSaleNormal) || flashSaleNormal == null) {
                hideItem()
            } else {
                showItem()
                binding.limitedCampaignNormalConstraint.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(12), Utils.dpToPx(8), 0)
                )
            }
            val normalLimitedCampaignAdapter =
                HomeLimitedCampaignNormalAdapter(lifecycleScope, flashSaleNormal, listener)
            // Passes isFromBuy123 into the layout binding's variable, leaving the layout to decide
            // what it changes.
            binding.setIsBuy123(ProjectXInitializedManager.isFromBuy123())

            binding.limitedCampaignNormalRv.rvLayoutmanager.setLayoutParams(
                getLayoutParams(0, 0, 0, 0)
            )
            // Applies the same radius of 6 to all four corners of the background view.
            binding.bgSpecial.setCornerRadius(6, 6, 6, 6)
            binding.limitedCampaignHomeMore.apply {
                setText("看更多")
                setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.color_gray_9b9b9b
                    )
                )
            }
            binding.limitedCampaignNormalRv.rvLayoutmanager
                .setLayoutManager(
                    LinearLayoutManager(
                        binding.root.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                )
            binding.limitedCampaignNormalRv.rvLayoutmanager.adapter = normalLimitedCampaignAdapter

            // Only the first flash-sale group's endtime drives the countdown. With no group or no
            // end time, endTimestamp is null, and toString() passes the text "null" to start.
            val endTimestamp = flashSaleNormal?.flashSaleGroups?.getOrNull(0)?.endtime?.convertToLong()
            binding.limitedCampaignHomeCountDown.start(endTimestamp.toString(), lifecycleScope)

            if (binding.limitedCampaignNormalRv.rvLayoutmanager.itemDecorationCount > 0) {
                binding.limitedCampaignNormalRv.rvLayoutmanager.removeItemDecorationAt(0)
            }

            // Removing the old decoration first leaves one active indicator, sized to the
            // adapter's item count.
            binding.limitedCampaignNormalRv.rvLayoutmanager.addItemDecoration(
                LinePagerIndicatorDecoration(true, normalLimitedCampaignAdapter.itemCount)
            )

            binding.limitedCampaignHomeMore.setOnClickListener(
                SingleClickListener(lifecycleScope, listener, this@MainAdapter)
            )
        }
    }

    /**
     * Binds the hot categories as a three-row horizontal grid that scrolls on its own toward the
     * far end, with an optional see-more button.
     */
    inner class CategoryViewHolder(val binding: RowMainCategoryPxBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The scroll listener added by the last bind, kept so it can be removed before the next
         * one is added.
         */
        private var scrollListener: CategoryScrollListener? = null

        /**
         * Posting defers the scroll until after the current layout pass, when the list already has
         * its new adapter and layout manager. The target Int.MAX_VALUE - 1 is the last index a
         * list of Int.MAX_VALUE items would have. How far the list actually travels depends on the
         * item count HotCategoryAdapter reports and on SpeedControlStaggeredGridLayoutManager.
         */
        private fun infiniteAutoScroll(view: RecyclerView) {
            view.post {
                view.smoothScrollToPosition(Int.MAX_VALUE - 1)
            }
        }

        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            if (categoryModuleData?.shuffledHotCategories.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.mainCategoryConstraint
                    .setLayoutParams(getLayoutParams(0, Utils.dpToPx(4), 0, 0))
            }

            // The header icon is shown only when isFromBuy123 is false, the same rule most other
            // module headers use.
            binding.rowXMainTitle.rowXMainHeaderIconImageView.setVisibleOrGone(!ProjectXInitializedManager.isFromBuy123())
            binding.rowXMainTitle.rowXMainTitle.text =
                binding.root.context.getString(R.string.homepage_title_hot_category)
            binding.mainCategorySeeMoreButton.apply {
                // The button is visible only when showMore has a non-blank link. Its text falls
                // back to "看更多" when showMore or its text is null.
                setVisibleOrGone(categoryModuleData?.showMore?.link.isNullOrBlank().not())
                XLog.i("MainAdapter", "CategoryViewHolder, categoryModuleData?.showMore?.text is ${categoryModuleData?.showMore?.text}")
                text = (categoryModuleData?.showMore?.text ?: "看更多")
                setOnClickListener(
                    SingleClickListener(
                        lifecycleScope,
                        listener,
                        this@MainAdapter
                    )
                )
            }


            // A new manager on every bind: three spans in a horizontal orientation, which means
            // three rows scrolling sideways.
            val layoutManager =
                SpeedControlStaggeredGridLayoutManager(
                    spanCount = 3,
                    orientation = RecyclerView.HORIZONTAL,
                    context = binding.root.context
                )
            val hotCategoryAdapter = HotCategoryAdapter(
                data = categoryModuleData?.shuffledHotCategories,
                lifecycleScope,
                listener = listener
            )
            XLog.i("MainAdapter", "CategoryViewHolder, homeViewActionListener=${listener}")
            binding.categoriesList.rvLayoutmanager.apply {
                setLayoutManager(layoutManager)
                adapter = hotCategoryAdapter
                setLayoutParams(getLayoutParams(0, 0, 0, 0))
                XLog.d("MainAdapter", "CategoryViewHolder, itemDecorationCount=$itemDecorationCount")
                // Unlike most rows, the margin decoration is added only when the list has none,
                // because a decoration stays on the RecyclerView across rebinds. It uses 12 dp for
                // both the horizontal and the vertical margins.
                if (itemDecorationCount == 0) {
                    val verticalMargin = Utils.dpToPx(12)
                    val horizontalMargin = Utils.dpToPx(12)
                    addItemDecoration(RowMarginItemDecoration(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin))
                }
            }
            // The auto-scroll is posted before the old scroll listener is swapped. The posted
            // scroll therefore runs after setView returns, when the new CategoryScrollListener is
            // already attached.
            infiniteAutoScroll(binding.categoriesList.rvLayoutmanager)
            scrollListener?.let { binding.categoriesList.rvLayoutmanager.removeOnScrollListener(it) }
            binding.categoriesList.rvLayoutmanager.addOnScrollListener(CategoryScrollListener(this).also { scrollListener = it })
        }
    }

    /**
     * Binds premium commodities in a ViewPager2 that shows a centred 188 dp page with its
     * neighbours peeking in at the sides, starting far from both ends.
     */
    inner class PremiumCommodityViewHolder(val binding: RowPremiumCommodityModuleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the side padding that centres a 188 dp page: (screen width - page width) / 2.
         * For example, a 1080 px screen with dpToPx(188) = 564 px gives 258 px on each side.
         * Returns 0 when the size map has no "Width" entry.
         */
        private fun getHorizontalPadding(context: Context): Int {
            val viewPagerCellWidth = Utils.dpToPx(188)
            val screenWidth = context.getScreenPixelsSize()["Width"] ?: return 0
            return (screenWidth - viewPagerCellWidth) / 2
        }

        /**
         * Returns 0 when there is no data. Otherwise, since % is applied before -, it returns the
         * largest multiple of the item count that does not exceed Int.MAX_VALUE / 2. With 5 items,
         * 1073741823 % 5 = 3, so the start is 1073741820. The !! is reached only after the
         * emptiness check has returned.
         */
        private fun getInitPosition(): Int {
            if (premiumCommodityModuleData?.commodities.isNullOrEmpty()) return 0
            // 初始位置取 Int.MAX_VALUE / 2 以下最大的資料筆數倍數，讓左右兩個方向都能滑動
            return Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % premiumCommodityModuleData?.commodities?.size!!
        }

        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            if (premiumCommodityModuleData?.commodities.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.mainTopBanner.setLayoutParams(getLayoutParams(0, Utils.dpToPx(12), 0, 0))
            }
            XLog.w("PremiumCommodityViewHolder", "premiumCommodityModuleData?.size=${premiumCommodityModuleData?.commodities?.size}")

            // === title ===
            binding.rowXMainTitle.rowXMainHeaderIconImageView.setVisibleOrGone(!ProjectXInitializedManager.isFromBuy123())
            binding.rowXMainTitle.rowXMainTitle.text =
                binding.root.context.getString(R.string.homepage_title_premium_commodities)
            binding.premiumCommodityShowMoreButton.apply {
                setVisibleOrGone(premiumCommodityModuleData?.showMore?.link.isNullOrBlank().not())
                // The button keeps its layout text unless showMore supplies one.
                premiumCommodityModuleData?.showMore?.text?.let {
                    text = it
                }
                setOnClickListener(
                    SingleClickListener(
                        lifecycleScope,
                        listener,
                        this@MainAdapter
                    )
                )
            }

            // A new adapter over the current commodities is created on every bind, null included.
            val premiumCommodityAdapter =
                PremiumCommodityAdapter(
                    data = premiumCommodityModuleData?.commodities,
                    lifecycleScope = lifecycleScope,
                    listener = listener
                )
            // The new adapter is set first, and then the pager jumps without animation to
            // getInitPosition, so every rebind starts again from that position.
            with(binding.premiumCommodityViewPager2) {
                adapter = premiumCommodityAdapter
                setCurrentItem(getInitPosition(), false)
                val horizontalPadding = getHorizontalPadding(context)
                // The pager's internal RecyclerView receives the side padding. Turning off
                // clipToPadding and clipChildren lets the neighbouring pages draw inside that
                // padding instead of being cut off.
                children.forEach { view ->
                    if (view is RecyclerView) {
                        view.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                        view.clipToPadding = false
                        view.clipChildren = false
                        view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                    }
                }
                // Keeps one page on each side laid out, so the peeking neighbours already exist
                // before they are swiped to.
                offscreenPageLimit = 1
                val compositePageTransformer = CompositePageTransformer()
                compositePageTransformer.addTransformer(MarginPageTransformer(Utils.dpToPx(12)))
                // Scales page height linearly with distance from the centre: position 0 gives 1.0,
                // ±0.5 gives 0.956, ±1 gives 0.912 and ±2 gives 0.824. The margin transformer
                // added before it puts a 12 dp gap between pages.
                compositePageTransformer.addTransformer { page, position ->
                    page.scaleY = (1 - abs(position)) * 0.088f + 0.912f
                }
                setPageTransformer(compositePageTransformer)
            }
        }
    }

    /**
     * Binds new commodities in a one-row horizontal list; the header's watch-more link is always
     * hidden.
     */
    inner class NewItemsViewHolder(val binding: RowMainNewItemsPxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            if (newProductsData?.newCommodities.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.mainNewItemsConstraint.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
                )
            }
            binding.titleWatchMore.setVisibleOrGone(false)
            binding.rowXMainTitle.rowXMainHeaderIconImageView.setVisibleOrGone(!ProjectXInitializedManager.isFromBuy123())
            binding.rowXMainTitle.rowXMainTitle.text =
                binding.root.context.getString(R.string.homepage_title_new_products)

            val newItemsAdapter = NewItemsAdapter(
                newProductsData?.newCommodities,
                lifecycleScope,
                listener
            )
            binding.newItemsList.rvLayoutmanager.apply {
                setLayoutManager(LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false))
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                // The indicator is active only for more than 3 items, for example 4; with 3 or
                // fewer it is added inactive. The decoration is swapped before the adapter is set.
                addItemDecoration(
                    LinePagerIndicatorDecoration(
                        (newProductsData?.newCommodities?.size ?: 0) > 3,
                        newItemsAdapter.itemCount
                    )
                )
                adapter = newItemsAdapter
                setLayoutParams(
                    getLayoutParams(
                        0,
                        Utils.dpToPx(0),
                        0,
                        0
                    )
                )
            }
        }
    }

    inner class RecentlyViewedItemsViewHolder(val binding: RowMainRecentlyViewedItemsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            // Null, empty and fewer than 3 items all hide the row. So 2 items are hidden, 3 are
            // shown with an inactive indicator, and 4 or more get an active one.
            if (recentlyViewed?.recentlyViewedItems?.commodities.isNullOrEmpty() ||
                (recentlyViewed?.recentlyViewedItems?.commodities?.size ?: 0) < 3
            ) {
                hideItem()
            } else {
                showItem()
                binding.mainRecentlyViewedItemsConstraint.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
                )
            }
            binding.rowXMainTitle.rowXMainHeaderIconImageView.setVisibleOrGone(
                !ProjectXInitializedManager.isFromBuy123()
            )
            binding.rowXMainTitle.rowXMainTitle.apply {
                text = binding.root.context.getString(R.string.homepage_title_recent_views)
            }

            val recentlyViewedItemsAdapter = RecentlyViewedItemsAdapter(
                data = recentlyViewed?.recentlyViewedItems?.commodities,
                lifecycleScope,
                listener
            )
            binding.recentlyViewedItemsList.rvLayoutmanager.apply {
                setLayoutManager(LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false))
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                addItemDecoration(
                    LinePagerIndicatorDecoration(
                        (recentlyViewed?.recentlyViewedItems?.commodities?.size ?: 0) > 3,
                        recentlyViewedItemsAdapter.itemCount
                    )
                )
                adapter = recentlyViewedItemsAdapter
                setLayoutParams(
                    getLayoutParams(
                        0,
                        Utils.dpToPx(0),
                        0,
                        0
                    )
                )
            }
        }
    }

    // * CurationThemes
    inner class CurationThemesViewHolder(val binding: RowMainThemesListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Visibility is decided on the unfiltered curationThemes list. The adapter, however,
         * receives only themes that have commodities, copied into an ArrayList. If every theme
         * lacks commodities, the row is shown with no themes in it.
         */
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            if (curationThemes?.curationThemes.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.root.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
                )
            }
            val curationThemesListAdapter = HomeCurationThemesListAdapter(
                data = curationThemes?.curationThemes?.filter { !it.commodities.isNullOrEmpty() }?.let { ArrayList(it) },
                lifecycleScope,
                listener
            )

            if (binding.rowMainThemesList.itemDecorationCount > 0) {
                binding.rowMainThemesList.removeItemDecorationAt(0)
            }
            // The old decoration is removed first, so exactly one ThemesListItemDecoration remains
            // after each bind.
            binding.rowMainThemesList.addItemDecoration(ThemesListItemDecoration())
            binding.rowMainThemesList.adapter = curationThemesListAdapter
        }
    }

    // * LightWeightThemes
    inner class LightWeightThemesViewHolder(val binding: RowMainThemesListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Follows the same steps as the curation row, over lightweightThemes. Themes without
         * commodities are filtered out the same way, but the filtered list is passed without being
         * copied into an ArrayList.
         */
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            if (lightWeightThemes?.lightweightThemes.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.root.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
                )
            }
            val lightWeightThemesListAdapter =
                HomeLightThemesListAdapter(
                    data = lightWeightThemes?.lightweightThemes?.filter { !it.commodities.isNullOrEmpty() },
                    lifecycleScope,
                    listener
                )
            if (binding.rowMainThemesList.itemDecorationCount > 0) {
                binding.rowMainThemesList.removeItemDecorationAt(0)
            }
            binding.rowMainThemesList.addItemDecoration(ThemesListItemDecoration())
            binding.rowMainThemesList.adapter = lightWeightThemesListAdapter
        }
    }

    inner class PremiumMerchantViewHolder(val binding: RowMainPremiumMerchantPxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds premium merchants in a one-row horizontal list under a fixed header title.
         */
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            XLog.d(
                "MainAdapter", "PremiumMerchantViewHolder, premiumMerchantModuleData?.premiumMerchants=" +
                        "${premiumMerchantModuleData?.premiumMerchants}"
            )
            if (premiumMerchantModuleData?.premiumMerchants.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.mainPremiumMerchantConstraint.setLayoutParams(
                    getLayoutParams(0, Utils.dpToPx(12), 0, 0)
                )
            }
            binding.rowXMainTitle.rowXMainHeaderIconImageView.setVisibleOrGone(
                !ProjectXInitializedManager.isFromBuy123()
            )
            binding.rowXMainTitle.rowXMainTitle.text =
                binding.root.context.getString(R.string.homepage_title_premium_merchant)
            val premiumMerchantAdapter = PremiumMerchantAdapter(
                data = premiumMerchantModuleData?.premiumMerchants,
                lifecycleScope,
                listener
            )
            XLog.i("MainAdapter", "PremiumMerchantViewHolder, homeViewActionListener=${listener}")
            binding.premiumMerchantListRv.rvLayoutmanager.apply {
                setLayoutManager(
                    LinearLayoutManager(
                        context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                )
                adapter = premiumMerchantAdapter
                setLayoutParams(getLayoutParams(0, 0, 0, 0))
                XLog.d("MainAdapter", "PremiumMerchantViewHolder, itemDecorationCount=$itemDecorationCount")
                // As in the category row, the decoration is added only once per list. The spacing
                // values 16, 10 and 4 go to SpacingItemDecoration as given, not through
                // Utils.dpToPx like the margins elsewhere in this file.
                if (itemDecorationCount == 0) {
                    val edgeSpacing = 16
                    addItemDecoration(
                        SpacingItemDecoration(
                            SpacingItemDecoration.Edge(
                                left = edgeSpacing,
                                right = edgeSpacing
                            ),
                            SpacingItemDecoration.Horizontal(horizontalSpacing = 10),
                            SpacingItemDecoration.Vertical(verticalSpacing = 4),
                            isOrientationEqualToHorizontal = true
                        )
                    )
                }
            }
        }
    }

    inner class HotSearchViewHolder(val binding: RowMainHotSearchesPxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            // Under the same empty check, the row is both set GONE or VISIBLE directly and passed
            // through hideItem or showItem.
            binding.root.visibility = if (hotSearches.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (hotSearches.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.mainHotSearchConstraint.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
                )
            }
            binding.rowXMainTitle.rowXMainHeaderIconImageView
                .setVisibleOrGone(!ProjectXInitializedManager.isFromBuy123())
            binding.rowXMainTitle.rowXMainTitle.text =
                binding.root.context.getString(R.string.homepage_title_hot_search)

            // Two spans in a horizontal orientation, which means the search terms fill two rows.
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL)

            val hotSearchAdapter = HotSearchAdapter(
                hotSearches,
                lifecycleScope,
                listener
            )
            binding.hotSearchesList.rvLayoutmanager.apply {
                setLayoutManager(staggeredGridLayoutManager)
                adapter = hotSearchAdapter
                setLayoutParams(getLayoutParams(0, Utils.dpToPx(0), 0, 0))
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                // The hot-search indicator is always added inactive, after the old decoration is
                // removed.
                addItemDecoration(LinePagerIndicatorDecoration(false, hotSearchAdapter.itemCount))
            }
        }
    }

    inner class PopularEventsViewHolder(val binding: RowMainPoppularEventsPxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds hot events in a one-row horizontal list with an always-active indicator.
         */
        fun setView(lifecycleScope: LifecycleCoroutineScope, listener: HomeViewActionListener?) {
            binding.root.visibility = if (hotEvents.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (hotEvents.isNullOrEmpty()) {
                hideItem()
            } else {
                showItem()
                binding.mainItemPopularEventsConstraint.setLayoutParams(
                    getLayoutParams(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
                )
            }
            binding.rowXMainTitle.rowXMainHeaderIconImageView
                .setVisibleOrGone(!ProjectXInitializedManager.isFromBuy123())
            binding.rowXMainTitle.rowXMainTitle.text =
                binding.root.context.getString(R.string.homepage_title_popular_events)
            binding.popularEventsList.rvLayoutmanager.setLayoutManager(
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            )
            val popularEventsAdapter = PopularEventsAdapter(
                hotEvents,
                lifecycleScope,
                listener
            )
            binding.popularEventsList.rvLayoutmanager.apply {
                adapter = PopularEventsAdapter(
                    hotEvents,
                    lifecycleScope,
                    listener
                )
                setLayoutParams(
                    getLayoutParams(0, Utils.dpToPx(0), 0, 0)
                )
                if (itemDecorationCount > 0) {
                    removeItemDecorationAt(0)
                }
                // The indicator takes its count from popularEventsAdapter, which is built from the
                // same hotEvents as the adapter set on the list above.
                addItemDecoration(LinePagerIndicatorDecoration(true, popularEventsAdapter.itemCount))
            }
        }
    }

    /**
     * Returns true when the model is null, when its group list is null or empty (all is true on an
     * empty list), or when every group has null or empty commodities. The != false turns the null
     * produced by a missing model or list into true. For example, groups [A with no items, B with
     * 2 items] give false.
     */
    private fun isFlashSaleEmpty(flashSale: FlashSaleGroupsModel?): Boolean {
        return flashSale?.flashSaleGroups?.all { it.commodities.isNullOrEmpty() } != false
    }

    /**
     * Returns a module's row index, which is its declaration index in Module. The 0 fallback would
     * point at the TOP_BANNER row, but positionList is built from every Module value, so the
     * fallback is never taken.
     */
    private fun modulePosition(module: Module) = if (module in positionList) positionList.indexOf(module) else 0

    companion object {
        /**
         * Declaration order is row order, so moving a constant moves its row. A new constant needs
         * a branch in onCreateViewHolder, or creating its row throws, and a branch in
         * onBindViewHolder, or its row stays unbound.
         */
        enum class Module {
            TOP_BANNER,
            POINT_PROMOTE,
            INDEX_NORMAL,
            BANNER_TWO,
            HOT_SALE_ITEMS,
            LIMITED_CAMPAIGN_SPECIAL,
            LIMITED_CAMPAIGN_NORMAL,
            PREMIUM_COMMODITY,
            CATEGORY,
            RECENTLY_VIEWED,
            CURATION_THEMES,
            LIGHTWEIGHT_THEMES,
            PREMIUM_MERCHANT,
            NEW_ITEMS,
            POPULAR_EVENTS,
            HOT_SEARCH
        }

        /**
         * Computed on every access: Module.values() returns a new array each time, and
         * modulePosition scans it linearly, so each lookup takes at most 16 comparisons.
         */
        private val positionList: Array<Module>
            get() = Module.values()
    }
}
