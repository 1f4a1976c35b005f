/*
 * Lists the coupon menu entries as plain vertical cards built in code, with the entry's name above
 * its button text. Binding sets the texts and the button's enabled state. It also attaches a click
 * that opens the entry's deeplink, tracked with a label that carries the row position.
 */
package kuo.android.app.page.coupon

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.DeeplinkHandler
import kuo.android.app.model.CouponsMenuList

/** The coupon tab's menu (user_api/get_mycoupons_menu_list): a card per entry, its name over its button; an enabled button opens the entry's link. */
class CouponsMenuAdapter(private val context: Context, fragment: Fragment, private val menus: CouponsMenuList) :
    RecyclerView.Adapter<CouponsMenuAdapter.Holder>() {

    /**
     * The holder keeps the two text views so that binding needs no view lookups.
     */
    class Holder(val root: LinearLayout, val name: TextView, val button: TextView) : RecyclerView.ViewHolder(root)

    override fun getItemCount() = menus.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // setPadding takes raw pixels, so the card padding does not scale with screen density.
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 16, 24, 16) }
        val name = TextView(context).also { root.addView(it) }
        val button = TextView(context).also { root.addView(it) }
        return Holder(root, name, button)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val menu = menus[position]
        holder.name.text = menu.menu_name
        holder.button.text = menu.btn_text
        // A disabled view does not deliver clicks, so the listener below fires only for enabled
        // buttons.
        holder.button.isEnabled = menu.btn_enable
        // The position is captured when the row is bound; for example, the third entry is tracked
        // as a_coupons_menu_2.
        holder.button.setOnClickListener { DeeplinkHandler.goHandleDeeplink(context, menu.deeplink, "a_coupons_menu_$position") }
    }
}
