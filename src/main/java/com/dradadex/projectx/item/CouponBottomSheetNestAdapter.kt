/*
 * Shows coupons in a RecyclerView, one row layout per coupon, and styles and wires each row from
 * the coupon's style and CTA fields. Assigning coupons or type rebinds every row. onBindViewHolder
 * fills texts and visibilities, then calls setCouponUI, which picks colors, stamp, dash line and
 * backgrounds by style, and then setCouponClick, which sends the CTA action to the listener, the
 * clipboard or tracking. Every branch that depends on isBuy123 asks ProjectXInitializedManager
 * again at each bind or click, so the colors follow its current answer.
 */
package com.dradadex.projectx.item

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.dradadex.projectx.R
import com.dradadex.projectx.model.CouponForEachItem
import com.dradadex.projectx.tracking.ItemTrackingManager
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.setPath
import com.dradadex.projectx.utils.snakeCaseToCamelCase
import com.dradadex.projectx.utils.toast

/**
 * couponActionListener may be null, in which case the get_coupon and link actions have no effect,
 * though tracking and copying still run.
 */
class CouponBottomSheetNestAdapter(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    listener: CouponActionListener? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list yields zero rows; every assignment rebinds all rows through
     * notifyDataSetChanged.
     */
    var coupons : List<CouponForEachItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var couponActionListener : CouponActionListener? = listener
    /**
     * The click handler reads type when the row is clicked, not when it is bound, so tracking refs
     * use the latest value. Example: type "free_shipping" on row 2 builds "a_item_discount_" +
     * snakeCaseToCamelCase("free_shipping") + "_2".
     */
    var type :String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only exact style strings match here. The stamp is shown only for styles containing "applied"
     * or equal to "disabled", so the fallback drawable matters only for other "applied" styles.
     */
    private fun getStampStyle(style: String?) : Int {
        return when(style) {
            "golden-applied" -> R.drawable.ic_coupon_stamp_golden
            "disabled" ->R.drawable.ic_coupon_stamp_applied
            "normal-applied" -> if (isBuy123()) {
                R.drawable.ic_coupon_stamp_buy123
            } else {
                R.drawable.ic_coupon_stamp_pcone
            }
            else -> R.drawable.ic_coupon_stamp_pcone
        }
    }

    /**
     * The golden check uses contains and comes first, so "golden-applied" gets the golden color,
     * not a gray one. A null style skips the first three branches and gets orange or red depending
     * on isBuy123.
     */
    private fun getTextColor(style: String?) : Int {
        return when {
             style?.contains("golden") == true -> {
                 R.color.color_golden_c36105
             }
             style == "disabled" -> {
                 R.color.color_gray_C3C3C3
             }
             style == "normal-applied" -> {
                 R.color.color_gray_9b9b9b
             }
            isBuy123() -> {
                R.color.color_orange_ff6b00
            }
            else -> {
                R.color.color_red_f7422f
             }
        }
    }

    private fun isBuy123() :Boolean{
        return ProjectXInitializedManager.isFromBuy123()
    }

   /**
    * A fresh listener is set on every bind and replaces the one left on a recycled view, so item
    * and position always belong to the latest bind. A null or unknown action does nothing.
    */
   private fun setCouponClick(holder: ItemViewHolder, item: CouponForEachItem, position : Int) {
        with(holder.copySection){
            setOnClickListener(object :OnSingleClickListener(lifecycleCoroutineScope){
                override fun onSingleClick(v: View) {
                    when(item.coupon_cta?.action){
                        "get_coupon" -> {
                            // A missing cookie manager leaves isUserLogin null, which takes the
                            // login branch.
                            val isUserLogin = ProjectXInitializedManager.xCookieManager?.isLogin
                            if (isUserLogin == true) {
                                // The receive-coupon tracking event is sent only for logged-in
                                // users, after the listener is told.
                                couponActionListener?.onCouponClickAction(CouponTypeAction.CouponClick(item.coupon_cta?.apiParam))
                                ItemTrackingManager.sendReceiveDiscountCoupon(
                                    page = "item",
                                    ref = "a_item_discount_"+snakeCaseToCamelCase(type)+"_$position"
                                )
                            } else {
                                couponActionListener?.onCouponClickAction(CouponTypeAction.CouponLogin("a_item_discount_"+snakeCaseToCamelCase(type)+"_$position"))
                            }
                        }
                        "link" -> couponActionListener?.onCouponClickAction(CouponTypeAction.CouponLink(item.coupon_cta?.appLink,"a_item_discount_"+snakeCaseToCamelCase(type)+"_$position"))

                        "copy" -> {
                            // The copy path writes item.code to the system clipboard, shows a
                            // toast and sends the copy tracking event. It needs no listener.
                            with(holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager) {
                                val clip: ClipData = ClipData.newPlainText(null, item.code)
                                this.setPrimaryClip(clip)
                                holder.itemView.context.toast("折價券代碼已複製")
                                ItemTrackingManager.sendCopyDiscountCoupon( ref = "a_item_discount_"+snakeCaseToCamelCase(type)+"_$position" )
                            }
                        }
                    }
                }
            })
        }
    }

    private fun setCouponUI(holder: ItemViewHolder, item: CouponForEachItem) {

        // copyButton is hidden on every bind and nothing here shows it again.
        holder.copyButton.visibility = View.GONE
        holder.stamp.visibility = when{
            item.style?.contains("applied") == true ||
                    item.style == "disabled" -> View.VISIBLE
            else -> View.GONE
        }
        holder.stamp.setPath( getStampStyle(item.style), holder.itemView.context )

        holder.getButton.setTextColor(ContextCompat.getColor(holder.itemView.context, getTextColor(item.style)))
        // This uses startsWith while getTextColor uses contains. A style with "golden" in the
        // middle gets the golden button color but the gray styling of the last branch.
        if (item.style?.startsWith("golden") == true) {
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context,  R.color.color_golden_c36105))
            holder.duration.setTextColor(ContextCompat.getColor(holder.itemView.context,  R.color.color_golden_c36105))
            holder.desc.setTextColor(ContextCompat.getColor(holder.itemView.context,  R.color.color_golden_c36105))

            holder.afterDiscount.background =  ContextCompat.getDrawable(holder.itemView.context,R.drawable.bg_radius_12_color_ffffff)
            holder.afterDiscount.setTextColor(ContextCompat.getColor(holder.itemView.context,  R.color.color_golden_c36105))
            holder.dashLine.setPath(R.drawable.dash_line_golden, holder.itemView.context)
            holder.couponSection.setBackgroundResource(R.drawable.bg_radius_4_color_fce099)
        } else if (item.style?.startsWith("normal") == true) {
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context, if (isBuy123()) R.color.color_orange_ff6b00 else R.color.color_red_f7422f))
            // Duration and desc go back to the colors captured when the holder was created,
            // because a recycled row may still carry golden or gray colors from an earlier coupon.
            holder.duration.setTextColor(holder.defaultDurationColors)
            holder.desc.setTextColor(holder.defaultDescColors)

            holder.afterDiscount.background =  ContextCompat.getDrawable(holder.itemView.context, if (isBuy123()) R.drawable.stroke_corners_ff8933_12 else R.drawable.stroke_corners_f96859_12)
            holder.afterDiscount.setTextColor(ContextCompat.getColor(holder.itemView.context, if (isBuy123()) R.color.color_orange_ff6b00 else R.color.color_red_f7422f))
            holder.dashLine.setPath(if (isBuy123()) R.drawable.dash_line_buy123 else R.drawable.dash_line_pcone, holder.itemView.context)
            holder.couponSection.setBackgroundResource( if (isBuy123()) R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_buy123 else R.drawable.bg_row_cart_bottomsheet_usecoupon_coupon_contentlayout_pcone)
        } else{
            holder.title.setTextColor(ContextCompat.getColor(holder.itemView.context,  R.color.color_gray_C3C3C3))
            holder.desc.setTextColor(holder.defaultDescColors)

            holder.afterDiscount.background =  ContextCompat.getDrawable(holder.itemView.context,R.drawable.bg_radius_12_color_ffffff)
            holder.afterDiscount.setTextColor(ContextCompat.getColor(holder.itemView.context,  R.color.color_gray_C3C3C3))
            holder.dashLine.setPath(R.drawable.dash_line_gray, holder.itemView.context)
            holder.couponSection.setBackgroundResource(R.drawable.bg_4dp_corner_gray_stroke)
            holder.duration.setTextColor(ContextCompat.getColor(holder.itemView.context,  R.color.color_gray_C3C3C3))

        }
    }

    override fun getItemCount(): Int {
        return coupons?.size ?: 0
    }

    /**
     * Only ItemViewHolder is created, so the when has a single branch. A null list binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                coupons?.get(position)?.let {
                    holder.title.text = it.title
                    holder.desc.text = it.desc
                    holder.duration.text = it.duration
                    holder.title.isVisible = !it.title.isNullOrBlank()
                    holder.desc.isVisible = !it.desc.isNullOrBlank()
                    holder.duration.isVisible = !it.duration.isNullOrBlank()
                    holder.getButton.isVisible = !it.coupon_cta_text.isNullOrBlank()

                    holder.getButton.text = it.coupon_cta_text
                    // When packageCtaText is null, toString() puts the text "null" into the view,
                    // but this line has already hidden it.
                    holder.afterDiscount.isVisible = !it.packageCtaText.isNullOrBlank()
                    holder.afterDiscount.text = it.packageCtaText.toString()
                    setCouponUI(holder, it)
                    // The listener is set after setCouponUI and captures the bound position for
                    // the tracking ref.
                    setCouponClick(holder, it, position)
                }
            }

        }
    }

    /**
     * viewType is ignored; every row uses row_coupon_amount.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_coupon_amount, parent, false)
            return ItemViewHolder(view)
    }
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title : TextView = view.findViewById(R.id.coupon_title_amount)
        val desc : TextView = view.findViewById(R.id.coupon_title_description)
        val duration : TextView = view.findViewById(R.id.coupon_title_duration)
        val copySection: ConstraintLayout = view.findViewById(R.id.row_coupon_amount_copy_section)
        val copyButton: TextView = view.findViewById(R.id.row_coupon_amount_copy_button)
        val couponSection: ConstraintLayout = view.findViewById(R.id.row_coupon_amount_section)
        val getButton: TextView = view.findViewById(R.id.row_coupon_amount_get_button)
        val afterDiscount: TextView = view.findViewById(R.id.coupon_each_after_discount)
        val stamp : ImageView = view.findViewById(R.id.row_coupon_coupon_stamp)
        val dashLine : ImageView = view.findViewById(R.id.dash_line_division)
        /**
         * These are read from the freshly inflated layout before any bind changes colors, so they
         * hold the layout's own defaults for restoring later.
         */
        val defaultDescColors = desc.textColors
        val defaultDurationColors = duration.textColors
    }
}
