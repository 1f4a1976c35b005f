/*
 * Lays out special-event menu entries as RecyclerView cards with a title, a fixed action label, an
 * image taken from the entry's first item and a background colour from a rotating palette.
 * getItemViewType picks one of three alternate layouts for the entries in the last row, sized by
 * lastRowSize. onCreateViewHolder inflates the matching layout, while every type shares one view
 * holder. Tapping a card tracks the event and either opens the link inside the app or routes it to
 * a web view screen.
 */
package app.special

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.MenuItem2
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter
import app.net.ApiConfig
import com.dradadex.projectx.R

class MenuSpecialAdapter(private val context: Context,  private val fragment: Fragment, private val menuItems: MutableList<MenuItem2>, private val lastRowSize: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These four type values must match the branches in onCreateViewHolder; types one to three
     * mark the items of a final row holding one, two or three entries.
     */
    private var viewTypeOne: Int = 1
    private var viewTypeTwo: Int = 2
    private var viewTypeThree: Int = 3
    private var viewTypeDefault: Int = 4
    private val colors: Array<String> = arrayOf("#fff3d3", "#eaf8e6", "#ffeced", "#e8f6ff")

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, specialIndex: Int) {
        // Every view type builds a MenuSpecialViewHolder, so this cast always holds.
        holder as MenuSpecialAdapter.MenuSpecialViewHolder
        val menu = menuItems[specialIndex]

        holder.getTitleView().text = menu.name
        holder.getActionView().text = "立即前往"

        // The picture loads only while the context is alive and the item has a first image;
        // otherwise the row's previous picture is cleared.
        if (ApplicationService.isActivityAlive(context) && menuItems[specialIndex].items?.optJSONObject(0) != null) {
            Glide.with(context)
                .load(ApiConfig.BASE_URL + "/deal/" + menuItems[specialIndex].items!!.optJSONObject(0).optString("bgless_img"))
                .into(holder.getImageView())
        } else {
            if (ApplicationService.isActivityAlive(context)) {
                // Clearing cancels any load still pending for this recycled image view, so an
                // earlier item's picture cannot appear on it later.
                Glide.with(context).clear(holder.getImageView())
            }
            holder.getImageView().setImageDrawable(null)
        }

        holder.getConvertView().setOnClickListener {
            ApplicationService.trackEvent("特殊活動頁", "點擊各活動入口", menu.name, null)
            MyBaseAppCompatActivity.setDejavuRef("a_special_moreSpecial_" + specialIndex)

            val link = menuItems[specialIndex].webLink

            // links inside the app's own domain are handled in-app, others open in a web page
            if (link.contains(context.getString(R.string.app_domain))) {
                (context as MyBaseAppCompatActivity).openLink(menuItems[specialIndex].webLink)
            } else {

                val url = { link.trim().let {
                    return@let if (!it.startsWith("http")) {
                        "https:".plus(it)
                    } else {
                        it
                    }
                } }()

                val intent = Intent().also {
                    it.putExtra("fragmentType", context.getString(R.string.fragment_webview))
                    it.putExtra(IntentKeys.URL, url)
                }

                IntentRouter.navigateToWebView(context, intent)
            }
        }

        // shift the colour pattern by one on every row of four
        var addition = specialIndex / 4
        // With the shift, row 0 (indices 0 to 3) uses colours 0, 1, 2, 3 and row 1 (indices 4 to
        // 7) uses 1, 2, 3, 0; for example, index 5 gives (5 + 1) % 4 = 2.
        holder.getContainer().setBackgroundColor(Color.parseColor(colors[(specialIndex + addition) % 4]))
    }

    override fun getItemViewType(position: Int): Int {
        // With 10 items and lastRowSize 2, positions 8 and 9 get type two and positions 0 to 7 get
        // the default. Any lastRowSize other than 1, 2 or 3 gives the default everywhere.
        if (lastRowSize == 1) {
            return if (position >= (menuItems.size - 1))
                viewTypeOne
            else
                viewTypeDefault
        } else if (lastRowSize == 2) {
            return if (position >= (menuItems.size - 2))
                viewTypeTwo
            else
                viewTypeDefault
        } else if (lastRowSize == 3) {
            return if (position >= (menuItems.size - 3))
                viewTypeThree
            else
                viewTypeDefault
        } else {
            return viewTypeDefault
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        when (viewType) {
            viewTypeOne -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.menu_special_item_one, null)
                return MenuSpecialViewHolder(view)
            }
            viewTypeTwo -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.menu_special_item_two, null)
                return MenuSpecialViewHolder(view)
            }
            viewTypeThree -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.menu_special_item_three, null)
                return MenuSpecialViewHolder(view)
            }
            else -> {
                view = LayoutInflater.from(parent.context).inflate(R.layout.menu_special_item_default, null)
                return MenuSpecialViewHolder(view)
            }
        }
    }

    /**
     * Holds the card's views, found once at creation, so binding does not search the layout again.
     */
    private class MenuSpecialViewHolder(private val convertView: View): RecyclerView.ViewHolder(convertView) {
        private val container: ConstraintLayout = convertView.findViewById(R.id.menu_special_container)
        private val titleView: TextView = convertView.findViewById(R.id.menuTitle_tv)
        private val actionView: TextView = convertView.findViewById(R.id.menuAction_tv)
        private val imageView: ImageView = convertView.findViewById(R.id.menuSpecial_img)
        private val badgeView: ImageView = convertView.findViewById(R.id.menuBadge_img)

        fun getContainer(): ConstraintLayout {
            return container
        }

        fun getImageView(): ImageView {
            return imageView
        }

        fun getActionView(): TextView {
            return actionView
        }

        fun getTitleView(): TextView {
            return titleView
        }

        fun getConvertView(): View {
            return convertView
        }
    }

}
