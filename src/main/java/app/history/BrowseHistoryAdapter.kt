/*
 * Shows browse-history entries held as strings in a RecyclerView. The literal string "empty" gets
 * a placeholder row, and every other entry is parsed with Gson as CommodityData JSON on each bind.
 * Each parsed entry is bound into an ItemHolder: name, first detail image, a label built from the
 * original-price parts, and a label plus highlighted price. Tapping a row starts the item screen
 * from the fragment's activity, passing the entry's displayId and history flags.
 */
package app.history

import com.dradadex.projectx.R
import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.dradadex.projectx.model.CommodityData
import com.dradadex.projectx.utils.IntentUtils
import com.dradadex.projectx.utils.addDeleteLine
import com.dradadex.projectx.utils.setPath
import kuo.android.app.utils.IntentKeys
import kuo.android.app.view.AutoResizeTextView

/**
 * The passed list becomes items through setItems in init, so the adapter keeps that list itself
 * rather than a copy.
 */
class BrowseHistoryAdapter(private val context: Context, private val fragment: Fragment, browseHistoryList:ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val TAG = BrowseHistoryAdapter::class.java.simpleName
    private var items = arrayListOf<String>()
    companion object{
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_EMPTY = 1
    }
    /**
     * Subtracted from the adapter position sent as the "position" extra; it stays 0 here, so row 3
     * sends 3.
     */
    private var positionOffset = 0
    private val gson = Gson()
    /**
     * Swaps the reference and redraws every row, since no finer change notification is given.
     */
    fun setItems(value: ArrayList<String>){
        items = value
        notifyDataSetChanged()
    }

    init {
        setItems(browseHistoryList)
    }
    override fun getItemCount(): Int = items.size

    /**
     * Only an exact "empty" string gets the placeholder type; any other string is bound as JSON.
     */
    override fun getItemViewType(position: Int): Int {
        if(items[position] == "empty"){
            return VIEW_TYPE_EMPTY
        }
        return VIEW_TYPE_ITEM
    }

    /**
     * EmptyHolder needs no data. For an ItemHolder, malformed JSON makes Gson throw
     * JsonSyntaxException during binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyHolder -> {
            }
            is ItemHolder ->{
                (items[position] as? String)?.let {
                    bindItem(Gson().fromJson(it, CommodityData::class.java), position, holder)
                }
            }
        }

    }

    private fun bindItem(data: CommodityData?, position: Int, holder: ItemHolder) {
        val wordings = data?.commodity?.wordings
        holder.nameView.text = data?.commodity?.name
        // Picks the item's first detail image, or an empty path when the list is empty.
        holder.badge.setPath(data?.commodity?.images?.details?.getOrNull(0) ?: "", holder.convertView.context)
        // Parts are always joined by single spaces, so a missing prefix and suffix with price
        // "$120" gives " $120 ".
        val label = ((wordings?.displayOriginalPricePrefix ?: "")
                + " " + (wordings?.displayOriginalPrice ?: "")
                + " " + (wordings?.displayOriginalPriceSuffix ?: ""))
        // Offset where displayPrice starts in content below, so both must build the same prefix.
        // Label "Sale" gives "Sale \n", so priceStart = 6; price "$99" makes priceEnd = 9.
        val priceStart = ((data?.commodity?.wordings?.primary?.lable ?: "") + " \n").length
        val priceEnd = priceStart + (data?.commodity?.wordings?.primary?.displayPrice?.length ?: 0)
        holder.priceView.text = label.addDeleteLine()
        // Built from the same label prefix as priceStart, and displayPriceSuffix comes after
        // priceEnd, so the suffix stays outside both spans.
        val content =(data?.commodity?.wordings?.primary?.lable?:"") + " \n" + (data?.commodity?.wordings?.primary?.displayPrice ?: "") + (data?.commodity?.wordings?.primary?.displayPriceSuffix ?: "")
        val spannable = SpannableString(content)
        val foregroundColorSpanRed = ForegroundColorSpan(ContextCompat.getColor(context, R.color.price_highlight))
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text placed at either edge.
        spannable.setSpan(foregroundColorSpanRed, priceStart, priceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Enlarges only the displayPrice range to 1.5 times the view's text size.
        spannable.setSpan(RelativeSizeSpan(1.5f),priceStart, priceEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.originalPriceView.text = spannable
        // The listener captures the position and data from this bind, so a row keeps them until it
        // is bound again.
        holder.itemView.setOnClickListener{
            val intent = Intent().apply {
                putExtra("position", position-positionOffset)
                putExtra(IntentKeys.ITEM_ID,data?.commodity?.displayId)
                putExtra("isFromHistory", true)
                putExtra("type", "history")
            }
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the row is tapped.
            IntentUtils.intentToItemForResult(fragment.requireActivity(),intent,"history")
        }
    }

    /**
     * viewType comes from getItemViewType. The placeholder layout is inflated with the parent's
     * context, and item rows with the adapter's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.emptyview_history, parent, false)
                EmptyHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.recommend_items_recycle_view_cell, parent, false)
                ItemHolder(view)
            }
        }
    }

    /**
     * Looks up its icon and text views once but exposes neither, so the placeholder layout's
     * contents are never changed here.
     */
    inner class EmptyHolder(convertView: View): RecyclerView.ViewHolder(convertView){
        private var convertView: View
        private var icon: ImageView
        private var textView: TextView

        init {
            this.convertView = convertView
            icon = convertView.findViewById(R.id.emptyIcon)
            textView = convertView.findViewById(R.id.text)
        }

    }
    /**
     * Resolves each child view once per inflated row. bindItem only reaches the public
     * convertView, badge, nameView, priceView and originalPriceView.
     */
    inner class ItemHolder(convertView: View): RecyclerView.ViewHolder(convertView){
        var convertView: View
        private var thumbnail: ImageView
        var badge: ImageView
        private var priceContainer: LinearLayout
        private var labelContainer: RelativeLayout
        private var icon: ImageView
        var nameView: AutoResizeTextView
        var priceView: TextView
        private var discountView: TextView
        var originalPriceView: TextView
        private var tagView: TextView
        private var extraView: TextView
        init {
            this.convertView = convertView
            thumbnail = convertView.findViewById(R.id.thumbnail)
            badge = convertView.findViewById(R.id.label)
            priceContainer = convertView.findViewById(R.id.priceBox)
            labelContainer = convertView.findViewById(R.id.labelBox)
            icon = convertView.findViewById(R.id.icon)
            nameView = convertView.findViewById(R.id.name)
            priceView = convertView.findViewById(R.id.price)
            discountView = convertView.findViewById(R.id.discount)
            originalPriceView = convertView.findViewById(R.id.originalPrice)
            tagView = convertView.findViewById(R.id.tag)
            extraView = convertView.findViewById(R.id.extra)
        }

    }
}
