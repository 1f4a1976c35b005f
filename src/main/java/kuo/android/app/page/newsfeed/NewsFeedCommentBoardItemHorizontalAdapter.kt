/*
 * Binds a horizontal row of CouponPage items into InfoRowBinding cards. Each bind loads the amount
 * field as a rounded icon and fills the title, label, value and a struck-through subtitle, then
 * sets a click handler. The price text depends on hasMore, the tag-mode switch from Tools,
 * pageIndex and which coupon tags the item carries. An all_site tag is also compared against the
 * GeneralCoupons singleton. A click logs an event built from feedPosition and the row position,
 * then asks the hosting activity to open the item's rule, so the context must be a
 * MyBaseAppCompatActivity.
 */
package kuo.android.app.page.newsfeed

import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding.InfoRowBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradadex.projectx.utils.addDeleteLine
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.GeneralCoupons
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Tools
import app.model.CouponPage

class NewsFeedCommentBoardItemHorizontalAdapter(mContext: Context, allList: List<Any>, feedPosition:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag: String = NewsFeedCommentBoardItemHorizontalAdapter::class.java.simpleName
    private var context: Context = mContext
    /**
     * Holds allList itself, assigned in init. Every element must be a CouponPage, because
     * onBindViewHolder casts each one without checking.
     */
    private var items: List<Any> = ArrayList<Any>()
    private var feedPosition = ""

    /**
     * Nothing reassigns viewType, so getItemViewType reports 0 for every row and all rows share
     * one holder type.
     */
    private var viewType = 0

    init {
        items = allList
        this.feedPosition = feedPosition
    }

    private fun onItemClicked(adapter: NewsFeedCommentBoardItemHorizontalAdapter, position: Int, item: CouponPage, view: View) {
        // With feedPosition "3" and position 2, the event name is "a_feed_3_2". The cast on the
        // next line throws if context is not a MyBaseAppCompatActivity.
        MyBaseAppCompatActivity.logEvent("a_feed_" + adapter.feedPosition + "_" + position)
        (adapter.context as MyBaseAppCompatActivity).openLink(item.rule)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Any element that is not a CouponPage makes this cast throw.
            val item = items[position] as CouponPage
            // Glide.with rejects a destroyed activity, so the image load is skipped once the
            // activity is gone. The text fields below are still bound.
            if (ApplicationService.isActivityAlive(context)) {
                Glide.with(context)
                    .load(item.amount)
                    .apply(RequestOptions().transform(RoundedCorners(19)))
                    .into(holder.binding.icon);
            }
            holder.binding.title.text = item.title
            // Both "" and the text "null" count as no validity. Visibility is set on every bind
            // because holders are reused, and tag-mode rows below keep whatever visibility this
            // line chose.
            if(item.validity=="" || item.validity=="null") holder.binding.label.visibility=android.view.View.GONE else {holder.binding.label.visibility=android.view.View.VISIBLE;holder.binding.label.text = item.validity}
            holder.binding.label.text = item.validity;


            // Rows with hasMore get the discount layout. The others show the raw imageUrl with a
            // struck-through subtitle.
            if (item.hasMore) {
                // Tag mode replaces the price layout. The label gets validity or a blank, the
                // subtitle gets footer through addDeleteLine, and the value gets tagText. No
                // strikethrough span is built on this path.
                if(Tools.isTagMode()){
                    if (item.validity != "") {
                        holder.binding.label.text = item.validity
                    } else {
                        holder.binding.label.text = ""
                    }
                    holder.binding.subtitle.text = item.footer.addDeleteLine()
                    holder.binding.value.text = item.tagText
                }else{
                    holder.binding.label.visibility=android.view.View.VISIBLE
                    // This is only a default. Each branch below reassigns it: once coupons are
                    // present and the second test fails, either item_coupon or all_site must be
                    // found, so one of the later branches always matches.
                    var composeText  = SpannableString("$"+item.subtitle)
                    if(item.pageIndex != "0"){
                        holder.binding.label.text = "點我再折"
                        holder.binding.value.text = "$"+item.imageUrl
                        composeText  = SpannableString("$"+item.subtitle)
                    }else if(item.coupons.size==0 || (item.findCouponTag("item_coupon") == null && item.findCouponTag("all_site") == null)) {
                        holder.binding.label.text = "超值優惠價"
                        holder.binding.value.text = "$"+item.imageUrl
                        composeText  = SpannableString("$"+item.subtitle)
                    }else if(item.pageIndex == "0" && item.findCouponTag("item_coupon") != null){
                        val tag = item.findCouponTag("item_coupon")!!
                        holder.binding.label.text = "${ApplicationService.formatPrice(tag.discount)}折"
                        holder.binding.value.text = "$"+ApplicationService.calculatePrice( ApplicationService.parseDoubleOrZero(item.imageUrl), tag.discount)
                        composeText  = SpannableString("$"+item.imageUrl)
                    }else if(item.pageIndex == "0" && item.findCouponTag("all_site") != null){
                        val tag = item.findCouponTag("all_site")!!
                        // nextCursor, turned into a string, is the lookup key into the shared
                        // GeneralCoupons instance. When nothing matches, the row falls back to the
                        // fixed label and the unchanged imageUrl.
                        var coupon = GeneralCoupons.getInstance().findCoupon( item.nextCursor.toString())
                        if(coupon!=null){
                            // Use the general coupon's discount when it is smaller than the tag's
                            if(coupon.discount < tag.discount){
                                holder.binding.label.text = "${ApplicationService.formatPrice(coupon.discount)}折"
                                holder.binding.value.text = "$"+ApplicationService.calculatePrice( ApplicationService.parseDoubleOrZero(item.imageUrl), coupon.discount)
                            }else{
                                // Equal discounts, for example 8 and 8, land here and use the
                                // tag's value.
                                holder.binding.label.text = "${ApplicationService.formatPrice(tag.discount)}折"
                                holder.binding.value.text = "$"+ApplicationService.calculatePrice( ApplicationService.parseDoubleOrZero(item.imageUrl), tag.discount)
                            }
                        }else{
                            holder.binding.label.text = "超值優惠價"
                            holder.binding.value.text = "$"+item.imageUrl
                        }
                        composeText  = SpannableString("$"+item.imageUrl)
                    }
                    // The span runs from 0 to the full length, so the leading "$" is struck as
                    // well. A subtitle of "500" becomes "$500", with all four characters crossed
                    // out.
                    composeText.setSpan(object : StrikethroughSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isStrikeThruText = true
                        }
                    }, 0, composeText.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.subtitle.text =  composeText
                }

            } else {
                // No "$" prefix is added to the value in this branch, while the struck subtitle
                // still gets one.
                holder.binding.value.text = item.imageUrl

                val composeText  = SpannableString("$"+item.subtitle)
                composeText.setSpan(object : StrikethroughSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isStrikeThruText = true
                    }
                }, 0, composeText.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.binding.subtitle.text = composeText
            }
            // The listener is replaced on every bind, so a reused holder opens the item it
            // currently shows.
            holder.binding.root.setOnClickListener { view ->
                onItemClicked(this, position, item, view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = InfoRowBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    /**
     * Keeps the inflated binding so that onBindViewHolder can reach the row's views directly.
     */
    class ViewHolder(binding: InfoRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: InfoRowBinding

        init {
            this.binding = binding
        }

    }
}
