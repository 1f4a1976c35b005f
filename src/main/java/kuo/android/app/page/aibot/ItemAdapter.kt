/*
 * Shows the recommended products one per row, each with its name, its price prefixed by "$" and an
 * add-to-cart button. The activity fills the list through setData. A tap on the button sends
 * ChatAction.AddToCart carrying the whole product.
 */
package kuo.android.app.page.aibot

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.CommodityData

/** The products the bot recommends (numbered when it ranks them), each with an add-to-cart button. */
class ItemAdapter(
    private val listener: AIBotChatAdapter.ChatActionListener?,
    private val isRank: Boolean?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var products: List<CommodityData> = emptyList()

    fun setData(products: List<CommodityData>?) {
        // A null list becomes empty, and the whole list is redrawn on every call.
        this.products = products.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ai_bot_product, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]
        // Uses the commodity's name when there is one, otherwise the product's own name.
        val name = product.commodity?.name ?: product.name
        // Only when isRank is true does position 0 show as "1. name". A null isRank counts as not
        // ranked.
        holder.itemView.findViewById<TextView>(R.id.aiBotProductName).text = if (isRank == true) "${position + 1}. $name" else name
        // In "$$it" the first $ is literal, so a price of 199 shows as "$199". A missing price
        // leaves the text null.
        holder.itemView.findViewById<TextView>(R.id.aiBotProductPrice).text = product.commodity?.price?.let { "$$it" }
        holder.itemView.findViewById<TextView>(R.id.aiBotAddToCart).setOnClickListener { listener?.onAction(ChatAction.AddToCart(product)) }
    }
}
