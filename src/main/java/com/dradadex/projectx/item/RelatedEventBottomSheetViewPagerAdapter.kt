/*
 * Pages a related-event bottom sheet across two pages: a list page holding one sectioned list
 * section, and a web view page that shows content text. When the section reports an event, its
 * content string is stored in contentsData and the outer MyEventListener is notified. The web view
 * page loads that string only when it is next bound, and this adapter never requests that rebind
 * itself. The type argument picks whether the section runs in "events" or "rewards" mode.
 */
package com.dradadex.projectx.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.R
import com.dradadex.projectx.model.RelatedEventRewards
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.widget.CommodityInfoWebView
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class RelatedEventBottomSheetViewPagerAdapter constructor(
    private val rewards: RelatedEventRewards,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val type: String?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val RELATED_EVENT_EVENTS = 0
        const val RELATED_EVENT_REWARDS = 1
    }

    /**
     * Null until a section reports an event; while it is null, binding the web view page loads
     * nothing.
     */
    private var contentsData: String? = null

    /**
     * Holds values, not view types: 1 equals RELATED_EVENT_REWARDS and 2 matches neither constant,
     * and the list's size sets the page count.
     */
    private var mList = listOf(
        1, 2
    )

    interface MyEventListener { //将监听事件的方式抽出来作为一个接口，定义一个我们想要监听的事件
        fun onEventOccurred() {}
    }

    private var mEventListener: MyEventListener? = null

    private fun onEventListen() { //子列表的事件被触发时，通知上层的监听者
        mEventListener?.onEventOccurred()
    }

    override fun getItemCount() = mList.size

    /**
     * Example: index 0 holds 1, which equals RELATED_EVENT_REWARDS, so it returns
     * RELATED_EVENT_EVENTS (0) and becomes the list page; index 1 holds 2, so it returns
     * RELATED_EVENT_REWARDS (1) and becomes the web view page.
     */
    override fun getItemViewType(index: Int): Int {
        return if (mList[index] == RELATED_EVENT_REWARDS) {
            RELATED_EVENT_EVENTS
        } else {
            RELATED_EVENT_REWARDS
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        if (holder is RelatedEventViewHolder) {
            XLog.i(RelatedEventBottomSheetViewPagerAdapter::class.java.simpleName, "RelatedEventViewHolder: $contentsData")
            // A new section adapter and a new section are built on every bind of the list page.
            val sectionAdapter = SectionedRecyclerViewAdapter()

            // Any type other than "events" or "rewards", null included, leaves the list page with
            // no adapter.
            if (type == "events") {
                val section = RelatedEventBottomSheetSection(
                    rewards,
                    lifecycleCoroutineScope,
                    "events"
                )
                section.setEventListener(object : RelatedEventBottomSheetSection.MyEventListener {
                    override fun onEventOccurred(contentsData: String) {
                        // The outer listener is notified before contentsData is updated on the
                        // next line.
                        this@RelatedEventBottomSheetViewPagerAdapter.onEventListen() //监听一个方法，并通过回调传到本类中直接调用，实现观察者的监听事件
                        this@RelatedEventBottomSheetViewPagerAdapter.contentsData = contentsData //接收子list传过来的值
                    }
                })
                sectionAdapter.addSection(section)

                holder.recyclerView.apply {
                    this.adapter = sectionAdapter
                }
            } else if (type == "rewards") {
                val section = RelatedEventBottomSheetSection(
                    rewards,
                    lifecycleCoroutineScope,
                    "rewards"
                )
                section.setEventListener(object : RelatedEventBottomSheetSection.MyEventListener {
                    override fun onEventOccurred(contentsData: String) {
                        this@RelatedEventBottomSheetViewPagerAdapter.onEventListen() //监听一个方法，并通过回调传到本类中直接调用，实现观察者的监听事件
                        this@RelatedEventBottomSheetViewPagerAdapter.contentsData = contentsData //接收子list传过来的值
                    }
                })
                sectionAdapter.addSection(section)

                holder.recyclerView.apply {
                    this.adapter = sectionAdapter
                }
            }
        } else if (holder is ContentViewHolder) {
            contentsData?.let {
                holder.webView.setDataAndFakeLoading(it)
            }
        }
    }

    /**
     * Only view type 0 inflates the list layout; every other value gets the web view layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == RELATED_EVENT_EVENTS) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.payment_method_info_list,
                parent,
                false
            )
            RelatedEventViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.related_events_contents_webview,
                parent,
                false
            )
            ContentViewHolder(view)
        }
    }

    class ContentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val webView: CommodityInfoWebView = itemView.findViewById(R.id.related_event_contents_webview)
    }

    class RelatedEventViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.payment_bottom_sheet_recy)
    }

    /**
     * Passing null clears the listener, after which section events still update contentsData but
     * notify no one.
     */
    fun setEventListener(eventListener: MyEventListener?) {
        mEventListener = eventListener
    }
}
