/*
 * Binds a mixed list of special-event page rows in a RecyclerView and picks each row's layout from
 * the runtime type of its element in items. getItemViewType maps the element class, or the literal
 * string "tail", to a view-type constant. onCreateViewHolder inflates the matching layout into one
 * of six inner holder classes, and onBindViewHolder fills that holder and wires click listeners.
 * Each listener logs a tracking event, then opens a link, a web view, the SpecialMoreActivity page
 * for a category, or an item page. Before an item page opens, the handler stores the contract id
 * and alias on MyBaseAppCompatActivity and registers this adapter as the activity's Refreshable,
 * so a later refresh() redraws every row.
 */
package app.special

import com.dradadex.projectx.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradadex.projectx.utils.IntentUtils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType

import app.net.ApiConfig

import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.Item
import kuo.android.app.model.Special
import kuo.android.app.model.SpecialCategory
import kuo.android.app.model.SpecialItem
import kuo.android.app.model.SpecialMainItem
import kuo.android.app.page.special.SpecialMoreActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter
import kuo.android.app.utils.Logger

import org.json.JSONArray

/**
 * Rows are read by position from items, which must not change while shown. categoryKey selects the
 * banner's category header in Special.special_categories, type is appended to the "special_" type
 * extra and suppresses the banner header when it equals "newuserpresent", category drives the
 * footer of the multi-image row, and specialId is embedded in the item reference tags.
 */
class SpecialAdapter2(private val context: Context,
                      private val items: List<Any>,
                      private val readOnly: Boolean,
                      private val categoryKey: String,
                      private val subTitle: String?,
                      private val backgroundColor: Int,
                      private val type: String?,
                      private val category: SpecialCategory,
                      private val specialId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MyBaseAppCompatActivity.Refreshable {
    private val tag = SpecialAdapter2::class.java.simpleName
    /**
     * Passed as the screen label to every ApplicationService.trackEvent call in this adapter, so
     * all click events here are grouped under one screen.
     */
    private val screenName = "特殊活動頁"

    /**
     * Shared by all rows and cleared by the first SpecialItem bind, so the content-view event
     * fires at most once per adapter instance; refresh() does not reset it.
     */
    private var firstBind = true

    private val displayOptions: DisplayImageOptions = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_item_placeholder)
            .showImageForEmptyUri(R.drawable.ic_item_placeholder)
            .showImageOnFail(R.drawable.ic_item_placeholder)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build()
    /**
     * Each constant must be distinct: getItemViewType returns one, and onCreateViewHolder matches
     * it back to a holder class. Value 2 is the fallback for any element that matches no other
     * type.
     */
    private val viewTypeBanner = 0
    private val viewTypeCategory = 1
    private val viewTypeItem = 2
    private val viewTypeTail = 3
    private val viewTypeImages = 4
    private val viewTypeMainItem = 5

    /**
     * The activity calls this after an item page registered the adapter through setRefreshable;
     * the whole list is redrawn because the changed row is not known.
     */
    override fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * No bounds check is made here, so callers such as the group-end test that reads position + 1
     * must stay inside the list.
     */
    fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, so an id identifies a row only while the order of items stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Checks run in this order: Special, SpecialCategory, equality with "tail", JSONArray,
     * SpecialMainItem. Anything else, including SpecialItem, gets viewTypeItem. For example, a
     * String other than "tail" also gets a SpecialItemHolder, but the bind branch for that holder
     * checks for SpecialItem, so such a row is left unfilled.
     */
    override fun getItemViewType(position: Int): Int {
        if (getItem(position) is Special) {
            return viewTypeBanner
        } else if (getItem(position) is SpecialCategory) {
            return viewTypeCategory
        } else if (getItem(position) == "tail") {
            return viewTypeTail
        } else if (getItem(position) is JSONArray) {
            return viewTypeImages
        } else if (getItem(position) is SpecialMainItem) {
            return viewTypeMainItem
        } else {
            return viewTypeItem
        }
    }

    /**
     * Bind view.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Banner images come from ApiConfig.baseUrl + "/images/upload/" + the banner file name; a
        // banner value "a.jpg" loads baseUrl/images/upload/a.jpg. The same URL is logged first.
        if (holder is BannerHolder) {
            Logger.error(tag, "banner : " + ApiConfig.baseUrl + "/images/upload/" + (getItem(position) as Special).banner)
            Glide.with(holder.bannerImage.context).load(ApiConfig.baseUrl + "/images/upload/" + (getItem(position) as Special).banner).into(holder.bannerImage)
            // 點主視覺
            holder.bannerImage.setOnClickListener(object : ClickListener() {
                // Handling order on click: a coupon wins, then an empty URL ends the click, then
                // URLs on the site domain go through openLink, and anything else opens the web
                // view.
                override fun onViewClick(v: View) {
                    Logger.error(tag, "banner_url : " + (getItem(position) as Special).banner_url)
                    // A non-null, non-empty coupon shows a message and copies the code to the
                    // clipboard, then returns, so a banner with both a coupon and a URL never
                    // opens the URL.
                    if ((getItem(position) as Special).banner_coupon != null && (getItem(position) as Special).banner_coupon != "") {
                        ApplicationService.showMessage(context, "優惠券序號" + (getItem(position) as Special).banner_coupon + "已複製", 15, 2)
                        // If the clipboard service or the copy throws, the stack trace is printed
                        // and the click still ends; the message has already been shown by then.
                        try {
                            val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, (getItem(position) as Special).banner_coupon))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return
                    }

                    // An empty banner_url ends the click before trackEvent, so no click event is
                    // logged for it.
                    if ("" == (getItem(position) as Special).banner_url) {
                        return
                    }
                    ApplicationService.trackEvent(screenName, "點擊主視覺", null, null)
                    // URLs that contain the site_domain string resource are handed to the
                    // activity's openLink rather than the in-app web view.
                    if ((getItem(position) as Special).banner_url.contains(context.getString(R.string.site_domain))) {
                        (context as MyBaseAppCompatActivity).openLink((getItem(position) as Special).banner_url)
                        return
                    }

                    val url = if (!(getItem(position) as Special).banner_url.contains("http")) "https:" + (getItem(position) as Special).banner_url else (getItem(position) as Special).banner_url

                    val intent = Intent()
                    // The fragmentType extra carries the fragment_webview string resource, and
                    // IntentKeys.URL carries the target, for IntentRouter.navigateToWebView.
                    intent.putExtra("fragmentType", context.getString(R.string.fragment_webview))
                    intent.putExtra(IntentKeys.URL, url)
                    IntentRouter.navigateToWebView(context, intent)
                }
            })
            // The category header under the banner is set up for every type except
            // "newuserpresent", including a null type.
            if ("newuserpresent" != type) {
                var special_category: SpecialCategory? = null
                // The lookup by categoryKey must find an entry: the !! on the next check throws
                // NullPointerException when the key is absent.
                if ((getItem(position) as Special).special_categories.get(categoryKey) != null) {
                    special_category = (getItem(position) as Special).special_categories.get(categoryKey)
                }
                // The literal text "null" and the empty string both count as having no title image
                // and lead to the text header branch.
                if (special_category!!.title_img != "null" && special_category.title_img != "") { // 圖片分類
                    holder.categoryLayout.visibility = View.GONE
                    holder.titleImage.visibility = View.GONE
                    Glide.with(context).load(ApiConfig.baseUrl + "/images/upload/" + (getItem(position) as Special).special_categories.get(categoryKey)!!.title_img).into(holder.titleImage)
                    // Only an editable list gets a click that tracks the tab event with "<category
                    // name>-<subTitle>" and opens SpecialMoreActivity with the category id in the
                    // "id" extra; a read-only list instead makes titleImage visible.
                    if (!readOnly) {
                        holder.titleImage.setOnClickListener(object : ClickListener() {
                            override fun onViewClick(v: View) {
                                // The category is read again from the row element at click time
                                // instead of reusing the value captured during binding.
                                val special_category = (getItem(position) as Special).special_categories.get(categoryKey)
                                ApplicationService.trackEvent(screenName, "點擊頁籤", special_category!!.name + "-" + subTitle, null)
                                val intent = Intent()
                                intent.setClass(context, SpecialMoreActivity::class.java)
                                intent.putExtra("id", (getItem(position) as Special).special_categories.get(categoryKey)!!.id)
                                context.startActivity(intent)
                            }
                        })
                    } else {
                        holder.titleImage.visibility = View.VISIBLE
                    }
                } else { // 文字分類
                    holder.titleImage.visibility = View.GONE
                    holder.categoryLayout.visibility = View.GONE
                    // The text header shows the category name whether or not the list is
                    // read-only.
                    holder.titleView.text = (getItem(position) as Special).special_categories.get(categoryKey)!!.name
                    if (!readOnly) {
                        holder.categoryLayout.setOnClickListener(object : ClickListener() {
                            override fun onViewClick(v: View) {
                                val special_category = (getItem(position) as Special).special_categories.get(categoryKey)
                                ApplicationService.trackEvent(screenName, "點擊頁籤", special_category!!.name + "-" + subTitle, null)

                                val intent = Intent()
                                intent.setClass(context, SpecialMoreActivity::class.java)
                                intent.putExtra("id", (getItem(position) as Special).special_categories.get(categoryKey)!!.id)
                                context.startActivity(intent)
                            }
                        })
                    } else {
                        // Color strings must be in a format Color.parseColor accepts, such as
                        // "#RRGGBB", or parseColor throws IllegalArgumentException. Empty or null
                        // values fall back to a white background and #3E3E3E text.
                        holder.categoryLayout.visibility = View.VISIBLE
                        if ((getItem(position) as Special).special_categories.get(categoryKey)!!.color != "" && (getItem(position) as Special).special_categories.get(categoryKey)!!.color != null) {
                            holder.categoryLayout.setBackgroundColor(Color.parseColor((getItem(position) as Special).special_categories.get(categoryKey)!!.color))
                        } else {
                            holder.categoryLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        }
                        if ((getItem(position) as Special).special_categories.get(categoryKey)!!.font_color != "" && (getItem(position) as Special).special_categories.get(categoryKey)!!.font_color != null) {
                            holder.titleView.setTextColor(Color.parseColor((getItem(position) as Special).special_categories.get(categoryKey)!!.font_color))
                        } else {
                            holder.titleView.setTextColor(Color.parseColor("#3E3E3E"))
                        }
                        holder.titleView.text = (getItem(position) as Special).special_categories.get(categoryKey)!!.name
                    }
                }
            }
        } else if (holder is CategoryHolder) {
            // A backgroundColor of 0 leaves the layout's own background in place, so 0 acts as
            // "not set" here. The divider row applies the value even when it is 0.
            if (backgroundColor != 0) {
                holder.container.setBackgroundColor(backgroundColor)
            }
            // The same rule as the banner header applies: a title image other than "null" or ""
            // hides the colored name block; otherwise the name is shown with the category colors
            // or the white and #3E3E3E defaults.
            if ((getItem(position) as SpecialCategory).title_img != "null" && (getItem(position) as SpecialCategory).title_img != "") {
                holder.colorLayout.visibility = View.GONE
                holder.image.visibility = View.VISIBLE
                Glide.with(context).load(ApiConfig.baseUrl + "/images/upload/" + (getItem(position) as SpecialCategory).title_img).into(holder.image)
            } else {
                holder.image.visibility = View.GONE
                holder.colorLayout.visibility = View.VISIBLE
                if ((getItem(position) as SpecialCategory).color != "" && (getItem(position) as SpecialCategory).color != null) {
                    holder.colorLayout.setBackgroundColor(Color.parseColor((getItem(position) as SpecialCategory).color))
                } else {
                    holder.colorLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
                if ((getItem(position) as SpecialCategory).font_color != "" && (getItem(position) as SpecialCategory).font_color != null) {
                    holder.nameView.setTextColor(Color.parseColor((getItem(position) as SpecialCategory).font_color))
                } else {
                    holder.nameView.setTextColor(Color.parseColor("#3E3E3E"))
                }
                holder.nameView.text = (getItem(position) as SpecialCategory).name
            }
            // In an editable list the whole row opens SpecialMoreActivity with this row's category
            // id; a read-only list attaches no click listener here.
            if (!readOnly) {
                holder.itemView.setOnClickListener(object : ClickListener() {
                    override fun onViewClick(v: View) {
                        ApplicationService.trackEvent(screenName, "點擊頁籤", (getItem(position) as SpecialCategory).name + "-" + subTitle, null)
                        val intent = Intent()
                        intent.putExtra("id", (getItem(position) as SpecialCategory).id)
                        intent.setClass(context, SpecialMoreActivity::class.java)
                        context.startActivity(intent)
                    }
                })
            }
        } else if (holder is DividerHolder) {
            holder.bannerImage.setBackgroundColor(backgroundColor)
        } else if (holder is MultiImageHolder) {
            // The three slots fix the capacity: the JSONArray may hold at most three entries,
            // because entry i loads into imageHolders[i] and a fourth entry would index past the
            // array.
            val imageHolders = arrayOf(holder.image1, holder.image2, holder.image3)

            for (i in 0 until (getItem(position) as JSONArray).length()) {
                // Each entry's "img" field is appended to baseUrl + "/images/upload/"; optString
                // returns "" for a missing field, so the base path alone is requested.
                Glide.with(holder.image1.context).load(ApiConfig.baseUrl + "/images/upload/" + (getItem(position) as JSONArray).optJSONObject(i).optString("img")).into(imageHolders[i])
            }
            // Listeners are attached to all three images whatever the array length; image N opens
            // the "url" of entry N - 1 through the onLink handlers.
            holder.image1.setOnClickListener { v -> onLinkOneClick(this, position, v) }
            holder.image2.setOnClickListener { v -> onLinkTwoClick(this, position, v) }
            holder.image3.setOnClickListener { v -> onLinkThreeClick(this, position, v) }

            // The footer comes from the adapter-wide category argument, not from the row element,
            // so every multi-image row shows the same footer.
            if (category.title_img != "null" && category.title_img != "") {
                holder.footerLayout.visibility = View.GONE
                holder.titleImage.visibility = View.VISIBLE

                Glide.with(context).load(ApiConfig.baseUrl + "/images/upload/" + category.title_img).into(holder.titleImage)

                if (!readOnly) {
                    holder.titleImage.setOnClickListener(object : ClickListener() {
                        override fun onViewClick(v: View) {
                            ApplicationService.trackEvent(screenName, "點擊頁籤", category.name + "-" + subTitle, null)
                            val intent = Intent()
                            intent.setClass(context, SpecialMoreActivity::class.java)
                            intent.putExtra("id", category.id)
                            context.startActivity(intent)
                        }
                    })
                }
            } else {
                holder.titleImage.visibility = View.GONE
                holder.footerLayout.visibility = View.VISIBLE
                holder.nameView.text = category.name

                if (!readOnly) {
                    holder.footerLayout.setOnClickListener(object : ClickListener() {
                        override fun onViewClick(v: View) {
                            ApplicationService.trackEvent(screenName, "點擊頁籤", category.name + "-" + subTitle, null)
                            val intent = Intent()
                            intent.setClass(context, SpecialMoreActivity::class.java)
                            intent.putExtra("id", category.id)
                            context.startActivity(intent)
                        }
                    })
                }
            }
        } else if (holder is MainItemHolder) {
            // pure_img is preferred and fb_img is the fallback; both are loaded from
            // ApiConfig.imageBaseUrl + "/deal/".
            val item = items[position] as SpecialMainItem
            if (item.pure_img != "" && item.pure_img != null) {
                Glide.with(context).load(ApiConfig.imageBaseUrl + "/deal/" + item.pure_img).into(holder.thumbnail)
            } else {
                Glide.with(context).load(ApiConfig.imageBaseUrl + "/deal/" + item.fb_img).into(holder.thumbnail)
            }
            holder.nameView.text = item.name
            // Assigning flags replaces every paint flag with strike-through alone, so
            // anti-aliasing is switched back on in the next line.
            holder.originalPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            holder.originalPriceView.paint.isAntiAlias = true
            // The label is display_price_text followed by "$", and the number is display_price
            // truncated by toInt(), so 199.9 shows as "199".
            holder.priceView.text = "${item.display_price_text}$"
            holder.priceSuffixView.text = "${item.display_price.toInt()}"
            holder.priceSuffixView.setTextColor(Color.RED)
            // setPriceUpText fills ctaView from special_item_cta and price_up, while subPriceView
            // below takes display_price_sub_text directly.
            ApplicationService.setPriceUpText(context, item.special_item_cta, item.price_up, holder.ctaView)
            holder.subPriceView.text = item.display_price_sub_text
            holder.subPriceView.setTextColor(Color.RED)
            holder.badgeImage.visibility = View.VISIBLE

            holder.itemView.setOnClickListener(object : ClickListener() {
                override fun onViewClick(v: View) {
                    ApplicationService.trackEvent(screenName, "點擊主檔", (getItem(position) as SpecialMainItem).name, null)

                    // The element must also be an Item for this cast, and type must be non-null
                    // for the !! below. The contract id and alias are stored before the item page
                    // is launched.
                    MyBaseAppCompatActivity.saveContractId((items[position] as Item).contractid)
                    MyBaseAppCompatActivity.alias = type!!

                    val intent = Intent()
                    intent.putExtra("position", position)
                    intent.putExtra("type", "special_$type")
                    intent.putExtra(IntentKeys.SKU_ID, (items[position] as Item).skuid)
                    (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialAdapter2)
                    // Main deals always use the fixed reference tag "a_special_mainDeal_0", unlike
                    // the position-based tags of ordinary items.
                    IntentUtils.intentToItemForResult(context, intent, "a_special_mainDeal_0")
                }
            })

        } else if (items[position] is SpecialItem) {
            val specialItemHolder = holder as SpecialItemHolder
            val specialItem = items[position] as SpecialItem
            // square_img is preferred unless it is "null" or empty; otherwise thumb_img is used.
            // Both are loaded from ApiConfig.imageBaseUrl + "/thumb/".
            if (specialItem.square_img != "null" && specialItem.square_img != "") {
                Glide.with(context).load(ApiConfig.imageBaseUrl + "/thumb/" + specialItem.square_img).into(specialItemHolder.thumbnail)
            } else {
                Glide.with(context).load(ApiConfig.imageBaseUrl + "/thumb/" + specialItem.thumb_img).into(specialItemHolder.thumbnail)
            }
            specialItemHolder.nameView.text = specialItem.name
            // The struck-through price view is hidden for these rows, though its paint is still
            // set up the same way as in main-item rows.
            specialItemHolder.originalPriceView.visibility = View.GONE
            specialItemHolder.originalPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            specialItemHolder.originalPriceView.paint.isAntiAlias = true
            specialItemHolder.priceView.text = "${specialItem.display_price_text}$"
            specialItemHolder.salePriceView.text = "${specialItem.display_price.toInt()}"
            specialItemHolder.salePriceView.setTextColor(Color.RED)

            // Here setPriceUpText writes into subPriceView, with display_price_sub_text as its
            // second argument, whereas main items pass price_up and write into ctaView.
            ApplicationService.setPriceUpText(context, specialItem.special_item_cta, specialItem.display_price_sub_text, specialItemHolder.subPriceView)

            specialItemHolder.badgeImage.visibility = View.GONE

            // Only the first SpecialItem bound by this adapter sends the content-view event, with
            // its skuid as text; later binds and rebinds after refresh() send nothing.
            if (firstBind) {
                if (items[position] != null) {
                    ApplicationService.logFacebookContentEvent("fb_mobile_content_view", "" + (items[position] as SpecialItem).skuid)
                }
                firstBind = false
            }

            // A row is treated as the end of its group when it sits at itemCount - 2 or when the
            // next element is a SpecialCategory. With 10 elements, position 8 ends a group, and
            // position 3 also ends one if position 4 holds a category. Because getItem(position +
            // 1) is read, a SpecialItem must never be the final element.
            if (getItemCount() - 2 != position && getItem(position + 1) !is SpecialCategory) { // not last in group
                specialItemHolder.bottomLayout.visibility = View.GONE
                specialItemHolder.itemView.setOnClickListener(object : ClickListener() {
                    override fun onViewClick(v: View) {
                        ApplicationService.trackEvent(screenName, "點擊立即購買", (getItem(position) as SpecialItem).special_category_name + "-" + subTitle, null)
                        // The tag embeds specialId and position - 1, with "productRecommend" for
                        // recommended items. For specialId 12 at position 3 the tag is
                        // "a_special_12_product_2", or "a_special_12_productRecommend_2" when
                        // recommended.
                        val ref = if ((getItem(position) as SpecialItem).recommended) {
                            "a_special_" + specialId + "_productRecommend_" + (position - 1)
                        } else {
                            "a_special_" + specialId + "_product_" + (position - 1)
                        }

                        MyBaseAppCompatActivity.saveContractId((items[position] as Item).contractid)
                        MyBaseAppCompatActivity.alias = type!!

                        val intent = Intent()
                        intent.putExtra("position", position)
                        intent.putExtra("type", "special_" + type)
                        intent.putExtra(IntentKeys.SKU_ID, (items[position] as Item).skuid)
                        (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialAdapter2)
                        IntentUtils.intentToItemForResult(context, intent, ref)
                    }
                })
            } else { // last in group
                // This branch also hides bottomLayout; it differs only in the tag, which has no
                // product segment, so specialId 12 at position 3 gives "a_special_12_2".
                specialItemHolder.bottomLayout.visibility = View.GONE
                specialItemHolder.itemView.setOnClickListener(object : ClickListener() {
                    override fun onViewClick(v: View) {
                        ApplicationService.trackEvent(screenName, "點擊立即購買", (getItem(position) as SpecialItem).special_category_name + "-" + subTitle, null)
                        val ref = "a_special_" + specialId + "_" + (position - 1)

                        MyBaseAppCompatActivity.saveContractId((items[position] as Item).contractid)
                        MyBaseAppCompatActivity.alias = type!!

                        val intent = Intent()
                        intent.putExtra("position", position)
                        intent.putExtra("type", "special_" + type)
                        intent.putExtra(IntentKeys.SKU_ID, (items[position] as Item).skuid)
                        (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialAdapter2)
                        IntentUtils.intentToItemForResult(context, intent, ref)
                    }
                })
            }
            // statusView is filled from the whole SpecialItem by setMaxAmountText, with 0 as the
            // last argument, for both group-end and inner rows.
            ApplicationService.setMaxAmountText(context, items[position] as SpecialItem, specialItemHolder.statusView, 0)
        }
    }

    /**
     * Create view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layouts are inflated without a parent, so the root's XML layout params are not applied;
        // CategoryHolder, SpecialItemHolder and MainItemHolder set their own params in init for
        // that reason.
        return if (viewType == viewTypeBanner) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.banner_layout, null)
            BannerHolder(view)
        } else if (viewType == viewTypeCategory) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.category_layout, null)
            CategoryHolder(view)
        } else if (viewType == viewTypeTail) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.divider_layout, null)
            DividerHolder(view)
        } else if (viewType == viewTypeImages) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.multi_image_layout, null)
            MultiImageHolder(view)
        } else if (viewType == viewTypeMainItem) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.main_item_layout, null)
            MainItemHolder(view)
        } else {
            // A null root with attachToRoot false behaves like the other branches: the view is
            // returned unattached and has no layout params.
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.special_item_layout, null, false)
            SpecialItemHolder(view)
        }
    }

    /**
     * On link one click.
     */
    private fun onLinkOneClick(adapter: SpecialAdapter2, position: Int, v: View) {
        // Entry 0 of the row's JSONArray must exist: optJSONObject returns null for a missing
        // index, and optString is then called on that null. The tracking event is logged before
        // the link opens.
        ApplicationService.trackEvent(adapter.screenName, "點擊活動辦法", null, null)
        (adapter.context as MyBaseAppCompatActivity).openLink((adapter.getItem(position) as JSONArray).optJSONObject(0).optString("url"))
    }

    /**
     * On link two click.
     */
    private fun onLinkTwoClick(adapter: SpecialAdapter2, position: Int, v: View) {
        // Same flow as onLinkOneClick, using entry 1 of the array.
        ApplicationService.trackEvent(adapter.screenName, "點擊活動辦法", null, null)
        (adapter.context as MyBaseAppCompatActivity).openLink((adapter.getItem(position) as JSONArray).optJSONObject(1).optString("url"))
    }

    /**
     * On link three click.
     */
    private fun onLinkThreeClick(adapter: SpecialAdapter2, position: Int, v: View) {
        // Same flow as onLinkOneClick, using entry 2, so the array needs all three entries for
        // this image to open a link.
        ApplicationService.trackEvent(adapter.screenName, "點擊活動辦法", null, null)
        (adapter.context as MyBaseAppCompatActivity).openLink((adapter.getItem(position) as JSONArray).optJSONObject(2).optString("url"))
    }

    /**
     * Holds the banner image plus the category header views (layout, text and image) that the
     * banner branch shows or hides according to title_img and readOnly.
     */
    private inner class BannerHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val bannerImage: ImageView = itemView.findViewById(R.id.image)
        val categoryLayout: LinearLayout = itemView.findViewById(R.id.layout_category)
        val titleView: TextView = itemView.findViewById(R.id.text_category)
        val titleImage: ImageView = itemView.findViewById(R.id.image_category)
        val overlayImage: ImageView = itemView.findViewById(R.id.img_tag_icon)
        val hintView: TextView = itemView.findViewById(R.id.text_tag)
    }

    /**
     * The type Category holder.
     */
    private inner class CategoryHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val colorLayout: LinearLayout = itemView.findViewById(R.id.layout_category)
        val nameView: TextView = itemView.findViewById(R.id.text_category)
        val image: ImageView = itemView.findViewById(R.id.image_category)
        val container: RelativeLayout = itemView.findViewById(R.id.category_layout)

        init {
            // fixed row height of 50dp
            val height = (50 * context.resources.displayMetrics.density).toInt()
            // Replaces the container's params outright, so any XML margins are dropped; at display
            // density 2.0 the height is 50 * 2.0 = 100 px.
            container.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        }
    }

    /**
     * The type Divider holder.
     */
    private inner class DividerHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        /**
         * Only bannerImage is touched during binding; it is painted with the adapter's
         * backgroundColor.
         */
        val container: RelativeLayout = itemView.findViewById(R.id.product_item_info)
        val bannerImage: ImageView = itemView.findViewById(R.id.image_tail)
    }

    /**
     * The type Special item holder.
     */
    private inner class SpecialItemHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.product_item_image)
        val labelView: TextView = itemView.findViewById(R.id.product_badge_description)
        val nameView: TextView = itemView.findViewById(R.id.product_name)
        val originalPriceView: TextView = itemView.findViewById(R.id.special_price)
        val priceView: TextView = itemView.findViewById(R.id.price)
        val salePriceView: TextView = itemView.findViewById(R.id.sale_price)
        val subPriceView: TextView = itemView.findViewById(R.id.product_cta)
        val ctaView: TextView = itemView.findViewById(R.id.product_cta2)
        val badgeImage: ImageView = itemView.findViewById(R.id.mobile_product_badge)
        val bottomLayout: RelativeLayout = itemView.findViewById(R.id.bottom_layout)
        val leftLayout: RelativeLayout = itemView.findViewById(R.id.left_layout)
        val rightLayout: RelativeLayout = itemView.findViewById(R.id.right_layout)
        val statusView: TextView = itemView.findViewById(R.id.status_label)
        val tagView: TextView = itemView.findViewById(R.id.moji_view)

        init {
            // The view was inflated without a parent, so full width and wrap-content height are
            // set here to keep rows from sizing themselves as unattached views.
            itemView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The type Special main item holder.
     */
    private inner class MainItemHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.product_item_image)
        val nameView: TextView = itemView.findViewById(R.id.product_name)
        val originalPriceView: TextView = itemView.findViewById(R.id.special_price)
        val priceView: TextView = itemView.findViewById(R.id.price)
        val priceSuffixView: TextView = itemView.findViewById(R.id.sale_price)
        val subPriceView: TextView = itemView.findViewById(R.id.product_cta)
        val ctaView: TextView = itemView.findViewById(R.id.main_cta)
        val badgeImage: ImageView = itemView.findViewById(R.id.mobile_product_badge)
        val bottomLayout: RelativeLayout = itemView.findViewById(R.id.left_layout)
        val infoLayout: RelativeLayout = itemView.findViewById(R.id.right_layout)

        init {
            // Same reason as in SpecialItemHolder: without a parent at inflation, the row needs
            // explicit full-width, wrap-content params.
            itemView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The type Multi image holder.
     */
    private inner class MultiImageHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        /**
         * image1 to image3 are the only slots filled from the JSONArray and the only ones with
         * link listeners, which caps a multi-image row at three pictures.
         */
        val thumbnail: ImageView = itemView.findViewById(R.id.image_thumbnail)
        val image1: ImageView = itemView.findViewById(R.id.image1)
        val image2: ImageView = itemView.findViewById(R.id.image2)
        val image3: ImageView = itemView.findViewById(R.id.image3)
        val footerLayout: LinearLayout = itemView.findViewById(R.id.layout_category)
        val labelView: TextView = itemView.findViewById(R.id.text_special)
        val nameView: TextView = itemView.findViewById(R.id.text_category)
        val titleImage: ImageView = itemView.findViewById(R.id.image_category)
    }
}
