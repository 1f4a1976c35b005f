/*
 * Renders a mixed list of special-page rows in a RecyclerView. getItemViewType sorts each element
 * by its runtime type, or by the "tail" string, into a view type. onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder and attaches click handlers;
 * each handler records an event and then opens a link, a web view, a category page or an item
 * page. The readOnly, pageAlias, title_under_banner and category_under_banner arguments decide
 * which headers and handlers appear, and a "newuserpresent" banner adds a claim button that posts
 * the device id and, on success, sets AlarmManager reminders and stores their times in
 * PreferenceStore. Item clicks register the adapter as the activity's Refreshable, so refresh()
 * can later redraw every row.
 */
package app.newuser

import com.dradadex.projectx.R

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.dradadex.projectx.utils.IntentUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import app.net.ApiClient
import app.net.ApiConfig
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.Item
import kuo.android.app.model.Special
import kuo.android.app.model.SpecialCategory
import kuo.android.app.model.SpecialItem
import kuo.android.app.model.SpecialMainItem
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.page.special.SpecialMoreActivity
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.ClickListener
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.IntentRouter
import kuo.android.app.utils.Logger
import kuo.android.app.utils.PreferenceStore
import kuo.android.app.utils.callback.FavoriteOffAlarmReceiver
import org.json.JSONArray
import org.json.JSONObject

/**
 * Several click handlers cast context to MyBaseAppCompatActivity, so the adapter must be built
 * with such an activity; any other Context throws ClassCastException on the first such click. The
 * list is kept as given, so list indices are adapter positions.
 */
class SpecialListAdapter(mContext: Context, special_item_list: List<*>, private val readOnly: Boolean, private var title_under_banner: String,
                         private val sourceName: String?, private val backgroundColor: Int, private val pageAlias: String?, private val category_under_banner: SpecialCategory) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MyBaseAppCompatActivity.Refreshable {

    /**
     * The view type codes only have to be distinct and agree between getItemViewType and
     * onCreateViewHolder.
     */
    private val typeSpecial = 0
    private val typeCategory = 1
    private val typeItem = 2
    private val typeTail = 3
    private val typeArray = 4
    private val typeMain = 5
    private val logTag = SpecialListAdapter::class.java.simpleName
    /**
     * Cleared after the first SpecialItem bind and never set again, refresh() included, so the
     * content-view event fires once per adapter instance and not once per scroll.
     */
    private var firstBind = true
    private val context: Context
    private val imageOptions: DisplayImageOptions
    private val items: List<Any?>
    /**
     * Passed as the first argument of every trackEvent call in this adapter; it is chosen once in
     * init from pageAlias.
     */
    private var pageName: String

    init {
        context = mContext
        this.items = special_item_list
        imageOptions = DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_item_placeholder)
                .showImageForEmptyUri(R.drawable.ic_item_placeholder)
                .showImageOnFail(R.drawable.ic_item_placeholder)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build()

        // Only the exact alias "newuserpresent" selects the first label; any other alias, null
        // included, gets the second.
        pageName = if (pageAlias == "newuserpresent") {
            "新人禮包"
        } else {
            "特殊活動頁"
        }
    }

    /**
     * Item clicks pass this adapter to the activity through setRefreshable, which lets the
     * activity call this later to rebind every visible row.
     */
    override fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Has no bounds check: an index outside 0 until size throws IndexOutOfBoundsException. The
     * result may be null because the list is List<*>.
     */
    fun getItem(i: Int): Any? {
        return items[i]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, so they change whenever rows move and do not identify an element.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * The checks run in order and the first match wins. "tail" is matched by string equality, and
     * anything unmatched, null included, falls to typeItem; a null element therefore gets a
     * SpecialItemHolder that onBindViewHolder leaves unbound, because its last branch requires a
     * SpecialItem.
     */
    override fun getItemViewType(i: Int): Int {
        return when {
            getItem(i) is Special -> typeSpecial
            getItem(i) is SpecialCategory -> typeCategory
            getItem(i) == "tail" -> typeTail
            getItem(i) is JSONArray -> typeArray
            getItem(i) is SpecialMainItem -> typeMain
            else -> typeItem
        }
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder chose and casts getItem(i) to the
     * matching model. Listeners capture the bind position i and re-read items[i] when clicked.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is BannerHolder) {
            // The image URL is baseUrl + "/images/upload/" + banner; for example, a banner "a.jpg"
            // loads <baseUrl>/images/upload/a.jpg. The log line prints the same string.
            Logger.error(logTag, "banner : " + ApiConfig.baseUrl + "/images/upload/" + (getItem(i) as Special).banner)
            Glide.with(holder.bannerImage.context)
                    .load(ApiConfig.baseUrl + "/images/upload/" + (getItem(i) as Special).banner)
                    .into(holder.bannerImage)
            holder.bannerImage.setOnClickListener(object : ClickListener() {

                override fun onViewClicked(view: View) {
                    Logger.error(logTag, "banner_url : " + (getItem(i) as Special).banner_url)
                    // A banner with a coupon copies the coupon code instead of opening a link
                    if ((getItem(i) as Special).banner_coupon != null &&
                            (getItem(i) as Special).banner_coupon != "") {
                        // The message is shown before the copy, so it still appears if the
                        // clipboard step throws; that exception is only printed.
                        ApplicationService.showMessage(context, "優惠券序號" + (getItem(i) as Special).banner_coupon + "已複製", 15, 2)
                        try {
                            var clipboard: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            var clip: ClipData = ClipData.newPlainText(null, (getItem(i) as Special).banner_coupon)
                            clipboard!!.setPrimaryClip(clip)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // An empty banner_url makes the click do nothing, and no event is tracked.
                        if ("" == (getItem(i) as Special).banner_url)
                            return
                        ApplicationService.trackEvent(pageName, "點擊主視覺", null, null)

                        // A URL containing the app_link_prefix string resource goes to the
                        // activity's openLink. Every other URL opens in the in-app web view.
                        if ((getItem(i) as Special).banner_url.contains(context.getString(R.string.app_link_prefix))) {
                            (context as MyBaseAppCompatActivity).openLink((getItem(i) as Special).banner_url)
                        } else {
                            val intent = Intent()
                            val bannerUrl = (getItem(i) as Special).banner_url.let {
                                if (!it.contains("http")) "https:$it"
                                else it
                            }
                            // The fragment_webview string resource and the URL travel together as
                            // extras to IntentRouter.navigateToWebView.
                            intent.putExtra("fragmentType", context.getString(R.string.fragment_webview))
                            intent.putExtra(IntentKeys.URL, bannerUrl)
                            IntentRouter.navigateToWebView(context, intent)
                        }
                    }
                }
            })

            // The banner's own alias controls the claim button and the rules link, while the
            // constructor's pageAlias controls the category header below. The code here only ever
            // sets these views to VISIBLE.
            if ((getItem(i) as Special).alias == "newuserpresent") {
                holder.claimImage.visibility = View.VISIBLE
                holder.claimImage.setOnClickListener { view -> claimNewUserCoupon(view) }
                holder.rulesText.visibility = View.VISIBLE
                // The span runs from 0 to 4, which covers all four characters of the text, so the
                // whole link is underlined.
                val content = SpannableString("活動說明")
                content.setSpan(UnderlineSpan(), 0, 4, 0);
                holder.rulesText.setText(content)
                holder.rulesText.setOnClickListener { view -> showNewUserRules(view) }
            }

            // The header category is looked up in special_categories by title_under_banner. The !!
            // throws NullPointerException if that key is missing, so on any page other than the
            // new-user one the key must exist in the banner's map.
            if (pageAlias != "newuserpresent") {
                val category = (getItem(i) as Special).special_categories[title_under_banner]!!
                // The literal string "null" counts as no image, as does the empty string; the same
                // rule is used for category rows and link rows below.
                if (category.title_img != "null" && category.title_img != "") {
                    holder.infoLayout.visibility = View.GONE
                    holder.moreImage.visibility = View.GONE

                    Glide.with(context)
                            .load(ApiConfig.baseUrl + "/images/upload/" + category.title_img)
                            .into(holder.moreImage)

                    if (!readOnly) {
                        holder.moreImage.setOnClickListener(object : ClickListener() {

                            override fun onViewClicked(view: View) {
                                // At click time the category is read again by the same key, and
                                // its id goes to SpecialMoreActivity as the "id" extra.
                                val category = (getItem(i) as Special).special_categories.get(title_under_banner)!!
                                ApplicationService.trackEvent(pageName, "點擊頁籤", category.name + "-" + sourceName, null)
                                val intent = Intent()
                                intent.setClass(context, SpecialMoreActivity::class.java)
                                val categoryForId = (getItem(i) as Special).special_categories.get(title_under_banner)!!
                                intent.putExtra("id", categoryForId.id)
                                context.startActivity(intent)
                            }
                        })
                    } else {
                        holder.moreImage.visibility = View.VISIBLE
                    }
                } else {
                    // Text-header branch: the label is hidden at first and only readOnly shows it
                    // again, with colours taken from the category.
                    holder.moreImage.visibility = View.GONE
                    holder.infoLayout.visibility = View.GONE
                    holder.categoryText.text = (getItem(i) as Special).special_categories[title_under_banner]!!.name
                    if (!readOnly) {
                        holder.infoLayout.setOnClickListener(object : ClickListener() {

                            override fun onViewClicked(view: View) {
                                var category = (getItem(i) as Special).special_categories[title_under_banner]!!
                                ApplicationService.trackEvent(pageName, "點擊頁籤", category.name + "-" + sourceName, null)
                                val intent = Intent()
                                intent.setClass(context, SpecialMoreActivity::class.java)
                                val categoryForId = (getItem(i) as Special).special_categories[title_under_banner]!!
                                intent.putExtra("id", categoryForId.id)
                                val bundle = Bundle()
                                context.startActivity(intent)
                            }
                        })
                    } else {
                        holder.infoLayout.visibility = View.VISIBLE
                        val category = (getItem(i) as Special).special_categories[title_under_banner]!!
                        // Color.parseColor accepts forms like "#RRGGBB" or a colour name; an
                        // unparsable value throws IllegalArgumentException, which nothing here
                        // catches. Empty or null falls back to white for the background and to
                        // "#3E3E3E" for the text.
                        if (category.color != "" && category.color != null) {
                            holder.infoLayout.setBackgroundColor(Color.parseColor((getItem(i) as Special).special_categories[title_under_banner]!!.color))
                        } else {
                            holder.infoLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        }
                        val cm_font_color = (getItem(i) as Special).special_categories[title_under_banner]!!
                        if (cm_font_color.font_color != "" && cm_font_color.font_color != null) {
                            holder.categoryText.setTextColor(Color.parseColor((getItem(i) as Special).special_categories[title_under_banner]!!.font_color))
                        } else {
                            holder.categoryText.setTextColor(Color.parseColor("#3E3E3E"))
                        }
                        holder.categoryText.text = (getItem(i) as Special).special_categories[title_under_banner]!!.name
                    }
                }

            }

        } else if (holder is CategoryHolder) {
            // A value of 0 means leave the layout's own background. Because 0 is also fully
            // transparent, transparency cannot be requested through this row, although the tail
            // row below applies backgroundColor even when it is 0.
            if (backgroundColor != 0) {
                holder.layout.setBackgroundColor(backgroundColor)
            }
            // No usable title_img means a coloured text label, and a usable one means an image
            // header; the two views are toggled so that only one shows.
            if ((getItem(i) as SpecialCategory).title_img == "null" || (getItem(i) as SpecialCategory).title_img == "") {

                holder.titleImage.visibility = View.GONE
                holder.labelLayout.visibility = View.VISIBLE
                if ((getItem(i) as SpecialCategory).color != "" &&
                        (getItem(i) as SpecialCategory).color != null) {
                    holder.labelLayout.setBackgroundColor(Color.parseColor((getItem(i) as SpecialCategory).color))
                } else {
                    holder.labelLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
                if ((getItem(i) as SpecialCategory).font_color != "" && (getItem(i) as SpecialCategory).font_color != null) {
                    holder.titleText.setTextColor(Color.parseColor((getItem(i) as SpecialCategory).font_color))
                } else {
                    holder.titleText.setTextColor(Color.parseColor("#3E3E3E"))
                }
                holder.titleText.text = (getItem(i) as SpecialCategory).name

            } else {
                holder.labelLayout.visibility = View.GONE
                holder.titleImage.visibility = View.VISIBLE

                Glide.with(context)
                        .load(ApiConfig.baseUrl + "/images/upload/" + (getItem(i) as SpecialCategory).title_img)
                        .into(holder.titleImage)
            }

            // Category rows react to taps only when the adapter is not readOnly.
            if (!readOnly) {
                holder.rootView.setOnClickListener(object : ClickListener() {

                    override fun onViewClicked(view: View) {
                        ApplicationService.trackEvent(pageName, "點擊頁籤", (getItem(i) as SpecialCategory).name + "-" + sourceName, null)
                        val intent = Intent()

                        val intent_id = (getItem(i) as SpecialCategory).id
                        intent.putExtra("id", intent_id)
                        intent.setClass(context, SpecialMoreActivity::class.java)
                        context.startActivity(intent)
                    }
                })
            }

        } else if (holder is TailHolder) {
            // The tail row only takes the page background colour; it has no click handling.
            holder.tailImage.setBackgroundColor(backgroundColor)
        } else if (holder is MultiImageHolder) {
            // Entry j of the JSONArray goes into the j-th of image2, image3 and image4, so the
            // array must hold at most three objects; a fourth entry would index past imageChildren
            // and throw ArrayIndexOutOfBoundsException.
            val imageChildren = arrayOf(holder.image2, holder.image3, holder.image4)
            for (j in 0 until (getItem(i) as JSONArray).length()) {
                Glide.with(holder.image2.context)
                        .load(ApiConfig.baseUrl + "/images/upload/" +
                                (getItem(i) as JSONArray).optJSONObject(j).optString("img"))
                        .into(imageChildren[j])
            }

            // Each image opens the "url" of the entry at its own index (0, 1 or 2) through the
            // three open*Link methods.
            holder.image2.setOnClickListener(View.OnClickListener {
                openFirstLink(i, it)
            })
            holder.image3.setOnClickListener(View.OnClickListener {
                openSecondLink(i, it)
            })
            holder.image4.setOnClickListener(View.OnClickListener {
                openThirdLink(i, it)
            })

            // The header of a link row always comes from the constructor's category_under_banner
            // and not from the array, so every link row shows the same category.
            val category = category_under_banner
            if (category.title_img == "null" || category.title_img == "") {
                holder.titleImage.visibility = View.GONE
                holder.infoLayout.visibility = View.VISIBLE
                holder.nameText.setText(category.name)
                if (!readOnly) {
                    holder.infoLayout.setOnClickListener(object : ClickListener() {

                        override fun onViewClicked(view: View) {
                            ApplicationService.trackEvent(pageName, "點擊頁籤", category.name + "-" + sourceName, null)
                            val intent = Intent()
                            intent.setClass(context, SpecialMoreActivity::class.java)
                            intent.putExtra("id", category.id)
                            context.startActivity(intent)
                        }
                    })
                }
            } else {
                holder.infoLayout.visibility = View.GONE
                holder.titleImage.visibility = View.VISIBLE
                Glide.with(context)
                        .load(ApiConfig.baseUrl + "/images/upload/" + category.title_img)
                        .into(holder.titleImage)

                if (!readOnly) {
                    holder.titleImage.setOnClickListener(object : ClickListener() {

                        override fun onViewClicked(view: View) {
                            ApplicationService.trackEvent(pageName, "點擊頁籤", category.name + "-" + sourceName, null)
                            val intent = Intent()
                            intent.setClass(context, SpecialMoreActivity::class.java)
                            intent.putExtra("id", category.id)
                            context.startActivity(intent)
                        }
                    })
                }
            }
        } else if (holder is MainItemHolder) {
            // pure_img is preferred, and when it is empty or null fb_img is used instead; both are
            // loaded from imageBaseUrl + "/deal/".
            val item = items[i] as SpecialMainItem
            holder.run {
                if (item.pure_img != "" && item.pure_img != null) {
                    Glide.with(context)
                            .load(( ApiConfig.imageBaseUrl + "/deal/" + (items[i] as SpecialMainItem).pure_img))
                            .into(mainImage)
                } else {
                    Glide.with(context)
                            .load(( ApiConfig.imageBaseUrl + "/deal/" + (items[i] as SpecialMainItem).fb_img))
                            .into(mainImage)
                }

                nameText.text = (items[i] as SpecialMainItem).name
                // Assigning paint.flags replaces every flag, anti-alias included, which is why
                // anti-alias is switched back on right after. The old price text itself is not set
                // here.
                oldPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                oldPriceText.paint.isAntiAlias = true
                // A "$" is added after the price label. toInt drops the fraction toward zero, so a
                // display_price of 199.9 shows as "199".
                priceText.text = (items[i] as SpecialMainItem).display_price_text + "$"
                priceValueText.text = "${(items[i] as SpecialMainItem).display_price.toInt()}"
                priceValueText.setTextColor(Color.RED)
                priceSubText.text = (items[i] as SpecialMainItem).display_price_sub_text
                priceSubText.setTextColor(Color.RED)
                badgeImage.visibility = View.VISIBLE
                // The click opens the item page for a result, with "position", "type" = "special_"
                // + pageAlias (a null alias gives "special_null") and the skuid. The cast to Item
                // requires SpecialMainItem to be an Item.
                rootView.setOnClickListener(object : ClickListener() {

                    override fun onViewClicked(view: View) {
                        ApplicationService.trackEvent(pageName, "點擊主檔", (getItem(i) as SpecialMainItem).name, null)
                        val intent = Intent()
                        intent.putExtra("position", i)

                        intent.putExtra("type", "special_" + pageAlias)
                        intent.putExtra(IntentKeys.SKU_ID, (items[i] as Item).skuid)
                        (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialListAdapter)
                        IntentUtils.intentToItemForResult(context,intent,"special_" + pageAlias)
                    }
                })
            }
        } else if (items[i] is SpecialItem) {
            val subHolder = holder as SpecialItemHolder
            val item = items[i] as SpecialItem
            subHolder.run {
                // square_img is used unless it is empty or "null", in which case thumb_img is
                // used; both come from imageBaseUrl + "/thumb/".
                if (item.square_img == "null" || item.square_img == "") {
                    Glide.with(context)
                            .load(( ApiConfig.imageBaseUrl + "/thumb/" + (items[i] as SpecialItem).thumb_img))
                            .into(itemImage)
                } else {
                    Glide.with(context)
                            .load(( ApiConfig.imageBaseUrl + "/thumb/" + (items[i] as SpecialItem).square_img))
                            .into(itemImage)
                }
                nameText.text = (items[i] as SpecialItem).name
                oldPriceText.visibility = View.GONE
                oldPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                oldPriceText.paint.isAntiAlias = true
                priceText.text = (items[i] as SpecialItem).display_price_text + "$"
                priceValueText.text = "${(items[i] as SpecialItem).display_price.toInt()}"
                priceValueText.setTextColor(Color.RED)
                subPriceText.text = (items[i] as SpecialItem).display_price_sub_text
                subPriceText.setTextColor(Color.RED)
                badgeImage.visibility = View.GONE

                // Only the first bound item is reported as a content view
                if (firstBind) {
                    if (items[i] != null)
                        ApplicationService.logFacebookContentEvent("fb_mobile_content_view",
                            (items[i] as SpecialItem).skuid.toString())
                    firstBind = false
                }

                // The last item of a category may carry the "see more" footer
                if (i == itemCount - 2 || getItem(i + 1) is SpecialCategory) {
                    // The footer test passes for the row at itemCount - 2, or for any row followed
                    // by a SpecialCategory; with 10 rows, position 8 always passes. Of the rows
                    // that pass, readOnly and new-user pages give a plain item click; otherwise
                    // load_more decides between the "see more" footer and an item click. The
                    // getItem(i + 1) lookup needs a next row to exist.
                    if (readOnly) {
                        bottomLayout.visibility = View.GONE
                        subHolder.rootView.setOnClickListener(object : ClickListener() {

                            override fun onViewClicked(view: View) {
                                ApplicationService.trackEvent(pageName, "點擊立即購買", (items[i] as SpecialItem).special_category_name + "-" + sourceName, null)
                                val intent = Intent()
                                intent.putExtra("position", i)

                                intent.putExtra("type", "special_" + pageAlias)
                                intent.putExtra(IntentKeys.SKU_ID, (items[i] as Item).skuid)
                                (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialListAdapter)
                                IntentUtils.intentToItemForResult(context,intent,"special_" + pageAlias)

                            }
                        })
                    } else {
                        if (pageAlias == "newuserpresent") {
                            bottomLayout.visibility = View.GONE
                            subHolder.rootView.setOnClickListener(object : ClickListener() {
                                override fun onViewClicked(view: View) {
                                    ApplicationService.trackEvent(pageName, "點擊立即購買", (items[i] as SpecialItem).special_category_name + "-" + sourceName, null)
                                    val intent = Intent()
                                    intent.putExtra("position", i)

                                    intent.putExtra("type", "special_" + pageAlias)
                                    intent.putExtra(IntentKeys.SKU_ID, (items[i] as Item).skuid)
                                    // This local shadows the property and holds "special_" +
                                    // pageAlias, the same value the "type" extra carries, and it
                                    // is passed as the request label.
                                    var pageAlias = "special_" + pageAlias
                                    (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialListAdapter)
                                    IntentUtils.intentToItemForResult(context,intent,pageAlias)

                                }
                            })
                        } else {
                            // When load_more is set, the footer is shown and the whole row opens
                            // SpecialMoreActivity for special_category_id instead of the item.
                            if ((items[i] as SpecialItem).load_more) {
                                bottomLayout.visibility = View.VISIBLE
                                subHolder.rootView.setOnClickListener(object : ClickListener() {

                                    override fun onViewClicked(view: View) {
                                        ApplicationService.trackEvent(pageName, "點擊查看更多", (items[i] as SpecialItem).special_category_name + "-" + sourceName, null)
                                        val intent = Intent()
                                        intent.putExtra("id", (items[i] as SpecialItem).special_category_id)
                                        intent.setClass(context, SpecialMoreActivity::class.java)
                                        context.startActivity(intent)
                                    }
                                })
                            } else {
                                bottomLayout.visibility = View.GONE
                                subHolder.rootView.setOnClickListener(object : ClickListener() {

                                    override fun onViewClicked(view: View) {
                                        ApplicationService.trackEvent(pageName, "點擊立即購買", (items[i] as SpecialItem).special_category_name + "-" + sourceName, null)
                                        val intent = Intent()
                                        intent.putExtra("position", i)

                                        intent.putExtra("type", "special_" + pageAlias)
                                        intent.putExtra(IntentKeys.SKU_ID, (items[i] as Item).skuid)
                                        var pageAlias = "special_" + pageAlias
                                        (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialListAdapter)
                                        IntentUtils.intentToItemForResult(context,intent,pageAlias)
                                    }
                                })
                            }
                        }
                    }
                } else {
                    bottomLayout.visibility = View.GONE
                    subHolder.rootView.setOnClickListener(object : ClickListener() {

                        override fun onViewClicked(view: View) {
                            ApplicationService.trackEvent(pageName, "點擊立即購買", (items[i] as SpecialItem).special_category_name + "-" + sourceName, null)
                            val intent = Intent()
                            intent.putExtra("position", i)

                            intent.putExtra("type", "special_" + pageAlias)
                            intent.putExtra(IntentKeys.SKU_ID, (items[i] as Item).skuid)
                            var pageAlias = "special_" + pageAlias
                            (context as MyBaseAppCompatActivity).setRefreshable(this@SpecialListAdapter)
                            IntentUtils.intentToItemForResult(context,intent,pageAlias)
                        }
                    })
                }

                // Runs on every SpecialItem bind, after the click handler is chosen, and fills
                // tagText from the item.
                ApplicationService.setMaxAmountText(context, (items[i] as SpecialItem), tagText, 0)
            }
        }
    }

    /**
     * Every layout is inflated with a null parent, so the root's XML layout params are dropped.
     * The category, item and main-item holders set their own params in init to make up for this.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeSpecial) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.special_banner_item, null)
            return BannerHolder(itemView)
        } else if (viewType == typeCategory) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.special_category_item, null)
            return CategoryHolder(itemView)
        } else if (viewType == typeTail) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.special_tail_item, null)
            return TailHolder(itemView)
        } else if (viewType == typeArray) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.special_links_item, null)
            return MultiImageHolder(itemView)
        } else if (viewType == typeMain) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.special_main_item, null)
            return MainItemHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.special_product_item, null, false)
            return SpecialItemHolder(itemView)
        }
    }

    /**
     * The three link openers differ only in the array index they read (0, 1 or 2); each one
     * records the same event before calling openLink.
     */
    private fun openFirstLink(i: Int, view: View) {
        ApplicationService.trackEvent(pageName, "點擊活動辦法", null, null)
        (context as MyBaseAppCompatActivity).openLink((getItem(i) as JSONArray).optJSONObject(0).optString("url"))
    }

    private fun openSecondLink(i: Int, view: View) {
        ApplicationService.trackEvent(pageName, "點擊活動辦法", null, null)
        (context as MyBaseAppCompatActivity).openLink((getItem(i) as JSONArray).optJSONObject(1).optString("url"))
    }

    private fun openThirdLink(i: Int, view: View) {
        ApplicationService.trackEvent(pageName, "點擊活動辦法", null, null)
        (context as MyBaseAppCompatActivity).openLink((getItem(i) as JSONArray).optJSONObject(2).optString("url"))
    }

    /**
     * Returns the first category whose id equals categoryId. Both no match and an exception return 0,
     * which cannot be told apart from a real match at index 0.
     */
    fun findCategoryIndex(categoryId: String): Int {
        try {
            // Scans every position in order, so the cost grows with the list, and duplicate ids
            // resolve to the earliest row. Ids are compared as strings.
            for (j in items.indices) {
                if (getItem(j) is SpecialCategory) {
                    if ((categoryId) == (getItem(j) as SpecialCategory).id) {
                        return j
                    }
                }
            }
            return 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Sends the device's ANDROID_ID as device_id. The result arrives in the postApi callback, and
     * a null result does nothing.
     */
    private fun claimNewUserCoupon(view: View) {
        try {
            ApplicationService.trackEvent(pageName, "點擊領取\$1200按鈕", null, null)
            val apiClient = ApiClient.getInstance(context)
            val params = JSONObject()
            params.put("device_id", Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID))

            apiClient.postApi(context, "/coupon_api/new_user_coupon", params) { given ->
                val jsonResult = given as JSONObject?

                if (jsonResult != null) {
                    // Only "error" and "success" are handled; any other status leaves the screen
                    // unchanged.
                    if (jsonResult.optString("status") == "error") {
                        ApplicationService.showMessage(context, "獲取優惠卷失敗,請重新獲取", 15, 2)
                    } else if (jsonResult.optString("status") == "success") {
                        AlertDialog.Builder(context)
                                .setTitle("領取成功")
                                .setMessage(" 您已成功領取\$1200元折價券，可以到「我的優惠券」裡查看。")
                                .setPositiveButton("前往") { dialog, which ->
                                    val intent = Intent(context, MainActivityNew::class.java)
                                    // The URI is the app_link_prefix string resource followed by
                                    // "mycoupon". After starting MainActivityNew with it, the
                                    // current activity is finished.
                                    val mCouponUri = Uri.parse(context.resources.getString(R.string.app_link_prefix) + "mycoupon")
                                    intent.data = mCouponUri
                                    context.startActivity(intent)
                                    (context as MyBaseAppCompatActivity).finish()
                                }
                                .setNegativeButton("取消") { dialog, which -> }
                                .show()
                        // Reminder alarm eight days from now at 10 o'clock
                        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                        // Only the hour is set, so minutes, seconds and milliseconds keep the
                        // current values: a claim at 15:42:10.123 on day D schedules D+8 at
                        // 10:42:10.123.
                        var calendar = Calendar.getInstance()
                        calendar.add(Calendar.DATE, 8)
                        calendar.set(Calendar.HOUR_OF_DAY, 10)
                        // The same moment is formatted with milliseconds and stored under
                        // "new_user_coupon_notification_time" once the alarm is set.
                        val time = dateFormat.format(calendar.time)

                        val intent = Intent(context, FavoriteOffAlarmReceiver::class.java)
                        intent.action = "new_user_coupon_notification"
                        // The fixed request code 1 with FLAG_UPDATE_CURRENT means a repeat claim
                        // reuses the same PendingIntent, so am.set replaces the earlier alarm
                        // rather than adding a second one.
                        val pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        am.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                        val preferenceStore = PreferenceStore(context)
                        preferenceStore.saveString("new_user_coupon_notification_time", time)

                        val coupons = jsonResult.optJSONArray("coupon")

                        // The "coupon" array from the success response is passed on to schedule
                        // the per-coupon alarms.
                        scheduleCouponAlarms(coupons)

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // For every coupon that is not valid yet, stores its start time and serial number
    // and sets an alarm for 10 o'clock on its expiry day
    fun scheduleCouponAlarms(mCoupons: JSONArray) {
        val preferenceStore = PreferenceStore(context)
        // The two lists are index-aligned: entry k of each belongs to the same coupon.
        val expiredTimeList = ArrayList<String>()
        val serialNumberList = ArrayList<String>()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        try {
            for (i in 0 until mCoupons.length()) {
                // Both timestamps are parsed in the device's default time zone. A coupon whose
                // start is not in the future is skipped. A parse failure jumps to the catch, which
                // also skips the preference writes, so the stored lists keep their earlier values.
                if (simpleDateFormat.parse(mCoupons.optJSONObject(i).optString("start_ts")).getTime() > System.currentTimeMillis()) {
                    val couponTime = simpleDateFormat.parse(mCoupons.optJSONObject(i).optString("start_ts"))
                    // Setting only the hour keeps the minutes and seconds, so a start_ts ending
                    // 23:30:15 is stored with 10:30:15 on the same day.
                    couponTime.hours = 10
                    expiredTimeList.add(simpleDateFormat.format(couponTime))
                    serialNumberList.add(mCoupons.optJSONObject(i).optString("coupon"))

                    val expireTime = simpleDateFormat.parse(mCoupons.optJSONObject(i).optString("expire_ts"))
                    val date = Date()
                    // The day is set to 1 before the year and month change, so the current day
                    // cannot roll the month over: on day 31, moving to a 30-day month first would
                    // spill into the next month before the real day is set. Seconds from new
                    // Date() are kept, so the alarm fires at 10:00 plus the current seconds.
                    date.date = 1
                    date.year = expireTime.year
                    date.month = expireTime.month
                    date.date = expireTime.date
                    date.hours = 10
                    date.minutes = 0
                    val calendar = Calendar.getInstance()
                    calendar.setTime(date)
                    val intent = Intent(context, FavoriteOffAlarmReceiver::class.java)
                    intent.action = "future_coupon_notification"
                    intent.putExtra("coupon_serial_number", mCoupons.optJSONObject(i).optString("coupon"))
                    // The request code is the expiry time in milliseconds cut down to an Int.
                    // Coupons with equal expire_ts share that code, and FLAG_UPDATE_CURRENT makes
                    // the later one's serial number replace the earlier one's in the shared
                    // PendingIntent.
                    val pendingIntent = PendingIntent.getBroadcast(context, expireTime.time.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    am.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                }
            }

            // The old keys are removed before the new lists are saved, so storage holds only this
            // call's future coupons; an empty array stores empty lists.
            preferenceStore.removeKey("future_coupons_expired_time")
            preferenceStore.removeKey("future_coupons_serial_number")
            preferenceStore.saveList("future_coupons_expired_time", expiredTimeList)
            preferenceStore.saveList("future_coupons_serial_number", serialNumberList)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the campaign rules in a scrollable TextView dialog with one close button.
     */
    private fun showNewUserRules(view: View) {
        ApplicationService.trackEvent(pageName, "點擊活動說明", "-" + "{1}-" + "新人禮包", null)
        val aboutBuilder = AlertDialog.Builder(context)
        val messageView = TextView(context)
        val pixel: Int = context.resources.getDimensionPixelSize(R.dimen.dialog_text_size)
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel.toFloat())
        // The padding is given in raw pixels, not dp, so its visual size changes with screen
        // density.
        messageView.setPadding(70, 60, 70, 60)
        messageView.setVerticalScrollBarEnabled(true)
        messageView.movementMethod = ScrollingMovementMethod.getInstance()
        messageView.setTextColor(Color.BLACK)

        // Campaign rules are shown only inside this fixed period
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startTime = formatter.parse("2018-10-25 00:00:00").time
        val endTime = formatter.parse("2018-11-14 23:59:59").time

        // Both bounds are inclusive, and they are compared with the device clock in the default
        // time zone, so the chosen text depends on local time.
        if ((startTime <= System.currentTimeMillis()) &&
                endTime >= System.currentTimeMillis()) {
            // Rules text shown while the current time is inside the window.
            messageView.text = "●領取\$1200：" + context.getString(R.string.app_name) + "商城APP用戶自註冊起半年內且未購買商品前，即可領取\$1,200折價券。" +
                "分為12張\$100折價券，系統將一次發放，且每張折價券需分週使用，訂單低消滿\$500以上則可於結帳時使用，限於樂購商城APP消費時折抵。\n\n" +
                "●新人限定點數返利：10/25-11/14期間內於APP首次下單購買指定商品，即可參加「100%點數返利回饋」活動(須登記)，" +
                "最高回饋上限500集集點，活動期間每人限參與/回饋1次。\n\n" +
                "●首購加送\$500：APP新用戶完成購買首筆APP訂單商品且付款成功後，可至「首購活動」頁面登記領取\$500。\n\n" +
                "●首抽包中\$100：APP新用戶至「好康天天抽」可再抽折價券(需分享)，每台裝置每天限抽1次，僅限於APP內折抵使用1次(部分商品不適用)。\n\n" +
                "●查看折價券：可至「我的優惠券」裡查詢獲得折價券。若申請退貨，則折價券不得歸還。\n\n" +
                "●樂購商城保有解釋、變更或暫停活動之權利。\n\n" +
                "●破盤價商品不適用折價券及單筆訂單限使用一張折價券。"

        } else {
            // Rules text shown at any time outside the window.
            messageView.text = "● 適用會員:即日註冊起半年內樂購商城App用戶且未購買商品前，即可領取\$1200元。 \n\n" +
                "● 折價券內容:分為12張100元折價券，系統將一次發放，且每張折價券分週使用，訂單低消滿\$500元以上則可用於結帳時使用，限用於樂購商城App折抵。 \n\n" +
                "● 查看折價券:可由「我的優惠券」裡查看，每週分送\$100元共1200元新人見面禮 \n\n" +
                "● 若申請退貨，則折價劵不得歸還 \n\n" +
                "● 樂購商城有解釋、變更或暫停活動之權利\n\n" +
                "● 首次購買:在第一次購買商品之後，又可到\"首購登記\"領取\$500"
        }

        aboutBuilder.setView(messageView)
        aboutBuilder.setNegativeButton("確定", null)
        val updateDialog = aboutBuilder.show()

        updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(-16744998)
        // A listener set directly on the button replaces the dialog's own dismiss handling, so
        // dismiss() is called explicitly.
        updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { view -> updateDialog.dismiss() }
    }

    /**
     * The banner view lookups are done once per holder; the claim and rules views are bound only
     * for the new-user alias.
     */
    private inner class BannerHolder constructor(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val rootView: View = itemView
        val bannerImage: ImageView = itemView.findViewById(R.id.banner_image)
        val infoLayout: LinearLayout = itemView.findViewById(R.id.category_layout)
        val categoryText: TextView = itemView.findViewById(R.id.category_name)
        val moreImage: ImageView = itemView.findViewById(R.id.category_image)
        val claimImage: ImageView = itemView.findViewById(R.id.claim_button)
        val rulesText: TextView = itemView.findViewById(R.id.rules_link)

    }

    /**
     * image2 to image4 take the link images, and infoLayout, nameText and titleImage show
     * category_under_banner.
     */
    private inner class MultiImageHolder constructor(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val rootView: View = itemView
        val image1: ImageView = itemView.findViewById(R.id.link_image_main)
        val image2: ImageView = itemView.findViewById(R.id.link_image1)
        val image3: ImageView = itemView.findViewById(R.id.link_image2)
        val image4: ImageView = itemView.findViewById(R.id.link_image3)
        val infoLayout: LinearLayout = itemView.findViewById(R.id.category_layout)
        val titleText: TextView = itemView.findViewById(R.id.category_title)
        val nameText: TextView = itemView.findViewById(R.id.category_name)
        val titleImage: ImageView = itemView.findViewById(R.id.category_image)
    }

    /**
     * Holder for category rows, showing either a coloured text label or a title image.
     */
    private inner class CategoryHolder constructor(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val rootView: View = itemView
        val labelLayout: LinearLayout = itemView.findViewById(R.id.category_layout)
        val titleText: TextView = itemView.findViewById(R.id.category_name)
        val titleImage: ImageView = itemView.findViewById(R.id.category_image)
        val layout: RelativeLayout = itemView.findViewById(R.id.category_container)

        init {
            // Converts 50 dp to pixels for the container height: with a density of 2.0 that gives
            // 100 px.
            val height = (50 * context.resources.displayMetrics.density).toInt()
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            layout.layoutParams = lp
        }
    }


    /**
     * Holder for product rows. bottomLayout is the "see more" footer and tagText receives the
     * setMaxAmountText output.
     */
    private inner class SpecialItemHolder constructor(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val rootView: View = itemView
        val itemImage: ImageView = itemView.findViewById(R.id.item_image)
        val unitText: TextView = itemView.findViewById(R.id.item_unit)
        val nameText: TextView = itemView.findViewById(R.id.item_name)
        val oldPriceText: TextView = itemView.findViewById(R.id.item_old_price)
        val priceText: TextView = itemView.findViewById(R.id.item_price_label)
        val priceValueText: TextView = itemView.findViewById(R.id.item_price)
        val subPriceText: TextView = itemView.findViewById(R.id.item_price_sub)
        val badgeImage: ImageView = itemView.findViewById(R.id.item_badge)
        val bottomLayout: RelativeLayout = itemView.findViewById(R.id.more_layout)
        val leftLayout: RelativeLayout = itemView.findViewById(R.id.item_left_layout)
        val rightLayout: RelativeLayout = itemView.findViewById(R.id.item_right_layout)
        val tagText: TextView = itemView.findViewById(R.id.max_amount_text)
        val tagSubText: TextView = itemView.findViewById(R.id.max_amount_sub_text)

        init {
            // Full width with wrapped height, set here because onCreateViewHolder inflates without
            // a parent.
            val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            rootView.layoutParams = lp
        }
    }

    /**
     * Holder for main-item rows, laid out like product rows but without the footer.
     */
    private inner class MainItemHolder constructor(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val rootView: View = itemView
        val mainImage: ImageView = itemView.findViewById(R.id.item_image)
        val nameText: TextView = itemView.findViewById(R.id.item_name)
        val oldPriceText: TextView = itemView.findViewById(R.id.item_old_price)
        val priceText: TextView = itemView.findViewById(R.id.item_price_label)
        val priceValueText: TextView = itemView.findViewById(R.id.item_price)
        val priceSubText: TextView = itemView.findViewById(R.id.item_price_sub)
        val badgeImage: ImageView = itemView.findViewById(R.id.item_badge)
        val leftLayout: RelativeLayout = itemView.findViewById(R.id.item_left_layout)
        val rightLayout: RelativeLayout = itemView.findViewById(R.id.item_right_layout)

        init {
            // Same full-width params as product rows, for the same null-parent inflation.
            val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            rootView.layoutParams = lp
        }
    }

    /**
     * Holder for the tail row; only tailImage is coloured during binding.
     */
    private inner class TailHolder constructor(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val rootView: View = itemView
        val tailLayout: RelativeLayout = itemView.findViewById(R.id.tail_layout)
        val tailImage: ImageView = itemView.findViewById(R.id.tail_image)
    }
}
