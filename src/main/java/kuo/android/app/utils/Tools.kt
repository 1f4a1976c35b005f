package kuo.android.app.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import kuo.android.app.model.AppConfig
import kuo.android.app.model.Item
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Price and tab display helpers. The price mode comes from init_api/general ("price_mode"): in tag
 * mode lists show the server's preformatted price texts (list_display_*) instead of computing
 * them from the discount type.
 */
class Tools {
    fun getDecimalFormatSymbols(): DecimalFormatSymbols = DecimalFormatSymbols(Locale.US)
    fun getFormatSymbols(): DecimalFormatSymbols = getDecimalFormatSymbols()

    companion object {
        @JvmField val instance = Tools()
        @JvmField val INSTANCE = instance

        fun getDecimalFormatSymbols() = instance.getDecimalFormatSymbols()

        @JvmStatic fun isTagMode(): Boolean = AppConfig.getInstance().priceMode?.isTagMode() == true
        @JvmStatic fun useTagWording() = isTagMode()
        @JvmStatic fun isPlainPriceMode() = isTagMode()
        @JvmStatic fun isNewPriceDisplay() = isTagMode()
        @JvmStatic fun isListCtaMode() = isTagMode()
        @JvmStatic fun useUnifiedPrice() = isTagMode()
        @JvmStatic fun isAlternatePriceMode() = isTagMode()

        /** Struck-through original price, the price's label and the final price, as the server wrote them. */
        @JvmStatic fun bindPrice(original: TextView?, label: TextView?, price: TextView?, item: Item) {
            original?.text = item.list_display_original_price
            original?.paintFlags = (original?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
            label?.text = item.list_display_price_text
            price?.text = item.list_display_price
        }
        @JvmStatic fun setItemPrices(original: TextView?, label: TextView?, price: TextView?, item: Item) = bindPrice(original, label, price, item)
        @JvmStatic fun bindUnifiedPrice(original: TextView?, label: TextView?, price: TextView?, item: Item) = bindPrice(original, label, price, item)
        @JvmStatic fun applyAlternatePrices(original: TextView?, label: TextView?, price: TextView?, item: Item) = bindPrice(original, label, price, item)

        /** Shows a tab's title in the given colour and typeface (a TextView as the tab's view). */
        @JvmStatic fun styleTab(tab: TabLayout.Tab, color: Int, typeface: Typeface?, text: String) {
            val view = tab.customView as? TextView ?: TextView(tab.view.context).also { tab.customView = it }
            view.text = text
            view.setTextColor(color)
            view.typeface = typeface
        }
        @JvmStatic fun setTabStyle(tab: TabLayout.Tab, color: Int, typeface: Typeface?, text: String) = styleTab(tab, color, typeface, text)
    }
}
