/*
 * Shows each campaign name as a plain text row. Tapping one sends ChatAction.Question carrying
 * that name, which AIChatBotActivity asks like a typed question. A null list shows no rows.
 */
package kuo.android.app.page.aibot

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R

/** The campaigns the bot names; a tap asks about that campaign. */
class CampaignAdapter(
    private val events: List<String>?,
    private val listener: AIBotChatAdapter.ChatActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = events?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ai_bot_campaign, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = events?.getOrNull(position) ?: return
        (holder.itemView as TextView).text = event
        // The position is read from bindingAdapterPosition when the tap happens, not from the
        // position at bind time.
        holder.itemView.setOnClickListener { listener?.onAction(ChatAction.Question(holder.bindingAdapterPosition, event)) }
    }
}
