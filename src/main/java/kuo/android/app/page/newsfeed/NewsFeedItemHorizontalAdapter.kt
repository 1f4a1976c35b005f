/*
 * Binds a horizontal row of CouponSearch items into InfoRowBinding cards. Each bind loads the
 * amount field as a rounded icon and fills the title, label, value and a struck-through subtitle.
 * Pricing follows hasMore, the Tools tag-mode switch, pageIndex and the item's coupon tags, and an
 * all_site tag is also checked against the GeneralCoupons singleton. Each click logs an event
 * built from newsFeedPosition and the row position, then has the hosting MyBaseAppCompatActivity
 * open the item's rule.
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
import app.model.CouponSearch

class NewsFeedItemHorizontalAdapter(mContext: Context, allList: List<Any>, newsFeedPosition:String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val tag: String = NewsFeedItemHorizontalAdapter::class.java.simpleName
    private var context: Context = mContext
    /**
     * Holds allList itself. Each element must be a CouponSearch, or the cast in onBindViewHolder
     * throws.
     */
    private var items: List<Any> = ArrayList<Any>()
    private var newsFeedPosition = ""

    /**
     * Nothing reassigns viewType, so every row reports type 0 and all rows share one holder pool.
     */
    private var viewType = 0

    init {
        items = allList
        this.newsFeedPosition = newsFeedPosition
    }

    private fun onItemClicked(adapter: NewsFeedItemHorizontalAdapter, position: Int, item: CouponSearch, view: View) {
        // With newsFeedPosition "2" and position 0, the event name is "a_newsfeed_2_0". The cast
        // on the next line throws unless context is a MyBaseAppCompatActivity.
        MyBaseAppCompatActivity.logEvent("a_newsfeed_" + adapter.newsFeedPosition + "_" + position)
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
            val item = items[position] as CouponSearch
            // Glide.with rejects a destroyed activity, so the icon load is skipped once the
            // activity is gone, while the text is still bound.
            if (ApplicationService.isActivityAlive(context)) {
                Glide.with(context)
                    .load(item.amount)
                    .apply(RequestOptions().transform(RoundedCorners(19)))
                    .into(holder.binding.icon);
            }
            holder.binding.title.text = item.title
            // Unlike the comment-board adapter, the validity label is only checked in the
            // non-hasMore branch below.
            if (item.hasMore) {
                // Tag mode sets the label from validity, or a blank when validity is empty. The
                // subtitle comes from footer through addDeleteLine and the value from tagText,
                // with no strikethrough span built here.
                if(Tools.isTagMode()){
                    holder.binding.label.visibility=android.view.View.VISIBLE
                    if (item.validity != "") {
                        holder.binding.label.text = item.validity
                    } else {
                        holder.binding.label.text = ""
                    }

                    holder.binding.subtitle.text = item.footer.addDeleteLine()
                    holder.binding.value.text = item.tagText
                }else{
                    // Forced visible because a recycled holder may have had the label hidden by
                    // the non-hasMore branch.
                    holder.binding.label.visibility=android.view.View.VISIBLE
                    // This default survives only when the final else below is reached. Every other
                    // branch reassigns it.
                    var composeText  = SpannableString("$"+item.subtitle)
                    if(item.pageIndex != "0"){
                        holder.binding.label.text = "點我再折"
                        holder.binding.value.text = "$"+item.imageUrl
                        composeText  = SpannableString("$"+item.subtitle)
                    }else if(item.coupons.size==0) {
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
                        // The string form of nextCursor is the key into the shared GeneralCoupons
                        // instance. A miss gives the fixed label and the plain imageUrl.
                        var coupon = GeneralCoupons.getInstance().findCoupon( item.nextCursor.toString())
                        if(coupon!=null){
                            // Use the general coupon's discount when it is smaller than the tag's
                            if(coupon.discount < tag.discount){
                                holder.binding.label.text = "${ApplicationService.formatPrice(coupon.discount)}折"
                                holder.binding.value.text = "$"+ApplicationService.calculatePrice( ApplicationService.parseDoubleOrZero(item.imageUrl), coupon.discount)
                            }else{
                                // Equal discounts, for example 8 and 8, take this branch and use
                                // the tag's value.
                                holder.binding.label.text = "${ApplicationService.formatPrice(tag.discount)}折"
                                holder.binding.value.text = "$"+ApplicationService.calculatePrice( ApplicationService.parseDoubleOrZero(item.imageUrl), tag.discount)
                            }
                        }else{
                            holder.binding.label.text = "超值優惠價"
                            holder.binding.value.text = "$"+item.imageUrl
                        }
                        composeText  = SpannableString("$"+item.imageUrl)
                    }else{
                        // Coupons are present here but neither known tag is found. The row gets
                        // the same fixed label as the empty-list case, and the subtitle keeps "$"
                        // plus subtitle.
                        holder.binding.label.text = "超值優惠價"
                        holder.binding.value.text = "$"+item.imageUrl
                    }
                    // The span covers index 0 to the full length, so the "$" is struck too. An
                    // imageUrl of "300" gives "$300", with all four characters crossed out.
                    composeText.setSpan(object : StrikethroughSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isStrikeThruText = true
                        }
                    }, 0, composeText.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    holder.binding.subtitle.text =  composeText
                }

            } else {
                // Both "" and the text "null" count as no validity and hide the label. Any other
                // value shows it.
                if(item.validity=="" || item.validity=="null") holder.binding.label.visibility=android.view.View.GONE else {holder.binding.label.visibility=android.view.View.VISIBLE;holder.binding.label.text = item.validity}
                // The value has no "$" prefix here, unlike the hasMore branches.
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

            // Rebinding replaces the listener, so a reused holder always opens the item it now
            // displays.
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
     * Keeps the inflated binding so that onBindViewHolder reaches the row's views directly.
     */
    class ViewHolder(binding: InfoRowBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: InfoRowBinding

        init {
            this.binding = binding
        }

    }
}
