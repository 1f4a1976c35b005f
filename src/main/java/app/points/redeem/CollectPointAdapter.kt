/*
 * Shows a mixed list of point records in a RecyclerView, where the plain strings "up_info",
 * "header" and "more" stand for fixed rows and every other element is a RedeemLog. getItemViewType
 * maps each element to a row type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the element or from the shared PointsManager state. The list is
 * shared with the owning fragment, which fills it first. Tapping the "more" row loads further
 * records through PointsManager, appends them to the same list and refreshes. Tapping a record
 * opens its detail screen, and the banner opens a link through the hosting activity.
 */
package app.points.redeem

import com.dradadex.projectx.R
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView


import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat

import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.model.PointsManager
import kuo.android.app.utils.callback.CouponsCallback
import kuo.android.app.model.RedeemLog
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.utils.Logger

import org.json.JSONArray
import org.json.JSONObject

/**
 * mContext must be a MyBaseAppCompatActivity for banner taps, and frag must be a
 * CollectPointRecordFragment for the load-more follow-up, because both are cast without a check.
 */
class CollectPointAdapter(private val mContext: Context, private val frag: Fragment, private var allList: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type codes. getItemViewType returns them and onCreateViewHolder switches on them, so the
     * two must stay in step.
     */
    private var headerType = 0
    private val itemType = 1
    private val moreType = 2
    private val upInfoType = 3
    private val TAG = CollectPointAdapter::class.java.simpleName

    override fun getItemCount(): Int {
        return allList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Any element other than the three marker strings gets itemType. For example, "more" gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            allList[position] == "header" -> headerType
            allList[position] == "more" -> moreType
            allList[position] == "up_info" -> upInfoType
            else -> itemType
        }
    }

    /**
     * Replaces the list reference and redraws every row. loadMore passes the list the adapter
     * already holds, so there the call only refreshes.
     */
    fun setItems(newList: ArrayList<Any>) {
        Logger.error(TAG, "newList : " + newList.size)
        allList = newList
        notifyDataSetChanged()
    }

    private class LogViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
        val titleView = convertView.findViewById<TextView>(R.id.title)
        val dateView = convertView.findViewById<TextView>(R.id.start_date)
        val expireView = convertView.findViewById<TextView>(R.id.end_date)
        val amountView = convertView.findViewById<TextView>(R.id.amount)
        val subtitleView = convertView.findViewById<TextView>(R.id.subtitle)
        val statusView = convertView.findViewById<TextView>(R.id.status)
        val priceView = convertView.findViewById<TextView>(R.id.price_status)
        /**
         * The colors are read once, when the holder is built and before any bind changes them. A
         * recycled row that was grayed can then get the layout's own colors back.
         */
        val priceDefaultColors = priceView.textColors
        val statusDefaultColors = statusView.textColors
    }

    private class MoreViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
        val moreText = convertView.findViewById<TextView>(R.id.more_text)
    }

    private class UpInfoViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
        /**
         * nearingExpiredText and upcomingText are only used through safe calls, but binding forces
         * validText and imageView with !!, so the layout must provide those two.
         */
        val validText: TextView? = convertView.findViewById(R.id.valid)
        val nearingExpiredText: TextView? = convertView.findViewById(R.id.nearingExpired)
        val upcomingText: TextView? = convertView.findViewById(R.id.upcoming)
        val imageView: ImageView? = convertView.findViewById(R.id.banner)
    }

    private class HeaderViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView)

    /**
     * Calls PointsManager.loadPoints with true. In the callback it drops the "more" row, appends a
     * RedeemLog for each entry of PointsManager.logs as it stands at that moment, and refreshes.
     * If there are then more than 6 rows, it asks the fragment to set up its scroll-to-top and
     * list behavior.
     */
    private fun loadMore(view: View) {
        PointsManager.loadPoints(mContext, true, object : CouponsCallback<JSONObject?> { override fun onResult(result: JSONObject?) {
            // Removes the first "more" marker; if there is none, the list is unchanged.
            allList.remove("more")
            for (i in 0 until PointsManager.logs.length()) {
                val log = PointsManager.logs.optJSONObject(i)
                val item = RedeemLog().apply {
                    orderId = log.optInt("orderid")
                    num = log.optInt("num")
                    valid = log.optInt("is_valid")
                    expiredTs = log.optString("expired_ts")
                    createdTs = log.optString("created_ts")
                    redeem = log.optInt("redeem")
                    title = log.optString("title")
                    status = log.optString("status")
                    remainStatus = log.optString("remain_status")
                    refund = log.optBoolean("refund")
                    remain = log.optInt("remain")
                    // A missing or non-array redeem_details is stored as an empty array rather
                    // than null.
                    redeemDetails = log.optJSONArray("redeem_details") ?: JSONArray()
                }
                allList.add(item)
            }
            setItems(allList)
            // Example: up_info, header and five records make 7 rows, which passes.
            if (allList.size > 6) {
                (frag as CollectPointRecordFragment).loadCollectPointList()
            }
        } })
    }

    /**
     * The event is logged first, so a tap is counted even when no link is set; a null
     * bannerDeeplink opens nothing.
     */
    private fun onPointBannerClick(view: View) {
        MyBaseAppCompatActivity.logEvent("a_points_pointBanner")

        val deeplinkOrUrl = PointsManager.bannerDeeplink
        if (deeplinkOrUrl != null) {
            (mContext as MyBaseAppCompatActivity).openLink(deeplinkOrUrl)
        }
    }

    /**
     * The fragment puts the up_info and header markers at rows 0 and 1, so position - 2 is the
     * record's index among the logs: the row at position 2 sends 0. The fragment itself starts the
     * activity, so the result comes back to it with request code 0.
     */
    private fun onItemClick(position: Int, view: View) {
        val intent = Intent()
        intent.setClass(mContext, MyBaseFragmentContainerActivity::class.java)
        intent.putExtra("position", position - 2)
        intent.putExtra("fragmentType", mContext.getString(R.string.fragment_single_use_point_record))
        frag.startActivityForResult(intent, 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding, such as a timestamp that SimpleDateFormat cannot parse or a
        // failed cast, is printed and sent to Crashlytics. The row stays as far as it got bound.
        try {
            if (holder is HeaderViewHolder) {

            } else if (holder is MoreViewHolder) {
                val moreText = holder
                moreText.moreText.setOnClickListener { loadMore(it) }
            } else if (holder is UpInfoViewHolder) {
                val upInfoHolder = holder
                // "可用" takes indices 0 and 1, so the span runs from the "$" at index 2 to the end
                // of the number. Example: valid 150 gives "可用$150生活幣" and a span over [2, 6),
                // which is "$150".
                val tmpStr = SpannableString("可用\$" + PointsManager.points.optInt("valid") + "生活幣")
                tmpStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.SALE)), 2, 3 + PointsManager.points.optInt("valid").toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                upInfoHolder.validText!!.text = tmpStr

                // Only the first object of nearing_expired is shown, and only its first key. The
                // key fills the slot after "將於", and its value, read as a string, is the amount
                // after "$".
                if (PointsManager.points.optJSONArray("nearing_expired") != null && PointsManager.points.optJSONArray("nearing_expired").length() > 0) {
                    var keys = (PointsManager.points.optJSONArray("nearing_expired").get(0) as JSONObject).keys()
                    if (keys.hasNext()) {
                        val key = keys.next().toString()
                        val value = (PointsManager.points.optJSONArray("nearing_expired").get(0) as JSONObject).optString(key)
                        var dateStr = value + "將於" + key + "過期"
                        val tmpStr = SpannableString("\$" + dateStr)

                        // Offsets follow the built string "$" + value + "將於" + key + "過期". The
                        // first span covers "$" and value; the second skips the two characters of
                        // "將於" and covers key. Example: value "50" gives [0, 3) and [5, 5 + key
                        // length).
                        tmpStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.SALE)), 0, 1 + value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tmpStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.SALE)), 3 + value.length, 3 + value.length + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        upInfoHolder.nearingExpiredText?.text = tmpStr
                        upInfoHolder.nearingExpiredText?.visibility = View.VISIBLE
                    }
                } else {
                    upInfoHolder.nearingExpiredText?.visibility = View.GONE
                }

                // As above, only the first key of the first upcoming object is shown, next to the
                // total from wait_for_valid.
                if (PointsManager.points.optJSONArray("upcoming") != null && PointsManager.points.optJSONArray("upcoming").length() > 0) {
                    var keys = (PointsManager.points.optJSONArray("upcoming").get(0) as JSONObject).keys()
                    if (keys.hasNext()) {
                        val key = keys.next().toString()
                        val value = (PointsManager.points.optJSONArray("upcoming").get(0) as JSONObject).optString(key)
                        // sLength is measured on the same optInt value that goes into the text, so
                        // the offsets match the printed digits.
                        val sLength = PointsManager.points.optInt("wait_for_valid").toString().length
                        val dateStr = "\$" + PointsManager.points.optInt("wait_for_valid") + "待生效，其中\$" + value + "將於" + key + "生效"
                        val tmpStr = SpannableString(dateStr)

                        // Take s = sLength and v = value.length. "$" and the total fill [0, 1+s).
                        // "待生效，其中$" is seven characters, so its "$" sits at 7+s, and [7+s, 8+s+v)
                        // covers it together with value. "將於" adds two more, so key starts at
                        // 10+s+v. Example: total 200 and value "80" give [0, 4), [10, 13) and a
                        // key span from 15.
                        tmpStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.SALE)), 0, 1+sLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tmpStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.SALE)), 7+sLength, 8+sLength + value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        tmpStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.SALE)), 7+sLength + value.length + 3, 7+sLength + value.length + 3 + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        upInfoHolder.upcomingText?.text = tmpStr
                        upInfoHolder.upcomingText?.visibility = View.VISIBLE
                    }
                } else {
                    upInfoHolder.upcomingText?.visibility = View.GONE
                }

                // Without a non-empty banner URL, this bind loads no image and sets no click
                // listener.
                val bannerUrl = PointsManager.bannerImgUrl
                if (bannerUrl != null && bannerUrl.isNotEmpty()) {
                    Glide.with(mContext).load(bannerUrl).into(upInfoHolder.imageView!!)
                    upInfoHolder.imageView?.setOnClickListener { onPointBannerClick(it) }
                }

            } else {
                var log = allList[position] as RedeemLog

                val logHolder = holder as LogViewHolder

                // formatter parses the stored timestamps, while sdf and expireFormatter only
                // render them. All three use the device's default time zone, which also decides
                // the expiry comparison below.
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val expireFormatter = SimpleDateFormat("yyyy-MM-dd \nHH:mm")

                logHolder.titleView.text = log.title
                // optInt also returns 0 when orderid is absent or not a number. In that case the
                // date shows alone; otherwise " · 訂單" and the id follow.
                if (log.orderId == 0) {
                    logHolder.dateView.text = sdf.format(formatter.parse(log.createdTs))
                } else {
                    logHolder.dateView.text = sdf.format(formatter.parse(log.createdTs)) + " · 訂單" + log.orderId
                }

                logHolder.amountView.text = "\$" + log.num
                logHolder.subtitleView.text = log.status

                // Gray marks a log that is past its expiry, refunded or not valid. Other logs get
                // the view's original color back.
                if (formatter.parse(log.expiredTs).time < System.currentTimeMillis() || log.refund || log.valid == 0)
                    logHolder.priceView.setTextColor(Color.parseColor("#9b9b9b"))
                else
                    logHolder.priceView.setTextColor(logHolder.priceDefaultColors)
                logHolder.priceView.text = "\$" + log.remain
                // The underline flag is OR'ed in, so the other paint flags are kept.
                logHolder.priceView.paintFlags = logHolder.priceView.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                if (formatter.parse(log.expiredTs).time < System.currentTimeMillis() || log.refund || log.valid == 0)
                    logHolder.statusView.setTextColor(Color.parseColor("#9b9b9b"))
                else
                    logHolder.statusView.setTextColor(logHolder.statusDefaultColors)
                logHolder.statusView.text = log.remainStatus

                // The pattern puts a line break between date and time, so the expiry shows on two
                // lines.
                logHolder.expireView.text = expireFormatter.format(formatter.parse(log.expiredTs))

                // The listener captures the position at bind time, and onItemClick turns it into a
                // log index.
                logHolder.convertView.setOnClickListener {
                    onItemClick(position, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Any viewType that is not the header, more or up-info code, itemType included, gets a record
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == headerType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.header_v, null)
                HeaderViewHolder(view)
            }
            viewType == moreType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.more_item, null)
                MoreViewHolder(view)
            }
            viewType == upInfoType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.point_up_info, null)
                UpInfoViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.point_r, null)
                LogViewHolder(view)
            }
        }
    }
}
