/*
 * Renders a coupon picker that mixes group titles and coupons, choosing one of four row layouts
 * from the item's class and the coupon's type. The field selectedPosition alone decides which row
 * shows a checked icon. It starts at the last applied coupon. Clicking a selectable row sets it,
 * rebinds every row, then reports the coupon to OnCartUseCouponListener. Colors, backgrounds and
 * icons depend on the fromBuy123 flag, which is read once when the adapter is built. Default
 * coupons that are not usable appear grayed out and ignore clicks. The keyword only decides which
 * tracking event a click sends.
 */
package kuo.android.app.page.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradadex.projectx.R
import com.dradadex.projectx.model.AbstractCouponGroup
import com.dradadex.projectx.model.Coupon
import com.dradadex.projectx.tracking.CartTrackingManager
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setBackgroundResource
import app.databinding.CouponItemBinding
import app.databinding.ItemSummaryBinding
import app.databinding.SingleTextBinding3
import kotlinx.coroutines.CoroutineScope

class CartCouponAdapter(
    private val context: Context,
    allList: ArrayList<Any?>,
    private val lifecycleScope: CoroutineScope?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag = CartCouponAdapter::class.java.simpleName
    private val groupViewType = 0
    private val promotionViewType = 1
    private val cancelViewType = 2
    private val defaultViewType = 3
    /**
     * Can stay null; clicks still move the selection, but then no one is told which coupon was
     * picked.
     */
    private var listener: OnCartUseCouponListener? = null
    /**
     * -1 matches no position, so no row is checked until a coupon is applied or clicked.
     */
    private var selectedPosition: Int = -1
    /**
     * Holds the list passed to the constructor as the same object, not a copy, so the caller's
     * later changes to it show up on the next bind.
     */
    private var items = ArrayList<Any?>()
    private var keyword: String? = null
    /**
     * Read once, so a change to the flag after construction does not restyle this adapter.
     */
    private val fromBuy123 = ProjectXInitializedManager.isFromBuy123()

    /**
     * Each applied coupon overwrites the previous one. Example: applied coupons at 2 and 5 give
     * selectedPosition 5; none applied leaves it at -1.
     */
    init {
        // Preselect the coupon that is already applied
        for (index in allList.indices) {
            if (allList[index] is Coupon) {
                if ((allList[index] as Coupon).applied == true) {
                    selectedPosition = index
                }
            }
        }
        items = allList
    }

    interface OnCartUseCouponListener {
        fun onCouponSelected(coupon: Coupon)
    }

    inner class CouponGroupViewHolder(val binding: SingleTextBinding3) : RecyclerView.ViewHolder(binding.root)
    inner class PromotionCouponViewHolder(val binding: CouponItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class CancelCouponViewHolder(val binding: ItemSummaryBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * The text colors from the inflated layout are saved when the holder is created. A recycled
     * row grayed as unusable can then get back its original colors when it is rebound as usable.
     */
    inner class DefaultCouponViewHolder(val binding: ItemSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        val subtitleColors = binding.subtitleView.textColors
        val titleColors = binding.titleView.textColors
        val priceColors = binding.priceView.textColors
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The checks run in order: groups first, then coupons typed "cancel", then "promotion".
     * Everything else, including coupons with other types, null entries and other classes, falls
     * to the default type.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is AbstractCouponGroup) {
            return groupViewType
        }

        if (items[position] is Coupon && (items[position] as Coupon).type == "cancel") {
            return cancelViewType
        }

        if (items[position] is Coupon && (items[position] as Coupon).type == "promotion") {
            return promotionViewType
        }

        return defaultViewType
    }

    /**
     * Only the click tracking reads the keyword. A non-null, non-empty value sends the item-coupon
     * events; null or "" sends the cart event.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setOnCartUseCouponListener(listener: OnCartUseCouponListener) {
        this.listener = listener
    }

    /**
     * The group row uses its own binding. Cancel and default rows both inflate ItemSummaryBinding
     * and differ only in how they are bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == groupViewType) {
            val binding = SingleTextBinding3.inflate(inflater)
            return CouponGroupViewHolder(binding)
        } else if (viewType == promotionViewType) {
            val binding = CouponItemBinding.inflate(inflater)
            return PromotionCouponViewHolder(binding)
        } else if (viewType == cancelViewType) {
            val binding = ItemSummaryBinding.inflate(inflater)
            return CancelCouponViewHolder(binding)
        } else {
            val binding = ItemSummaryBinding.inflate(inflater)
            return DefaultCouponViewHolder(binding)
        }
    }

    /**
     * Branches on the holder's class, which getItemViewType chose for this position. Any non-group
     * item that reaches the default branch must be a Coupon, or the cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CouponGroupViewHolder) {
            val group = items[position] as AbstractCouponGroup
            holder.binding.text.text = group.title

        } else if (holder is PromotionCouponViewHolder) {
            val coupon = items[position] as Coupon
            holder.binding.couponValue.text = coupon.title
            holder.binding.couponExpiry.text = coupon.desc

            // Both branches set the row background, the check icon and the value color, so a
            // recycled row never keeps the styling of its earlier row.
            if (fromBuy123) {
                holder.binding.couponTitle.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123)
                if (selectedPosition == position) {
                    Glide.with(context)
                        .load(R.drawable.ic_checkbox_xproj)
                        .into(holder.binding.couponIcon)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_uncheckbox)
                        .into(holder.binding.couponIcon)
                }
                holder.binding.couponValue.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
            } else {
                holder.binding.couponTitle.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone)
                if (selectedPosition == position) {
                    Glide.with(context)
                        .load(R.drawable.ic_checkbox_pcone)
                        .into(holder.binding.couponIcon)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_uncheckbox)
                        .into(holder.binding.couponIcon)
                }
                holder.binding.couponValue.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
            }

            // The listener captures the position and coupon from this bind. notifyDataSetChanged
            // rebinds every row, so the checkmark on the previously selected row is removed before
            // the listener is called.
            holder.binding.root.setOnClickListener {
                if (keyword != null && keyword != "") {
                    CartTrackingManager.SelectBestItemCoupon()
                }
                // Update the selected position and notify the adapter about the change
                selectedPosition = position
                notifyDataSetChanged()

                listener?.onCouponSelected(coupon)
            }
        } else if (holder is CancelCouponViewHolder) {
            // Cancel rows show only the coupon title; the subtitle and title views are hidden.
            val coupon = items[position] as Coupon

            holder.binding.countView.text = coupon.title
            holder.binding.subtitleView.visibility = View.GONE
            holder.binding.titleView.visibility = View.GONE

            if (fromBuy123) {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123)
                if (selectedPosition == position) {
                    Glide.with(context)
                        .load(R.drawable.ic_checkbox_xproj)
                        .into(holder.binding.imageView)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_uncheckbox)
                        .into(holder.binding.imageView)
                }
                holder.binding.countView.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
            } else {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone)
                if (selectedPosition == position) {
                    Glide.with(context)
                        .load(R.drawable.ic_checkbox_pcone)
                        .into(holder.binding.imageView)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_uncheckbox)
                        .into(holder.binding.imageView)
                }
                holder.binding.countView.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
            }

            // A cancel row always sends CancelItemCoupon, whatever the keyword, and then becomes
            // the selected row like any other coupon.
            holder.binding.root.setOnClickListener {
                CartTrackingManager.CancelItemCoupon()
                // Update the selected position and notify the adapter about the change
                selectedPosition = position
                notifyDataSetChanged()

                listener?.onCouponSelected(coupon)
            }
        } else if (holder is DefaultCouponViewHolder) {
            // Only useable == true gives the coupon styling and a click listener. Both false and
            // null show as unusable and remove the row's listener.
            val coupon = items[position] as Coupon

            // Only useable == true gets the coupon styling and a click listener. Both false and
            // null render as unusable and clear the row's listener.
            if (coupon.useable == true) {
                holder.binding.subtitleView.setTextColor(holder.subtitleColors)
                holder.binding.titleView.setTextColor(holder.titleColors)
                if (fromBuy123) {
                    holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123)
                    if (selectedPosition == position) {
                        Glide.with(context)
                            .load(R.drawable.ic_checkbox_xproj)
                            .into(holder.binding.imageView)
                    } else {
                        Glide.with(context)
                            .load(R.drawable.ic_uncheckbox)
                            .into(holder.binding.imageView)
                    }
                    holder.binding.countView.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
                    holder.binding.priceView.setTextColor(ContextCompat.getColor(context, R.color.color_orange_f6b))
                } else {
                    holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone)
                    if (selectedPosition == position) {
                        Glide.with(context)
                            .load(R.drawable.ic_checkbox_pcone)
                            .into(holder.binding.imageView)
                    } else {
                        Glide.with(context)
                            .load(R.drawable.ic_uncheckbox)
                            .into(holder.binding.imageView)
                    }
                    holder.binding.countView.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
                    holder.binding.priceView.setTextColor(ContextCompat.getColor(context, R.color.color_red_f7422f))
                }

                // For example, keyword "abc" sends SelectAvailableItemCoupon(dejavuPosition),
                // while a null or empty keyword sends SelectAvailableCartCoupon(dejavuPosition).
                holder.binding.root.setOnClickListener {
                    if (keyword != null && keyword != "") {
                        CartTrackingManager.SelectAvailableItemCoupon(coupon.dejavuPosition)
                    } else {
                        CartTrackingManager.SelectAvailableCartCoupon(coupon.dejavuPosition)
                    }
                    // Update the selected position and notify the adapter about the change
                    selectedPosition = position
                    notifyDataSetChanged()

                    listener?.onCouponSelected(coupon)
                }
            } else {
                // An unusable row cannot become selected by a click, but if init preselected it as
                // applied, it shows the unusable checked icon.
                holder.binding.root.setOnClickListener(null)
                if (selectedPosition == position) {
                    Glide.with(context)
                        .load(R.drawable.ic_checkbox_unusable)
                        .into(holder.binding.imageView)
                } else {
                    Glide.with(context)
                        .load(R.drawable.ic_uncheckbox)
                        .into(holder.binding.imageView)
                }

                holder.binding.countView.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                holder.binding.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                holder.binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.color_hit))
                // The price text gets its saved layout color back instead of the gray, unlike the
                // other three texts.
                holder.binding.priceView.setTextColor(holder.priceColors)
                holder.binding.rootLayout.setBackgroundResource(R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_unusable)
            }

            // Texts are set for both usable and unusable rows. Each path above sets or restores
            // every text color, so a recycled row takes none from its earlier row.
            holder.binding.countView.text = coupon.title
            // Texts are set for both usable and unusable rows. Each path above sets or restores
            // every text color, so a recycled row takes none from its earlier row.
            holder.binding.priceView.text = coupon.subtitle
            holder.binding.subtitleView.text = coupon.duration
            holder.binding.titleView.text = coupon.desc
        }
    }

    /**
     * The id is the position itself, so an item's id changes whenever rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
