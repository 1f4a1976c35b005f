/*
 * Binds the ranking tab's mixed list to a RecyclerView. A RankingListItem becomes a full ranking
 * card, a String becomes a section header, and any other entry is bound as an Item by the parent
 * ProductListAdapter. getItemViewType picks the holder from each entry's runtime type. On a
 * ranking card, the price labels and discount tag text follow the item's discount type from
 * ApplicationService. Tapping a card or a product opens the item screen through IntentUtils with
 * an event position string. That string carries the tab name, tab index, a content type and the
 * row's position.
 */
package app.ranking

import com.dradadex.projectx.R
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.setCustomTargetDrawableBackground
import app.databinding.ProfileCardBinding
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.base.ProductListAdapter
import kuo.android.app.model.GeneralCoupons
import kuo.android.app.model.Item
import kuo.android.app.model.RankingListItem
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.GlideHelper
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Tools
import com.dradadex.projectx.utils.Utils

class RankingListAdapter(mContext: Context, fragment: RankingFragment, tabIndex: Int, rankingListItems: ArrayList<Any>) : ProductListAdapter(mContext, fragment, "rankingList") {
    private var context: Context
    private var fragment: RankingFragment
    private var tabIndex: Int
    /**
     * Shared with RankingFragment, which appends header and products to it after the adapter is
     * created.
     */
    private var rankingListItems: ArrayList<Any>
    private val TAG = RankingListAdapter::class.java.simpleName
    private var rankingViewType = 0
    private val stringViewType = 1
    private val defaultViewType = 2

    private class ItemViewHolder(var binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root)

    private class HeaderViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        private val label: TextView = row.findViewById(R.id.label)
    }

    override fun getItemCount(): Int {
        return rankingListItems.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * RankingListItem is tested before the String check, and every other entry falls to the
     * default type, which onBindViewHolder casts to Item.
     */
    override fun getItemViewType(position: Int): Int {
        if (rankingListItems.get(position) is RankingListItem) {
            return rankingViewType

        } else if (rankingListItems.get(position) is String) {
            return stringViewType
        }
        return defaultViewType
    }

    fun getFragment(): RankingFragment {
        return this.fragment
    }

    init {
        this.context = mContext
        this.fragment = fragment
        this.tabIndex = tabIndex
        this.rankingListItems = rankingListItems
    }

    /**
     * Because holders are recycled, every view a ranking card touches is set again on each bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemViewHolder) {
            val binding = holder.binding
            // The Item calls below take rankingItem as a RankingListItem is an Item. Discount types 2 and
            // 3 need the matching coupon tag on the item, or the !! throws.
            val rankingItem = rankingListItems[position] as RankingListItem
            binding.autoText.setText(rankingItem.name + rankingItem.quantity_with_unit)

            binding.secondaryLabel.setVisibility(View.VISIBLE)
            if (Tools.isAlternatePriceMode()) {
                Tools.applyAlternatePrices(binding.secondaryLabel, null, binding.title, rankingItem)
            } else {
                val nDiscountType = ApplicationService.getItemDiscountType(rankingItem)
                // Types 0 and 1 strike through original_price and show price. Types 2 and 3 strike
                // through price and show it with a coupon discount applied. Any other type leaves
                // both labels as they were.
                when (nDiscountType) {
                    0 -> {
                        binding.secondaryLabel.setText("$" + rankingItem.original_price)
                        // setFlags replaces the paint's flags, which is why anti-aliasing is
                        // turned back on in the next line.
                        binding.secondaryLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                        binding.secondaryLabel.getPaint().setAntiAlias(true)
                        binding.title.setText("$" + rankingItem.price)
                    }
                    1 -> {
                        binding.secondaryLabel.setText("$" + rankingItem.original_price)
                        binding.secondaryLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                        binding.secondaryLabel.getPaint().setAntiAlias(true)
                        binding.title.setText("$" + rankingItem.price)
                    }
                    2 -> {
                        val itemCouponTag = rankingItem.findCouponTag("item_coupon")!!
                        binding.secondaryLabel.setText("$" + rankingItem.price)
                        binding.secondaryLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                        binding.secondaryLabel.getPaint().setAntiAlias(true)
                        binding.title.setText("$" + ApplicationService.calculatePrice(ApplicationService.parseDoubleOrZero(rankingItem.price), itemCouponTag.discount))
                    }
                    3 -> {
                        val allSiteTag = rankingItem.findCouponTag("all_site")!!
                        binding.secondaryLabel.setText("$" + rankingItem.price)
                        binding.secondaryLabel.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
                        binding.secondaryLabel.getPaint().setAntiAlias(true)
                        val generalCoupon = GeneralCoupons.getInstance().getCouponBySkuId(rankingItem.skuid.toString())
                        if (generalCoupon != null) {
                            // The smaller discount value wins. With a general coupon of 85 and an
                            // all-site tag of 90, 85 is passed to calculatePrice. With no general
                            // coupon, the plain price is shown.
                            if (generalCoupon.discount < allSiteTag.discount) {
                                binding.title.setText("$" + ApplicationService.calculatePrice(ApplicationService.parseDoubleOrZero(rankingItem.price), generalCoupon.discount))
                            } else {
                                binding.title.setText("$" + ApplicationService.calculatePrice(ApplicationService.parseDoubleOrZero(rankingItem.price), allSiteTag.discount))
                            }
                        } else {
                            binding.title.setText("$" + rankingItem.price)
                        }
                    }
                }
            }
            binding.primaryLabel.setText(rankingItem.item_wording)

            // Each image load is skipped when no Glide manager is available for the context.
            var glideManager = GlideHelper.getGlideManager(context)
            if (glideManager != null) {
                val target = glideManager.load(rankingItem.bgless_img)
                target?.into(binding.badgeIcon)
            }

            glideManager = GlideHelper.getGlideManager(context)
            if (glideManager != null) {
                val target = glideManager.load(rankingItem.badge_img)
                target?.into(binding.icon)
            }

            if (rankingItem.rcmd_background_img.length > 0) {
                val drawable = binding.itemImageBackground
                drawable.setCustomTargetDrawableBackground(rankingItem.rcmd_background_img, context)
            } else {
                // Cleared so a recycled holder does not keep the previous item's background.
                binding.itemImageBackground.background = null
            }

            // The card and its subtitle both lead to openProduct with the position captured at
            // bind time.
            binding.root.setOnClickListener(object : ClickListener() {
                override fun onViewClicked(v: View) {
                    openProduct(position, rankingItem)
                }
            })

            binding.subtitle.setOnClickListener(object : ClickListener() {
                override fun onViewClicked(v: View) {
                    openProduct(position, rankingItem)
                }
            })

            // Tag views are rebuilt on each bind; without this, a recycled card would collect tags
            // from earlier items.
            binding.extraLayout.removeAllViews()
            for (i in 0 until rankingItem.rankingTabItemTags.size) {
                val vi = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val v: View = vi.inflate(R.layout.profile_card_tag, null)
                val tvTag : TextView = v.findViewById(R.id.tv_tag)
                tvTag.setText(rankingItem.rankingTabItemTags.get(i).text)

                // Discount tags show a label that depends on the item's current discount type
                if (rankingItem.rankingTabItemTags.get(i).is_discount) {
                    val nDiscountType = ApplicationService.getItemDiscountType(rankingItem)
                    when (nDiscountType) {
                        0 -> {
                            tvTag.setText("點我再折")
                        }
                        1 -> {
                            tvTag.setText("再創新低")
                        }
                        2 -> {
                            val itemCouponTag = rankingItem.findCouponTag("item_coupon")!!
                            tvTag.setText(ApplicationService.formatPrice(itemCouponTag.discount) + "折")

                        }
                        3 -> {
                            val allSiteTag = rankingItem.findCouponTag("all_site")!!
                            val generalCoupon = GeneralCoupons.getInstance().getCouponBySkuId(rankingItem.skuid.toString())
                            if (generalCoupon != null) {
                                if (generalCoupon.discount < allSiteTag.discount) {
                                    tvTag.setText(ApplicationService.formatPrice(generalCoupon.discount) + "折")
                                } else {
                                    tvTag.setText(ApplicationService.formatPrice(allSiteTag.discount) + "折")
                                }
                            } else {
                                tvTag.setText("超值優惠價")
                            }
                        }
                    }
                }
                tvTag.setTextColor(ApplicationService.parseColorOrWhite(rankingItem.rankingTabItemTags.get(i).text_color))
                tvTag.setBackground(createBorderDrawable(rankingItem.rankingTabItemTags.get(i).background_color, rankingItem.rankingTabItemTags.get(i).border_color))
                binding.extraLayout.addView(v)
            }

        } else if (holder is HeaderViewHolder) {
            // The holder's label field is private to HeaderViewHolder, so the view is looked up
            // again here.
            holder.itemView.findViewById<TextView>(R.id.label).setText(rankingListItems[position] as String)
        } else {
            // Everything else is a plain product row
            val productViewHolder: ProductListAdapter.ProductViewHolder = holder as ProductListAdapter.ProductViewHolder
            val item = rankingListItems[position] as Item

            bindView(item, position, productViewHolder)

            productViewHolder.itemView.setOnClickListener(object : ClickListener() {
                override fun onViewClicked(v: View) {
                    // Index among recommended products only: the ranking rows and the one header
                    // are subtracted. With 5 ranking rows, the header sits at 5, and the first
                    // product at 6 gives 0.
                    val productPosition = (position - getFragment().getRankingTab().items.size) - 1
                    val eventPosition = "a_ranklists_" + getFragment().getRankingTab().tab_name + "_" + getTabIndex() + "_" + "productMore" + "_" + productPosition

                    // The contract id is saved before the item screen is launched.
                    MyBaseAppCompatActivity.saveContractId(item.contractid)

                    val intent = Intent()
                    intent.putExtra(IntentKeys.SKU_ID, item.skuid)
                    IntentUtils.intentToItemForResult(getFragment().requireActivity(), intent, eventPosition)

                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == rankingViewType) {
            val binding: ProfileCardBinding = ProfileCardBinding.inflate(inflater)
            ItemViewHolder(binding)

        } else if (viewType == stringViewType) {
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_header, null)

            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_search_result_item_v2, null)

            ProductViewHolder(view)
        }


    }

    fun getTabIndex(): Int {
        return tabIndex
    }

    /**
     * Builds a rectangle with a solid fill, a 1 dp border and all corners rounded by 4 dp. The
     * eight radii are x and y for each of the four corners.
     */
    fun createBorderDrawable(solidColor: String, borderColor: String): Drawable {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(ApplicationService.parseColorOrWhite(solidColor))
        shape.setStroke(Utils.dpToPx(1), ApplicationService.parseColorOrWhite(borderColor))
        shape.cornerRadii =
                floatArrayOf(Utils.dpToPx(4).toFloat(), Utils.dpToPx(4).toFloat(), Utils.dpToPx(4).toFloat(), Utils.dpToPx(4).toFloat(), Utils.dpToPx(4).toFloat(), Utils.dpToPx(4).toFloat(), Utils.dpToPx(4).toFloat(), Utils.dpToPx(4).toFloat())

        return shape
    }

    /**
     * Shared by the card and subtitle click handlers. position is the adapter position, which for
     * ranking rows is also their index, since they start the list.
     */
    fun openProduct(position: Int, rankingListItem: RankingListItem) {
        var eventPosition = ""

        // Personal items are logged as productRecommend, and all others as productDefault.
        val contentType: String = if (rankingListItem.is_personal) {
            "productRecommend"
        } else {
            "productDefault"
        }

        eventPosition = "a_ranklists_" + fragment.getRankingTab().tab_name + "_" + tabIndex + "_" +
                contentType + "_" + position

        MyBaseAppCompatActivity.saveContractId(rankingListItem.contractid)

        val intent = Intent()
        intent.putExtra(IntentKeys.SKU_ID, rankingListItem.skuid)
        IntentUtils.intentToItemForResult(fragment.requireActivity(), intent, eventPosition)
    }
}
