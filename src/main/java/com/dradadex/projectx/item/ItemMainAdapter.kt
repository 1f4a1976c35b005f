/*
 * Drives the item page's main list. The page hands data in through the setters; each setter stores
 * it and refreshes the matching row, and onBindViewHolder reads the stored fields into one inner
 * holder per module. getItemViewType returns the position itself, so every row has its own view
 * type, which onCreateViewHolder maps back to a Module to pick the holder. Taps, likes and
 * scrolling go back to the page through ItemViewActionListener. setCommodityData must come first:
 * until then the list has no rows and every targeted refresh is skipped.
 */
package com.dradadex.projectx.item

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.databinding.LayoutCampaignViewBinding
import com.dradadex.projectx.databinding.RowCommodityDescriptionWebviewBinding
import com.dradadex.projectx.databinding.RowCommodityInfoBinding
import com.dradadex.projectx.databinding.RowCommoditySpecificationWebviewBinding
import com.dradadex.projectx.databinding.RowItemDeliveryInfoBinding
import com.dradadex.projectx.databinding.RowItemImageViewerBinding
import com.dradadex.projectx.databinding.RowRowRecyRecommendProductBinding
import com.dradadex.projectx.model.AbstractMerchantRecommend
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.model.InitializationPageData
import com.dradadex.projectx.model.ItemPromotions
import com.dradadex.projectx.model.LoginCouponStatusModel
import com.dradadex.projectx.model.PendingActionsDoReviewLike
import com.dradadex.projectx.reviewlist.XReviewListActivity
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.ItemPackageView
import com.dradadex.projectx.widget.ReviewsCustomView

/**
 * The item page's modules, one row each in Module order (so a module's position is its ordinal).
 * Rows appear once the commodity is loaded; a module with nothing to show keeps an empty row, so
 * the positions the anchor tabs scroll to stay fixed.
 */
class ItemMainAdapter(private val listener: ItemViewActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Order matters: each ordinal is both a row position and a view type, so adding, removing
         * or reordering an entry moves the rows that the anchor tabs and notifyModule aim at.
         */
        enum class Module {
            ANNOUNCEMENT, IMAGE_VIEWER, CAMPAIGN, COMMODITY_INFO, PACKAGE, DELIVERY_INFO, COMMODITY_DESCRIPTION,
            COMMODITY_SPECIFICATION, RATING, CORP_NAME, MERCHANT_RECOMMEND, BEST_SELLERS_RANK, RECOMMEND, BREADCRUMB
        }

        /**
         * For example, RATING has ordinal 8, so the reviews are row 8 of this adapter.
         */
        fun modulePosition(module: Module): Int = module.ordinal
    }

    /**
     * Read only when the campaign row is created, so it has to be set before the list first lays
     * out that row.
     */
    private var lifecycleScope: LifecycleCoroutineScope? = null
    private var commodityData: CommodityData? = null
    private var initializationPageData: InitializationPageData? = null
    private var loginCouponStatusModel: LoginCouponStatusModel? = null
    private var itemPromotions: ItemPromotions? = null
    /**
     * Holds one list per recommend module, keyed by MERCHANT_RECOMMEND, BEST_SELLERS_RANK or
     * RECOMMEND; a module never set reads as empty and its row collapses.
     */
    private val recommendLists = HashMap<Module, List<AbstractMerchantRecommend>?>()

    fun setLifecycleScope(scope: LifecycleCoroutineScope) {
        lifecycleScope = scope
    }

    fun setInitializationPageData(data: InitializationPageData?) {
        initializationPageData = data
    }

    fun setCommodityData(data: CommodityData?) {
        commodityData = data
        // A full refresh is used because the row count jumps between 0 and all 14 modules when the
        // commodity arrives or is cleared.
        notifyDataSetChanged()
    }

    /**
     * This and the next two rebind one row from the commodityData already stored; they store
     * nothing new.
     */
    fun updateCommodity() = notifyModule(Module.COMMODITY_INFO)

    fun updatePackageView() = notifyModule(Module.PACKAGE)

    fun updateReviewLikeButtonStatus() = notifyModule(Module.RATING)

    fun setLoginCouponStatusModel(model: LoginCouponStatusModel?) {
        // Nothing is refreshed here; the package row picks the model up at its next bind, for
        // example through updatePackageView.
        loginCouponStatusModel = model
    }

    fun setItemPromotions(promotions: ItemPromotions?) {
        itemPromotions = promotions
        notifyModule(Module.CAMPAIGN)
    }

    fun setMerchantRecommend(list: List<AbstractMerchantRecommend>?) = setRecommendList(Module.MERCHANT_RECOMMEND, list)

    fun setRecommends(list: List<AbstractMerchantRecommend>?) = setRecommendList(Module.RECOMMEND, list)

    fun setBestSellersRank(list: List<AbstractMerchantRecommend>?) = setRecommendList(Module.BEST_SELLERS_RANK, list)

    /**
     * A null list is stored as is and shows the same as a missing one.
     */
    private fun setRecommendList(module: Module, list: List<AbstractMerchantRecommend>?) {
        recommendLists[module] = list
        notifyModule(module)
    }

    private fun notifyModule(module: Module) {
        // Skipped while no commodity is set (itemCount 0), since the row does not exist yet and
        // notifying it would be out of range.
        if (modulePosition(module) < itemCount) notifyItemChanged(modulePosition(module))
    }

    /**
     * All modules or none: 14 rows once commodityData is set, 0 before.
     */
    override fun getItemCount(): Int = if (commodityData == null) 0 else Module.values().size

    /**
     * The position doubles as the view type, so each module keeps a holder of its own kind and
     * RecyclerView never reuses one module's holder for another.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The page follows the list: anchor tabs while scrolling, impressions once it stops.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager and passes this check; with any
                // other manager both callbacks return early.
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // The first visible and first fully visible positions let the page pick the anchor
                // tab to highlight.
                listener.onRvMainScrolled(manager.findFirstVisibleItemPosition(), manager.findFirstCompletelyVisibleItemPosition())
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Passes the visible range along with the new state, for example
                // SCROLL_STATE_IDLE, so the page can report what stayed on screen.
                listener.onRvMainScrollStateChanged(newState, manager.findFirstVisibleItemPosition(), manager.findLastVisibleItemPosition())
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a position below Module.values().size, so this index is always in range.
        // ANNOUNCEMENT, CORP_NAME and BREADCRUMB reach the else branch, an empty View that only
        // holds their position.
        return when (Module.values()[viewType]) {
            Module.IMAGE_VIEWER -> ImageViewerHolder(RowItemImageViewerBinding.inflate(inflater, parent, false))
            Module.PACKAGE -> PackageHolder(ItemPackageView(parent.context, null))
            Module.DELIVERY_INFO -> DeliveryInfoHolder(RowItemDeliveryInfoBinding.inflate(inflater, parent, false))
            // The scope is captured here, so a scope set after this row was created never reaches
            // it.
            Module.CAMPAIGN -> CampaignViewHolder(LayoutCampaignViewBinding.inflate(inflater, parent, false), lifecycleScope)
            Module.COMMODITY_INFO -> CommodityInfoHolder(RowCommodityInfoBinding.inflate(inflater, parent, false))
            Module.COMMODITY_DESCRIPTION ->
                CommodityDescriptionWebViewViewHolder(RowCommodityDescriptionWebviewBinding.inflate(inflater, parent, false))
            Module.COMMODITY_SPECIFICATION ->
                CommoditySpecificationWebViewViewHolder(RowCommoditySpecificationWebviewBinding.inflate(inflater, parent, false))
            Module.RATING -> RatingHolder(ReviewsCustomView(parent.context))
            Module.MERCHANT_RECOMMEND, Module.BEST_SELLERS_RANK, Module.RECOMMEND ->
                RecommendHolder(RowRowRecyRecommendProductBinding.inflate(inflater, parent, false))
            else -> ItemMainViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null until setCommodityData; each holder reads the fields it needs and uses its own
        // fallback when they are missing.
        val commodity = commodityData?.commodity
        // Holders are matched by type; the blank holders of the other modules match nothing and
        // stay empty.
        when (holder) {
            is ImageViewerHolder -> holder.binding.imageViewerView.setImageAndVideoData(
                ProjectXInitializedManager.isFromBuy123(), commodity?.images, commodity?.videos
            )
            is CampaignViewHolder -> holder.setView(commodityData)
            is CommodityInfoHolder -> holder.bind()
            is DeliveryInfoHolder -> holder.bind()
            is PackageHolder -> holder.view.apply {
                // Set on every bind, so the view reports taps to this adapter's listener.
                itemViewActionListener = listener
                setData(commodity, loginCouponStatusModel)
            }
            is CommodityDescriptionWebViewViewHolder -> holder.setView(commodity?.description ?: "")
            is CommoditySpecificationWebViewViewHolder -> holder.setView(holder, commodity?.specification ?: "")
            is RatingHolder -> holder.bind()
            is RecommendHolder -> holder.bind(Module.values()[position])
        }
    }

    /** The commodity's pictures and videos; a tap opens them in the gallery. */
    inner class ImageViewerHolder(val binding: RowItemImageViewerBinding) : ItemMainViewHolder(binding.root)

    /** The packages: the highlighted one, then the list; a tap opens the package sheet on that package. */
    inner class PackageHolder(val view: ItemPackageView) : ItemMainViewHolder(view)

    /** Name, price, sales and likes; "see more packages" opens the package sheet. */
    inner class CommodityInfoHolder(val binding: RowCommodityInfoBinding) : ItemMainViewHolder(binding.root) {
        fun bind() {
            val commodity = commodityData?.commodity
            binding.tvCommodityName.text = commodity?.name
            // A dollar sign is put in front of the price as given: price "120" shows "$120", and a
            // null price leaves the text empty.
            binding.tvPrimaryPrice.text = commodity?.price?.let { "$$it" }
            // The crossed-out original price comes from the first package only and is hidden when
            // it is null or blank.
            val original = commodity?.packages?.firstOrNull()?.displayOriginalPrice
            binding.tvDisplayOriginalPrice.text = original
            binding.tvDisplayOriginalPrice.visibility = if (original.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.tvSoldCount.text = commodity?.soldCount
            binding.favoriteCount.text = commodity?.favoriteCount
            // Set again on every bind, replacing the previous click listener.
            binding.tvSeeMorePackage.setOnClickListener {
                listener.onItemViewAction(ItemViewAction.CommodityCampaignDiscountClick)
            }
        }
    }

    /**
     * Shipment time, shipping fee, payment and guarantee, and the extra banner; a tap on a cell opens its sheet
     * through the page. The banner, shipping, payment and guarantee cells are hidden without their commodity field;
     * the delivery cell has none on the commodity.
     */
    inner class DeliveryInfoHolder(val binding: RowItemDeliveryInfoBinding) : ItemMainViewHolder(binding.root) {
        /**
         * Shows or hides all the given views together.
         */
        private fun show(visible: Boolean, vararg views: View) = views.forEach { it.setVisibleOrGone(visible) }

        fun bind() {
            val commodity = commodityData?.commodity
            binding.run {
                // The banner is shown only when its path is non-blank; setPath then loads it.
                show(!commodity?.extraBanner.isNullOrBlank(), extraBanner)
                extraBanner.setPath(commodity?.extraBanner, root.context)
                // The shipment tag is hidden on every bind.
                show(false, ivShipmentTag, tvShipmentTag)
                show(commodity?.shipping != null, clShippingItem, tvShippingTitle, tvShippingDescription, tvShippingEvent,
                    ivShippingRightArrow, tvShippingDivideLine)
                tvShippingDescription.text = commodity?.shipping?.title
                tvShippingEvent.text = commodity?.shipping?.notice
                // Must follow the show call above, which made the notice visible along with the
                // rest of the shipping cell; a blank notice is then hidden on its own.
                if (commodity?.shipping?.notice.isNullOrBlank()) tvShippingEvent.visibility = View.GONE
                // The delivery cell is hidden on every bind, since nothing on the commodity fills
                // it.
                show(false, clDeliveryItem, tvDeliveryTitle, tvDeliveryDescription, llIconsView, ivDeliveryRightArrow, tvDeliveryDivideLine)
                show(!commodity?.payments.isNullOrBlank(), clPaymentItem, tvPaymentTitle, tvPaymentDescription, ivPaymentRightArrow,
                    tvPaymentDivideLine)
                tvPaymentDescription.text = commodity?.payments
                show(!commodity?.guarantee.isNullOrBlank(), clGuaranteeItem, tvGuaranteeTitle, tvGuaranteeDescription,
                    ivGuaranteeRightArrow, tvGuaranteeDivideLine)
                tvGuaranteeDescription.text = commodity?.guarantee
                // Each cell sends its own ItemViewAction; the page decides which sheet to open.
                listOf(extraBanner to ItemViewAction.ExtraBannerItemClick, clShipmentItem to ItemViewAction.ShipmentItemClick,
                    clShippingItem to ItemViewAction.ShippingItemClick, clPaymentItem to ItemViewAction.PaymentItemClick,
                    clGuaranteeItem to ItemViewAction.GuaranteeItemClick).forEach { (cell, action) ->
                    cell.setOnClickListener { listener.onItemViewAction(action) }
                }
            }
        }
    }

    /** The first reviews; "see more" opens the review list, a like goes through the page (login first). */
    inner class RatingHolder(val view: ReviewsCustomView) : ItemMainViewHolder(view) {
        fun bind() {
            val commodity = commodityData?.commodity
            val reviewsInfo = commodity?.reviewsInfo
            view.setSiteType(ProjectXInitializedManager.isFromBuy123())
            view.setCommodityInfo(commodity?.displayId, commodity?.contractId)
            // Missing stats show as a "0" average and "0" reviews, while the page description gets
            // an empty count.
            view.setReviewHeaderTitle(reviewsInfo?.avg ?: "0", reviewsInfo?.count ?: "0")
            view.setPageDesc(reviewsInfo?.count ?: "")
            view.setReviewsData(reviewsInfo?.reviews)
            // Read on each bind, so a rebind through updateReviewLikeButtonStatus after login
            // refreshes the like buttons.
            view.updateLoginStatus(ProjectXInitializedManager.xCookieManager?.isLogin == true)
            view.interactionListener = object : ReviewsCustomView.ReviewsCustomViewCallback {
                override fun onLikeThisReviewButtonClicked(reviewId: String, isLiked: Boolean, displayId: String, contractId: String) {
                    val action = PendingActionsDoReviewLike(reviewId, isLiked, displayId, contractId)
                    // Login is checked again at tap time rather than taken from the bind.
                    if (ProjectXInitializedManager.xCookieManager?.isLogin == true) {
                        listener.onLikeReviewButtonClicked(action)
                    } else {
                        // The pending like is handed to the page first, then the login page opens
                        // with flag_order_login.
                        listener.onLikeReviewClickedButNotLoginYet(action)
                        DeeplinkHandler.openLoginPage(view.context, Constants.flag_order_login)
                    }
                }

                override fun onReviewImageClicked(imageUrls: ArrayList<String>, position: Int, itemPosition: Int) {
                    // Reuses the gallery: position becomes package_index, so the gallery opens on
                    // the tapped picture. itemPosition is not passed on.
                    view.context.startActivity(Intent(view.context, ImageActivity::class.java).apply {
                        putStringArrayListExtra("images", imageUrls)
                        putExtra("package_index", position)
                    })
                }

                override fun onSeeMoreReviewButtonClicked() {
                    view.context.startActivity(Intent(view.context, XReviewListActivity::class.java).apply {
                        putExtra("display_id", commodity?.displayId)
                        putExtra("contract_id", commodity?.contractId)
                    })
                }
            }
        }
    }

    /** One horizontal list of recommended commodities (same store, best sellers, similar items). */
    inner class RecommendHolder(val binding: RowRowRecyRecommendProductBinding) : ItemMainViewHolder(binding.root) {
        fun bind(module: Module) {
            // A module never set, or set to null, reads as an empty list.
            val list = recommendLists[module].orEmpty()
            // An empty list collapses the row both with GONE and with zero height, so it takes no
            // space but keeps its position.
            binding.root.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            binding.root.layoutParams = binding.root.layoutParams?.apply {
                height = if (list.isEmpty()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The ref tags the taps of each list: MERCHANT_RECOMMEND gives "recommendSameStore",
            // BEST_SELLERS_RANK gives "recommendTopSales", and RECOMMEND falls to
            // "recommendSimilarity".
            val ref = when (module) {
                Module.MERCHANT_RECOMMEND -> "recommendSameStore"
                Module.BEST_SELLERS_RANK -> "recommendTopSales"
                else -> "recommendSimilarity"
            }
            binding.rowRecyRecommendProduct.rowRecyRecommendProductBinding.rowRecommendProductSectionRecyclerview.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // A new layout manager and adapter are set on every bind, so a rebind after
                // setRecommendList shows the new list.
                adapter = RecommendProductAdapter(list, ref, listener)
            }
        }
    }
}
