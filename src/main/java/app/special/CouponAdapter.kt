/*
 * Binds a list of coupons to list rows, each showing a discount label, the underlined coupon code
 * and a copy action. getView reuses a recycled row through the CouponViewHolder stored in its tag,
 * or inflates a new row and fills a fresh holder before storing it. In both cases it then rewrites
 * all three views for the current position. Tapping the action shows a confirmation message, sends
 * a tracking event and places the code on the clipboard.
 */
package app.special

import com.dradadex.projectx.R

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import java.text.DecimalFormat
import java.text.NumberFormat
import kuo.android.app.model.Coupon2
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Tools

class CouponAdapter(private val context: Context, private val coupons: List<Coupon2>): BaseAdapter() {

    override fun getCount(): Int {
        return coupons.size
    }

    override fun getItem(position: Int): Any {
        return coupons[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are the positions themselves, so an id names whatever coupon currently sits at that
        // index.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View?
        val holder: CouponViewHolder

        if (convertView == null) {

            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.coupon_item, null)

            // All three views must be set here, before the row is used, because the holder's
            // getters assert non-null and would throw on a holder missing a view.
            holder = CouponViewHolder().also { it ->
                it.setDiscountView(view.findViewById(R.id.discount_tv))
                it.setCodeView(view.findViewById(R.id.couponCode_tv))
                it.setActionView(view.findViewById(R.id.copyCoupon_tv))
            }
            view.tag = holder

        } else {
            view = convertView
            // A recycled row always carries the holder that was stored in its tag when it was
            // first inflated.
            holder = view.tag as CouponViewHolder
        }

        val format: NumberFormat = DecimalFormat("0.00", Tools.getDecimalFormatSymbols())

        // A zero discount leaves the discount view empty.
        if (coupons[position].discount != 0.0) {
            var strPrice = Regex(",").replace(format.format(coupons[position].discount), ".")

            // e.g. 0.85 becomes 85, 0.90 becomes 9
            var fPrice = strPrice.toDouble()
            // A discount above one is not reduced to a single digit, e.g. 1.5 gives 150 and then
            // 15.
            var discount = Math.round(fPrice * 100).toInt()
            var decimalDiscount: Int

            // Only a multiple of ten is shortened: 85 stays 85, 90 becomes 9 and 100 becomes 10.
            // The product is rounded rather than truncated.
            if (discount % 10 == 0) {
                decimalDiscount = discount / 10
            } else {
                decimalDiscount = discount
            }
            holder.getDiscountView().text =  Html.fromHtml(decimalDiscount.toString() + "折價券")
        } else {
            holder.getDiscountView().text = ""
        }

        var coupon: CharSequence = SpannableString(this.coupons[position].code).also{it.setSpan(UnderlineSpan(), 0, it.length, 0)}
        holder.getCodeView().text = coupon

        // The listener is replaced on every bind, so a recycled row copies the code of the coupon
        // it currently shows.
        holder.getActionView().setOnClickListener {
            try {
                ApplicationService.showMessage(context, "優惠券序號${coupons[position].code}已複製", 15, 2)

                var trackingParams: MutableMap<String, String> = HashMap()
                trackingParams.put("ref", "a_special_banner")
                trackingParams.put("event", "copy_coupon")

                ApplicationService.sendDejavuTrackingNew(context, trackingParams)

                // Clipboard failures are caught separately, so the message and tracking call have
                // already run when the copy fails, while a failure in either of those skips the
                // copy.
                try {
                    var clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    var clip = ClipData.newPlainText(null, coupons[position].code)
                    clipboard.setPrimaryClip(clip)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return view!!
    }

    private class CouponViewHolder {
        private var discountView: TextView? = null
        private var codeView: TextView? = null
        private var actionView: TextView? = null

        fun getActionView(): TextView {
            return actionView!!
        }

        fun getCodeView(): TextView {
            return codeView!!
        }

        fun getDiscountView(): TextView {
            return discountView!!
        }

        fun setActionView(actionView: TextView) {
            this.actionView = actionView
        }

        fun setCodeView(codeTextView: TextView) {
            this.codeView = codeTextView
        }

        fun setDiscountView(discountView: TextView) {
            this.discountView = discountView
        }
    }
}
