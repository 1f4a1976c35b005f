package app.special

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutIds
import app.widget.ItemViewFactory
import kuo.android.app.model.SpecialCategory

class SpecialAdapter(private val context: Context) {
    class LastRowSpanSizeLookup(
        private val trailingCount: Int,
        private val items: List<Any>
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Spans total 12 per row. Normal items take 3 (four per row), and the last trailingCount
         * items split 12 between them (12, 6+6 or 4+4+4). Any other count leaves every item at 3.
         */
        override fun getSpanSize(position: Int): Int {
            return when (trailingCount) {
                1 -> if (position >= items.size - 1) 12 else 3
                2 -> if (position >= items.size - 2) 6 else 3
                3 -> if (position >= items.size - 3) 4 else 3
                else -> 3
            }
        }
    }

    class CountdownEndHandler(private val holder: RecyclerView.E_2) : Handler() {
        /**
         * The holder is cast to MainItemHolder, so only that type may be passed. Any message
         * cancels its timer and sets the fixed subtitle.
         */
        override fun handleMessage(msg: Message) {
            (holder as MainItemHolder).timer?.cancel()
            (holder as MainItemHolder).subtitleView.text = "已結束"
        }
    }

    class CategoryViewFactory(
        private val categories: ArrayList<SpecialCategory>,
        private val adapter: SpecialAdapter
    ) : ItemViewFactory {
        override val size: Int get() = categories.size
        override fun createView(position: Int): View {
            val inflater = adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(LayoutIds.specialCategoryButton, null)
            val tab = view as Button
            // Positions at or past categories.size still return an inflated button, just without
            // text.
            if (position < categories.size) {
                tab.text = categories[position].name
            }
            return tab
        }
    }
}
