package com.dradadex.projectx.item

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.RelatedEventRewards
import com.dradadex.projectx.utils.OnSingleClickListener
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The rows of the related-event sheet: the commodity's events (type "events": title and items) or its rewards
 * (type "rewards": name and text). A tapped row hands its contents to the listener, for the sheet's content page.
 */
class RelatedEventBottomSheetSection(
    private val rewards: RelatedEventRewards,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val type: String
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.row_related_event)
        .build()
) {

    interface MyEventListener {
        fun onEventOccurred(contentsData: String)
    }

    private var mEventListener: MyEventListener? = null

    fun setEventListener(eventListener: MyEventListener?) {
        mEventListener = eventListener
    }

    class RelatedEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.relatedEventTitle)
        val content: TextView = itemView.findViewById(R.id.relatedEventContent)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return RelatedEventViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RelatedEventViewHolder
        // The content page is HTML: an event's items go to it one to a line.
        val contents = if (type == "events") {
            val event = rewards.events!![position]
            holder.title.text = event.title
            holder.content.text = event.items.orEmpty().joinToString("\n")
            event.items.orEmpty().joinToString("<br>")
        } else {
            val reward = rewards.rewards!![position]
            holder.title.text = reward.name
            holder.content.text = reward.text
            reward.text.orEmpty()
        }
        holder.itemView.setOnClickListener(object : OnSingleClickListener(lifecycleCoroutineScope) {
            override fun onSingleClick(view: View) {
                mEventListener?.onEventOccurred(contents)
            }
        })
    }

    override fun getContentItemsTotal(): Int {
        return if (type == "events") rewards.events?.size ?: 0 else rewards.rewards?.size ?: 0
    }
}
