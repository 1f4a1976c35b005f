/*
 * Binds a mixed list of section headers, separators and product entries to a RecyclerView.
 * getItemViewType sorts each entry into one of three view types, onCreateViewHolder inflates the
 * matching holder and onBindViewHolder fills it. A header shows its title and, when its code is
 * set, a countdown run by a CampaignCountDownTimer stored on the holder. A product row goes
 * through showItem, which sets the thumbnail, name, prices and tag chips and adds a click handler.
 * That handler calls openItem, which builds an Intent, writes analytics state on
 * MyBaseAppCompatActivity's companion and opens the item screen for a result.
 */
package kuo.android.app.page.pritenex

import com.dradadex.projectx.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PriteNexItemBinding
import app.databinding.PriteNexSummaryBinding
import app.model.CategoryGroup
import app.model.CommentDetails
import app.net.ApiConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradadex.projectx.utils.IntentUtils
import java.sql.Timestamp
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.pojo.PriteNexResponse_tabs_categories_items
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.CampaignCountDownTimer
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger

/**
 * Entries in items can be of three kinds. A CategoryGroup becomes a summary row and the string
 * "gap" becomes a separator. Anything else is cast to
 * PriteNexResponse_tabs_categories_items outside any try block, so it must be of that type.
 */
class PriteNexNormalAdapter(
    private val context: Context,
    private val fragment: Fragment?,
    private var items: ArrayList<Any>, // 包含商品列表
    private var tab: CommentDetails
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = PriteNexNormalAdapter::class.java.simpleName
    /**
     * These three constants are the values getItemViewType returns; onCreateViewHolder matches
     * SUMMARY and GAP, and any other value gets the product layout.
     */
    private val VIEW_TYPE_SUMMARY = 1
    private val VIEW_TYPE_GAP = 2
    private val VIEW_TYPE_ITEM = 3
    private var currentFilter: String = ""
    private var prefs: SharedPreferences =
        ApplicationService.getPreferences()

    /**
     * The binding is public so that showItem can reach the row's views through the holder.
     */
    inner class ItemViewHolder(val binding: PriteNexItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class GapViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view)

    inner class SummaryViewHolder(val binding: PriteNexSummaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // The timer is stored on the holder, so a recycled holder can cancel the countdown it
        // started for an earlier entry before it starts a new one.
        var timer: CampaignCountDownTimer? = null
        var countdownHandler: Handler? =
            null // Declare the handler as a member variable
    }

    override fun getItemCount(): Int = items.size

    /**
     * The CategoryGroup check runs first, and the "gap" test uses equals, so any String equal to
     * "gap" becomes a separator; for example [group, item, "gap", item] gives 1, 3, 2, 3.
     */
    override fun getItemViewType(position: Int): Int {
        // 分類顯示摘要 View，"gap" 顯示分隔 View，其他位置顯示商品 View
        return if (items[position] is CategoryGroup) {
            VIEW_TYPE_SUMMARY
        } else if (items[position] == "gap") {
            VIEW_TYPE_GAP
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // GapViewHolder has no branch here, because the separator layout has nothing to bind.
        when (holder) {
            is SummaryViewHolder -> {
                // 綁定上半部數據
                val item = items[position] as CategoryGroup
                holder.binding.title.text = item.title

                // 处理倒计时逻辑：已有倒计时则先取消
                if (holder.timer != null) {
                    holder.timer!!.cancel()
                    holder.timer = null
                }
                // The code counts as unset both when it is empty and when it holds the literal
                // text "null"; in either case the countdown view is hidden.
                if (item.code == "" || item.code == "null") {
                    holder.binding.countdown.visibility = View.GONE
                } else {
                    holder.binding.countdown.visibility = View.VISIBLE
                    // 初始化 countdownHandler
                    holder.countdownHandler = CountdownHandler(holder)
                    // 启动倒计时
                    if (item.code != "null" && item.code != "") {
                        // The code is read as seconds: it is parsed as a double, truncated by
                        // toLong and multiplied by 1000, so "12.7" becomes 12 and then 12000 ms.
                        // Wrapping the value in Timestamp and reading .time returns the same
                        // milliseconds.
                        holder.timer = CampaignCountDownTimer(
                            context,
                            Timestamp(
                                ApplicationService.parseDoubleOrZero(
                                    item.code
                                ).toLong() * 1000
                            ).time,
                            100, holder.binding.countdown,
                            holder.countdownHandler,
                            false,
                            false,
                        )
                        holder.timer!!.start()
                    } else {
                        holder.binding.countdown.text = ""
                    }

                }
            }

            is ItemViewHolder -> {

                // 綁定下半部數據
                val item = items[position] as PriteNexResponse_tabs_categories_items

                // Errors inside showItem are printed and swallowed, so a bad entry leaves the row
                // partly bound instead of crashing the list.
                try {
                    showItem(holder, item, position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This logs at error level every time a holder is created.
        Logger.error(TAG, "viewType : $viewType")
        return when (viewType) {
            VIEW_TYPE_SUMMARY -> {
                // Here the binding is inflated without a parent, so layout params from the XML
                // root are not applied; the gap view below passes the parent with attachToRoot
                // false, so its params are kept.
                val binding =
                    PriteNexSummaryBinding.inflate(LayoutInflater.from(parent.context))
                SummaryViewHolder(binding)
            }

            VIEW_TYPE_GAP -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.adapter_discount_grid_item_gap, parent, false)
                GapViewHolder(view)
            }

            else -> {
                val binding = PriteNexItemBinding.inflate(LayoutInflater.from(parent.context))
                ItemViewHolder(binding)
            }
        }
    }

    // Cancels the holder's countdown timer when a message arrives
    private class CountdownHandler(private val holder: RecyclerView.ViewHolder) : Handler() {
        /**
         * The cast succeeds because the only place this handler is built passes a
         * SummaryViewHolder; which messages arrive depends on CampaignCountDownTimer.
         */
        override fun handleMessage(msg: Message) {
            val summaryHolder = holder as SummaryViewHolder
            summaryHolder.timer?.cancel()
        }
    }

    /**
     * Fills every view of a product row on each bind and resets any state a reused row might carry
     * over: the overlay, the button style and the tag chips.
     */
    fun showItem(
        itemViewHolder: ItemViewHolder,
        item: PriteNexResponse_tabs_categories_items,
        position: Int
    ) {
        // Load image
        if (ApplicationService.isActivityAlive(context)) {
            // Image loading is skipped when the context's activity is not alive, since Glide.with
            // throws for a destroyed Activity; the image view then keeps what the reused row last
            // showed.
            Glide.with(context)
                .load(ApiConfig.baseUrl + "/thumb/" + item.square_img)
                .into(itemViewHolder.binding.image)

            // Glide clears the earlier request on the same ImageView, so this load, with a corner
            // radius of 19 pixels rather than dp, is the image that shows.
            Glide.with(context)
                .load(ApiConfig.baseUrl + "/thumb/" + item.square_img)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(19))
                ).into(itemViewHolder.binding.image)

        }

        // The overlay is reset to INVISIBLE on every bind, not only in some cases.
        itemViewHolder.binding.soldOutOverlay.visibility = View.INVISIBLE

        // The item and position are captured when the row is bound, so the click opens the entry
        // this row showed at that time.
        itemViewHolder.binding.root.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View) {
                openItem(item, position)
            }
        })

        // The name and the quantity text are joined with no separator.
        itemViewHolder.binding.name.text =
            (item.name + item.quantity_with_unit)
        Logger.error(TAG, "contractid : " + item.contractid + " , soldout : " + item.soldout)

        // The button text, color and background are set to the same values on every bind; the
        // soldout value is only logged.
        itemViewHolder.binding.buyButton.text = "立即搶購"
        itemViewHolder.binding.buyButton.setTextColor(Color.WHITE)
        itemViewHolder.binding.buyButton.setBackgroundResource(R.drawable.bg_buy_button)

        itemViewHolder.binding.soldText.text =
            ((item!!.sold_text))

        itemViewHolder.binding.discountText.text = item!!.afterDiscountPrice

        if (item!!.price_up) {
            itemViewHolder.binding.priceUpIcon.visibility = View.VISIBLE
        } else {
            itemViewHolder.binding.priceUpIcon.visibility = View.GONE
        }

        if (item.price.length > 0) {
            itemViewHolder.binding.priceText.visibility = View.VISIBLE
            // 建立帶刪除線的原價字串
            val originalPriceText = SpannableString("$" + item.price)
            // The span covers the whole string, including the "$" prefix, so a price of "399"
            // shows as a struck-out "$399".
            originalPriceText.setSpan(object : StrikethroughSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isStrikeThruText = true // 設置刪除線
                }
            }, 0, originalPriceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemViewHolder.binding.priceText.text =
                originalPriceText

        } else {
            itemViewHolder.binding.priceText.visibility = View.GONE
        }

        // Remove all existing views in the container
        itemViewHolder.binding.tagContainer.removeAllViews()

        // Density converts dp to pixels. With a density of 3.0, the margin is 15px, the chip
        // height 60px, the side padding 9px and the corner radius 12px.
        val scale = context.resources.displayMetrics.density
        val margin = (5 * scale).toInt() // 每個 TextView 之間的 margin

        // Loop through each tag and add it to the container
        for ((index, tag) in item.tagsAttribute.withIndex()) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (20 * scale).toInt()
            ).apply {
                if (index != 0) setMargins(margin, 0, 0, 0) // 排除第一個元素的左 margin
            }


            // 創建 TextView 元件
            val textView = TextView(context).apply {
                text = tag.text
                // Text, background and border colors all go through parseColorOrWhite, so each
                // comes from that helper rather than being parsed here.
                setTextColor(ApplicationService.parseColorOrWhite(tag.textColor))
                setBackgroundDrawable(
                    // 創建 GradientDrawable 作為背景形狀
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(ApplicationService.parseColorOrWhite(tag.backgroundColor))
                        // The stroke width of 1 is raw pixels and is not scaled by density, unlike
                        // the other sizes.
                        setStroke(1, ApplicationService.parseColorOrWhite(tag.borderColor))
                        cornerRadius = 4 * scale // 圓角半徑
                    }
                )
                setPadding(
                    (3 * scale).toInt(),
                    0,
                    (3 * scale).toInt(),
                    0
                ) // 設定內部 padding
            }

            // 將 TextView 添加到容器
            itemViewHolder.binding.tagContainer.addView(textView, layoutParams)
        }
    }

    fun openItem(
        item: PriteNexResponse_tabs_categories_items,
        position: Int
    ) {
        // The event tag joins tabType, categoryPosition and position, so "A", 2 and 5 give
        // "a_dailycampaign_A_2_5"; the same tag is passed to the launch call.
        val itemData = Intent()
        itemData.putExtra(IntentKeys.ITEM_URL, item.url)
        val eventFrom =
            "a_dailycampaign_" + item.tabType + "_" + item.categoryPosition + "_" + item.position
        // The class name used as a value refers to its companion object, so the ref and contractId
        // are shared static state, set before the item screen starts.
        val analytics = MyBaseAppCompatActivity
        analytics.setDejavuRef(eventFrom)
        analytics.contractId = item.contractid
        itemData.putExtra("same_skuid", item.same_skuid)
        itemData.putExtra("discountcampaign_item_name", item.name)
        Log.i(TAG, "goItem: limited url " + item.url)
        // With no fragment, the context must be an Activity, or the cast throws a
        // ClassCastException.
        if (fragment != null) {
            IntentUtils.intentToItemForResult(fragment.requireActivity(), itemData, eventFrom)
        } else {
            IntentUtils.intentToItemForResult(context as Activity, itemData, eventFrom)
        }
    }
}
