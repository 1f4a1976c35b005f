/*
 * Drives a RecyclerView page for a daily coupon draw. Positions 0 to 3 are fixed rows (header,
 * draw area, share buttons, description), and every later position is a product row taken from
 * items. The draw row shows one of two things. If either animation URL is missing, it shows a
 * tappable image that requests a coupon at once. Otherwise it shows an intro animation whose tap
 * plays a result animation; PlayAnimationListener calls getCoupon when that animation ends.
 * getCoupon posts to the coupon endpoint, saves the response through DailyCoupons, re-binds the
 * share row and fills the result through CouponImageTarget. Once a draw has happened, rebinding
 * replays the result stored under the coupons preference, and a successful share may set result
 * code 26 on the host activity.
 */
package kuo.android.app.page.coupon

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setPath

import java.util.ArrayList
import java.util.Date

import app.net.ApiClient

import app.databinding.CartEmptyViewBinding
import app.databinding.HeaderViewBinding
import app.databinding.ShareViewBinding
import app.databinding.TripleTextBinding

import kuo.android.app.base.ProductListAdapter
import kuo.android.app.base.ProductListAdapter.ProductViewHolder
import kuo.android.app.model.DailyCoupons
import kuo.android.app.model.DailyCouponConfig
import kuo.android.app.model.Item
import kuo.android.app.model.GeneralConfig
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import kuo.android.app.view.LoadingDialog
import kuo.android.app.view.ProgressHelper

import org.json.JSONArray
import org.json.JSONObject

/**
 * The items list needs one entry per row, including the four fixed rows, because getItemCount
 * returns its size and only positions 4 and up are cast to Item.
 */
class CouponAdapter3(
    mContext: Context,
    activity: Activity,
    fragment: Fragment,
    callbackManager: CallbackManager,
    allList: ArrayList<*>
) : ProductListAdapter(mContext, fragment, "couponshare") {

    private val tag: String = this::class.java.simpleName

    /**
     * These are internal so that CouponImageTarget, ItemClickListener and PlayAnimationListener,
     * which each hold this adapter, can reach the host context, activity and fragment.
     */
    internal var hostContext: Context = mContext
    internal var hostActivity: Activity = activity
    internal var hostFragment: Fragment = fragment

    /**
     * Both dialogs registered in bindShareButtons share this manager, which is how their share
     * results reach the callbacks.
     */
    private val callbackManager: CallbackManager = callbackManager
    /**
     * Indices 0 to 3 stand for the fixed rows and are never cast to Item; every later index must
     * hold an Item.
     */
    private var items: ArrayList<*> = allList
    /**
     * This is set once in init, and later code dereferences it with !!.
     */
    private var preferences: SharedPreferences? = null

    // stays null when the device id is unavailable
    private var uuid: String? = null

    /**
     * Runs on every construction. It stores the current time under viewCouponShareTime, then
     * resolves the device id.
     */
    init {
        preferences = ApplicationService.getPreferences()
        preferences!!.edit().putLong("viewCouponShareTime", Date().time).apply()

        // An empty id is treated the same as a missing one. The user is told at once and uuid
        // stays null; getCoupon checks it again before making any request.
        val id = ApplicationService.androidId.ifEmpty { null }
        if (id == null) {
            ApplicationService.showMessage(
                hostActivity,
                "\u60a8\u7684\u6a5f\u578b\u7121\u6cd5\u652f\u63f4\u6b64\u529f\u80fd\u3002",
                18, 3)
        } else {
            uuid = id
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Public API
    // ══════════════════════════════════════════════════════════════════════════

    override fun getItemCount(): Int = items.size

    /**
     * For the first four rows the row type equals the position, so position 2 is TYPE_SHARE and
     * position 7 falls through to TYPE_PRODUCT. getCoupon relies on the same equality when it
     * refreshes the share row with notifyItemChanged(TYPE_SHARE).
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            TYPE_HEADER      -> TYPE_HEADER
            TYPE_PLAY        -> TYPE_PLAY
            TYPE_SHARE       -> TYPE_SHARE
            TYPE_DESCRIPTION -> TYPE_DESCRIPTION
            else             -> TYPE_PRODUCT
        }
    }

    /**
     * Adds a click handler on top of the superclass binding. The listener gets the adapter
     * position, from which it builds a tracking id.
     */
    override fun bindView(item: Item, position: Int, holder: ProductViewHolder) {
        super.bindView(item, position, holder)
        try {
            holder.itemView.setOnClickListener(ItemClickListener(item, position, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ── onBindViewHolder ──────────────────────────────────────────────────────

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class rather than the position, so each branch depends on
        // onCreateViewHolder having built the matching holder for that type.
        when (viewHolder) {

            // ── HeaderViewHolder — intentionally empty ───────────────────────
            is HeaderViewHolder -> { /* nothing to do */ }

            // ── PlayViewHolder ───────────────────────────────────────────────
            is PlayViewHolder -> {
                viewHolder.binding.headerLayout.visibility = View.VISIBLE

                // Decodes only the bounds of the banner drawable, without allocating a bitmap, so
                // its aspect ratio can size the image and animation views to the screen width.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeResource(hostFragment.resources, R.drawable.img_daily_coupons, options)
                val metrics = hostFragment.resources.displayMetrics

                // If no draw has happened yet, the draw is offered; otherwise the stored result is
                // replayed.
                if (!DailyCoupons.hasPlayed()) {
                    XLog.i(tag, "PlayViewHolder \u9084\u6c92\u73a9\u904e\u597d\u5eb7\u5929\u5929\u62bd")

                    val hasLottie = !GeneralConfig.getInstance().couponSettings.animationUrls
                        ?.playUrl.isNullOrBlank()
                    // This is true only when both animation URLs are set. A missing intro URL or
                    // result URL falls back to the static image.
                    val hasPng    = hasLottie && !GeneralConfig.getInstance().couponSettings.animationUrls
                        ?.resultUrl.isNullOrBlank()

                    if (!hasLottie || !hasPng) {
                        // Show shake header
                        viewHolder.binding.loadingAnimation.visibility = View.GONE
                        viewHolder.binding.shakeImg.visibility = View.VISIBLE
                        viewHolder.binding.shakeImg.setOnClickListener { v ->
                            onShakeClick(this, viewHolder, v)
                        }
                        // Height = image height / image width × screen width. For example, a
                        // 750×300 image on a 1080-pixel-wide screen gives 300/750×1080 = 432 px.
                        // Converting to float first keeps the ratio from truncating to 0 in
                        // integer division.
                        viewHolder.binding.shakeImg.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            (options.outHeight.toFloat() / options.outWidth * metrics.widthPixels).toInt()
                        )
                        viewHolder.binding.shakeImg.setPath(R.drawable.icon_daily_coupons, hostContext)
                    } else {
                        // Show first lottie animation
                        viewHolder.binding.loadingAnimation.visibility = View.VISIBLE
                        viewHolder.binding.shakeImg.visibility = View.GONE

                        // Both animation views get the same computed height, so the result
                        // animation fills the same area as the intro.
                        viewHolder.binding.loadingAnimation.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            (options.outHeight.toFloat() / options.outWidth * metrics.widthPixels).toInt()
                        )
                        viewHolder.binding.emptyAnimation.layoutParams = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            (options.outHeight.toFloat() / options.outWidth * metrics.widthPixels).toInt()
                        )

                        viewHolder.binding.loadingAnimation.setAnimationFromUrl(
                            GeneralConfig.getInstance().couponSettings.animationUrls?.playUrl ?: ""
                        )
                        // A failed animation load is printed and recorded to Crashlytics rather
                        // than thrown.
                        viewHolder.binding.loadingAnimation
                            .setFailureListener { error -> reportAnimationError(error) }
                        // A tap starts the result animation in onPlayClick. The coupon request
                        // itself waits until that animation ends.
                        viewHolder.binding.loadingAnimation.setOnClickListener { v ->
                            onPlayClick(this, viewHolder, v)
                        }
                    }

                } else {
                    XLog.i(tag, "PlayViewHolder \u5df2\u7d93\u73a9\u904e\u597d\u5eb7\u5929\u5929\u62bd")

                    // After a draw, nothing is shown in this row unless both animation URLs are
                    // configured.
                    if (GeneralConfig.getInstance().couponSettings.animationUrls?.playUrl.isNullOrBlank()) return
                    if (GeneralConfig.getInstance().couponSettings.animationUrls?.resultUrl.isNullOrBlank()) return

                    // Restore last coupon result
                    val storedCoupons = JSONArray(preferences?.getString("coupons", "[]"))
                    Logger.debug(tag, "\u5982\u679c\u5df2\u7d93\u73a9\u904e coupon ary : $storedCoupons")
                    val storedCoupon = storedCoupons.optJSONObject(0)
                    Logger.debug(tag, "\u5982\u679c\u5df2\u7d93\u73a9\u904e coupon coupon : $storedCoupon")
                    if (storedCoupon?.optJSONObject("coupon") != null) {
                        val couponJson = storedCoupon.optJSONObject("coupon") ?: JSONObject()
                        bindCouponResult(viewHolder.binding, couponJson)
                    }
                    // The result layout is made visible even when no stored coupon was found.
                    viewHolder.binding.couponResultLayout.visibility = View.VISIBLE

                    viewHolder.binding.emptyAnimation.setAnimationFromUrl(
                        GeneralConfig.getInstance().couponSettings.animationUrls?.resultUrl ?: ""
                    )
                    viewHolder.binding.emptyAnimation
                        .setFailureListener { error -> reportBindAnimationError(error) }
                    // Pinning both min and max progress to 1.0 shows the result animation's final
                    // frame without playing it.
                    viewHolder.binding.emptyAnimation.setMinProgress(1.0f)
                    viewHolder.binding.emptyAnimation.setMaxProgress(1.0f)
                    viewHolder.binding.emptyAnimation.visibility = View.VISIBLE
                    viewHolder.binding.emptyAnimation.repeatCount = 0
                    viewHolder.binding.emptyAnimation.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        (options.outHeight.toFloat() / options.outWidth * metrics.widthPixels).toInt()
                    )
                }
            }

            // ── ShareViewHolder ──────────────────────────────────────────────
            is ShareViewHolder -> {
                // The container is only made visible once a draw has happened. getCoupon re-binds
                // this row after a draw so it can appear.
                if (DailyCoupons.hasPlayed()) {
                    viewHolder.binding.container.visibility = View.VISIBLE

                    val config = DailyCouponConfig.getInstance().config
                    // A missing or empty color key keeps the layout's own background. A non-empty
                    // value is passed to Color.parseColor, so it must use a format that method
                    // accepts, such as #RRGGBB.
                    if (config != null && "" != config.optString("coupon_share_background_color")) {
                        val bg = GradientDrawable()
                        bg.cornerRadius = hostContext.resources.getDimension(R.dimen.dp16)
                        bg.setColor(Color.parseColor(config.optString("coupon_share_background_color")))
                        viewHolder.binding.shareBackground.background = bg
                    }

                    // Parsing the stored result is wrapped in try, so a bad value only skips
                    // wiring the share buttons.
                    try {
                        val storedCoupons = JSONArray(
                            preferences!!.getString("coupons", "[]")
                        )
                        Logger.debug(tag, "coupon ary : $storedCoupons")
                        val storedCoupon = storedCoupons.optJSONObject(0)
                        if (storedCoupon?.optJSONObject("coupon") != null) {
                            val couponJson = storedCoupon.optJSONObject("coupon") ?: JSONObject()
                            // The buttons are only wired when a stored coupon exists, because
                            // every share uses that coupon's URL and wording.
                            bindShareButtons(viewHolder, couponJson)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // ── TextViewHolder ───────────────────────────────────────────────
            is TextViewHolder -> {
                // The configured description may contain a literal backslash followed by n, which
                // is turned into a real line break; a value typed as a\nb shows on two lines.
                // Without a config, or without the key, the bundled string is used.
                val config = DailyCouponConfig.getInstance().config
                viewHolder.binding.titleText.text = if (config != null) {
                    Logger.debug(tag, "result is $config")
                    config.optString("description", hostContext.getString(R.string.daily_coupons_description))
                        .replace("\\n", "\n")
                } else {
                    hostContext.getString(R.string.daily_coupons_description)
                }
            }

            // ── ProductViewHolder (default) ───────────────────────────────────
            else -> {
                // Any other holder must be a product holder. Its position indexes straight into
                // items, so the entry there must be an Item.
                val mHolder = viewHolder as ProductViewHolder
                val item = items[position] as Item
                bindView(item, position, mHolder)
                mHolder.statusText.typeface = ApplicationService.getTypeface()
                mHolder.statusText.text = hostContext.resources.getString(
                    R.string.yes_animation
                )
            }
        }
    }

    // ── onCreateViewHolder ────────────────────────────────────────────────────

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type maps to exactly one binding. The product layout is inflated without a
        // parent, so the layout params of its XML root are not applied.
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = HeaderViewBinding.inflate(LayoutInflater.from(parent.context))
                HeaderViewHolder(binding)
            }
            TYPE_PLAY -> {
                val binding = CartEmptyViewBinding.inflate(LayoutInflater.from(parent.context))
                PlayViewHolder(binding)
            }
            TYPE_SHARE -> {
                val binding = ShareViewBinding.inflate(LayoutInflater.from(parent.context))
                ShareViewHolder(binding)
            }
            TYPE_DESCRIPTION -> {
                val binding = TripleTextBinding.inflate(LayoutInflater.from(parent.context))
                TextViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_2, null, false)
                ProductViewHolder(view)
            }
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Private helpers
    // ══════════════════════════════════════════════════════════════════════════

    internal fun getCoupon(viewHolder: PlayViewHolder) {
        // Requests a coupon from the daily coupon endpoint. It is called from the static image tap
        // and from the end of the result animation, and is internal so PlayAnimationListener can
        // call it.
        Logger.debug(tag, "getCoupon")

        // Without a device id no request is sent, and the loading dialog and progress helper are
        // dismissed so the UI is not left blocked.
        val id = uuid
        if (id == null) {
            ApplicationService.showMessage(
                hostContext,
                "\u60a8\u7684\u6a5f\u578b\u7121\u6cd5\u652f\u63f4\u6b64\u529f\u80fd\u3002",
                18, 3)
            LoadingDialog.dismiss()
            ProgressHelper.hide()
            return
        }

        val apiClient = ApiClient.getInstance(hostActivity)

        val builder = mutableMapOf<String, Any?>()
        // The hash is the MD5 of the device id, a string resource and a fixed suffix, joined by
        // underscores. It is sent together with the raw id.
        builder["hash"] = ApplicationService.md5(
            id + "_" + hostContext.resources.getString(R.string.choose_a_device_to_continue) + "_YOUR_HASH_SALT")
        builder["uuid"] = id
        builder["appVersion"] = ProjectXInitializedManager.appVersionName
        builder["lotteryType"] = "1"
        builder["is_received"] = "1"

        // The callback hides every loading indicator before looking at the response, so they are
        // cleared whether the request succeeded or not.
        apiClient.postJsonArray(hostActivity, "/coupon_api/app_coupon_daily", JSONObject(builder)) { response ->
            val result = response as JSONArray?
            LoadingDialog.dismiss()
            ProgressHelper.hide()
            hostActivity.findViewById<View>(R.id.pb_loading).visibility = View.GONE

            if (result != null) {
                Logger.debug(tag, "coupon onResponse : $result")

                // If the first element is not an object, which includes an empty array, the case
                // is tracked as an error and nothing is shown to the user.
                val first = result.optJSONObject(0)
                if (first == null) {
                    Logger.debug(tag, "coupon null")
                    ApplicationService.trackEvent(
                        "\u597d\u5eb7\u5929\u5929\u62bd",
                        "\u767c\u751f\u932f\u8aa4",
                        "\u767c\u751f\u932f\u8aa4", null)
                    return@postJsonArray
                }

                if (result.length() > 0) {
                    val couponJson = first.optJSONObject("coupon")
                    if (couponJson != null) {
                        // A coupon with status used is not saved, but it is still tracked and
                        // shown below.
                        if ("used" != couponJson.optString("status")) {
                            DailyCoupons.saveCoupons(result, true)
                        }

                        // Chooses the tracking label. A batch id containing the event marker
                        // counts as an external code. A value of 0 with a discount present is
                        // labelled discount × 10, so 0.8 gives 8.0. Anything else is labelled with
                        // its value.
                        val batchId = couponJson.optString("batchid")
                        if (batchId.contains("daily_new_coupon_event")) {
                            ApplicationService.trackEvent(
                                "\u597d\u5eb7\u5929\u5929\u62bd",
                                "\u62bd\u5230\u5916\u90e8\u5e8f\u865f",
                                "\u62bd\u5230\u5916\u90e8\u5e8f\u865f", null)
                        } else if (couponJson.optInt("value") == 0 && !couponJson.isNull("discount")) {
                            ApplicationService.trackEvent(
                                "\u597d\u5eb7\u5929\u5929\u62bd",
                                "\u62bd\u5230\u6298\u50f9\u5238",
                                "\u62bd\u5230\u6298\u50f9\u5238",
                                "" + couponJson.optDouble("discount") * 10)
                        } else {
                            ApplicationService.trackEvent(
                                "\u597d\u5eb7\u5929\u5929\u62bd",
                                "\u62bd\u5230\u6298\u50f9\u5238",
                                "\u62bd\u5230\u6298\u50f9\u5238",
                                "" + couponJson.optInt("value"))
                        }

                        // Re-binds the share row (position 2, which equals TYPE_SHARE) so it can
                        // show buttons for the new result.
                        notifyItemChanged(TYPE_SHARE)
                        bindCouponResult(viewHolder.binding, couponJson)
                    } else {
                        // A response without a coupon object is still saved, with the flag set to
                        // false.
                        DailyCoupons.saveCoupons(result, false)
                    }
                }

            } else {
                // A null response is tracked as an error, and a failure message is shown.
                ApplicationService.trackEvent(
                    "\u597d\u5eb7\u5929\u5929\u62bd",
                    "\u767c\u751f\u932f\u8aa4",
                    "\u767c\u751f\u932f\u8aa4", null)
                ApplicationService.showMessage(hostContext, "\u9818\u53d6\u5931\u6557", 18, 2)
            }
        }
    }

    /**
     * Returns the launcher intent of an installed package, or null when the package has none or
     * the lookup throws. Callers use it only to check whether the app is installed.
     */
    private fun getLaunchIntent(packageName: String): Intent? {
        val packageManager: PackageManager = hostActivity.packageManager
        var intent: Intent? = null
        try {
            intent = packageManager.getLaunchIntentForPackage(packageName)
            intent?.addCategory("android.intent.category.LAUNCHER")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return intent
    }

    /**
     * Sets result code 26 on the host activity only when DailyCoupons.recordShare accepts the
     * share for this uuid, which may be null. The activity is not finished here.
     */
    private fun finishWithResult() {
        if (DailyCoupons.recordShare(uuid)) {
            hostActivity.setResult(26)
        }
    }

    /**
     * Fills the result area in two stages: Glide loads the configured background, then
     * CouponImageTarget writes the award texts. Without a config or a background URL those texts
     * are never set, but the CTA tap handler is still attached.
     */
    private fun bindCouponResult(binding: CartEmptyViewBinding, json: JSONObject) {
        val config = DailyCouponConfig.getInstance().config

        config?.let {
            val bgUrl = it.optString("coupon_result_background")
            if (!bgUrl.isBlank()) {
                val background = binding.ivResultBackground
                val url = it.optString("coupon_result_background")
                val context = hostContext
                // Loading is skipped while the host activity is finishing.
                if (context !is Activity || !context.isFinishing) {
                    Glide.with(context)
                        .load(url)
                        .into(CouponImageTarget(background, binding, json, this))
                }
            }
        }

        // The CTA is placed on titleText, whose text CouponImageTarget sets from coupon_cta_word.
        binding.titleText.setOnClickListener { v ->
            openCtaDeeplink(json, v)
        }

        XLog.d(tag, "daily coupon: image:" + json.optString("coupon_award_img") +
            ", name: " + json.optString("coupon_award_name") +
            ", description: " + json.optString("coupon_description") +
            ", ctaWord: " + json.optString("coupon_cta_word") +
            ", ctaUrl: " + json.optString("coupon_cta_url"))
    }

    /**
     * A non-blank coupon_cta_url is passed to DeeplinkHandler with a fixed tracking tag; a blank
     * URL does nothing.
     */
    private fun openCtaDeeplink(json: JSONObject, v: View) {
        val ctaUrl = json.optString("coupon_cta_url")
        if (!ctaUrl.isBlank()) {
            DeeplinkHandler.goHandleDeeplink(
                hostContext, json.optString("coupon_cta_url"), "a_dailylottery_cta")
        }
    }

    /**
     * Creates new share and message dialogs on every bind and registers both on the shared
     * callbackManager, with request codes 1 and 2. It then attaches the three button handlers to
     * this coupon's JSON.
     */
    private fun bindShareButtons(viewHolder: ShareViewHolder, json: JSONObject) {
        val facebookCallback = object : FacebookCallback<Sharer.Result> {
            // A completed Facebook share is tracked and may set the activity result through
            // finishWithResult.
            override fun onSuccess(result: Sharer.Result) {
                Logger.debug(tag, "success")
                ApplicationService.trackEvent(
                    "\u597d\u5eb7\u5929\u5929\u62bd",
                    "\u793e\u7fa4\u5206\u4eab",
                    "Facebook\u5206\u4eab\u6210\u529f", null)
                finishWithResult()
            }

            // Cancel and error are tracked under the same failure label.
            override fun onCancel() {
                Logger.debug(tag, "cancel")
                ApplicationService.trackEvent(
                    "\u597d\u5eb7\u5929\u5929\u62bd",
                    "\u793e\u7fa4\u5206\u4eab",
                    "Facebook\u5206\u4eab\u5931\u6557", null)
            }

            override fun onError(error: FacebookException) {
                ApplicationService.trackEvent(
                    "\u597d\u5eb7\u5929\u5929\u62bd",
                    "\u793e\u7fa4\u5206\u4eab",
                    "Facebook\u5206\u4eab\u5931\u6557", null)
                Logger.error(tag, error.message)
            }
        }

        val messengerCallback = object : FacebookCallback<Sharer.Result> {
            // A successful message share also shows a confirmation message. Cancel and error below
            // are only logged.
            override fun onSuccess(result: Sharer.Result) {
                Logger.debug(tag, "success")
                ApplicationService.trackEvent(
                    "\u597d\u5eb7\u5929\u5929\u62bd",
                    "\u793e\u7fa4\u5206\u4eab",
                    "Messenger\u5206\u4eab", null)
                ApplicationService.showMessage(hostContext, "\u5206\u4eab\u6210\u529f!!", 18, 2)
                finishWithResult()
            }

            override fun onCancel() {
                Logger.debug(tag, "cancel")
            }

            override fun onError(error: FacebookException) {
                Logger.error(tag, error.message)
            }
        }

        val messageDialog = MessageDialog(hostFragment)
        messageDialog.registerCallback(callbackManager, messengerCallback, 2)

        val shareDialog = ShareDialog(hostFragment)
        shareDialog.registerCallback(callbackManager, facebookCallback, 1)

        viewHolder.binding.facebookButton.setOnClickListener { v ->
            onFacebookShareClick(this, json, shareDialog, v)
        }
        viewHolder.binding.messengerButton.setOnClickListener { v ->
            onMessengerShareClick(this, json, messageDialog, v)
        }
        viewHolder.binding.lineButton.setOnClickListener { v ->
            onLineShareClick(this, json, v)
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Item / companion constants
    // ══════════════════════════════════════════════════════════════════════════

    companion object {
        /**
         * The type constants double as the positions of the fixed rows, which getItemViewType and
         * notifyItemChanged(TYPE_SHARE) depend on. Rows from position 4 on are products.
         */
        private const val TYPE_HEADER = 0   // getTypeHeader()
        const val SPAN_SIZE = 8
        private const val TYPE_PLAY = 1
        private const val TYPE_SHARE = 2
        private const val TYPE_DESCRIPTION = 3
        private const val TYPE_PRODUCT = 4   // getTypeProduct()

        fun getTypeDescription(): Int = TYPE_DESCRIPTION

        fun getTypeProduct(): Int = TYPE_PRODUCT

        fun getTypePlay(): Int = TYPE_PLAY

        fun getTypeShare(): Int = TYPE_SHARE

        fun getTypeHeader(): Int = TYPE_HEADER

        /**
         * Each of the three reporters prints the stack trace and records the error to Crashlytics.
         * They are attached to the intro load, the result load after a tap, and the replayed
         * result load.
         */
        private fun reportAnimationError(error: Throwable) {
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(error)
        }

        private fun reportResultAnimationError(error: Throwable) {
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(error)
        }

        private fun reportBindAnimationError(error: Throwable) {
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(error)
        }

        /**
         * Starts the reveal sequence. It shows the page spinner and sets the intro's repeatCount
         * to 0 so it stops after its current loop. It then loads the result animation with a
         * PlayAnimationListener whose end requests the coupon.
         */
        private fun onPlayClick(adapter: CouponAdapter3, holder: RecyclerView.ViewHolder, view: View) {
            XLog.i(adapter.tag, "PlayViewHolder lottieAnimationView click")
            adapter.hostActivity.findViewById<View>(R.id.pb_loading).visibility = View.VISIBLE
            val playHolder = holder as PlayViewHolder
            playHolder.binding.loadingAnimation.repeatCount = 0
            playHolder.binding.emptyAnimation.setAnimationFromUrl(
                GeneralConfig.getInstance().couponSettings.animationUrls?.resultUrl ?: ""
            )
            playHolder.binding.emptyAnimation
                .setFailureListener { error -> reportResultAnimationError(error) }
            playHolder.binding.emptyAnimation.visibility = View.VISIBLE
            playHolder.binding.emptyAnimation.repeatCount = 0
            // Listeners are added again on each call. PlayAnimationListener removes the intro's
            // click handler on start and on end, so later taps do nothing.
            playHolder.binding.emptyAnimation.addAnimatorListener(PlayAnimationListener(holder, adapter))
            playHolder.binding.emptyAnimation.addAnimatorUpdateListener { animation ->
                onPlayAnimationUpdate(animation)
            }
        }

        // No per-frame handling is needed for the result animation.
        private fun onPlayAnimationUpdate(animation: ValueAnimator) {}

        /**
         * The path without animation: the coupon is requested straight away.
         */
        private fun onShakeClick(adapter: CouponAdapter3, holder: RecyclerView.ViewHolder, view: View) {
            adapter.getCoupon(holder as PlayViewHolder)
        }

        private fun onFacebookShareClick(
            adapter: CouponAdapter3, json: JSONObject, dialog: ShareDialog, view: View
        ) {
            XLog.d(adapter.tag, "facebook click: " + ShareDialog.canShow(ShareLinkContent::class.java))
            // If the share dialog cannot show link content, a not-installed toast is shown
            // instead. Exceptions thrown by show are printed and swallowed.
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                try {
                    dialog.show(ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(json.optString("coupon_share_url")))
                        .setQuote(json.optString("coupon_share_wording")).build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            ApplicationService.showNotInstalledToast(adapter.hostContext)
        }

        private fun onMessengerShareClick(
            adapter: CouponAdapter3, json: JSONObject, dialog: MessageDialog, view: View
        ) {
            XLog.d(adapter.tag, "messenger click: " + ShareDialog.canShow(ShareLinkContent::class.java))
            // Follows the same flow as the Facebook share, but through the message dialog.
            if (MessageDialog.canShow(ShareLinkContent::class.java)) {
                try {
                    dialog.show(ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(json.optString("coupon_share_url")))
                        .setQuote(json.optString("coupon_share_wording")).build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            ApplicationService.showNotInstalledToast(adapter.hostContext)
        }

        /**
         * The target app is detected by its launch intent for the package named in
         * R.string.line_package_name.
         */
        private fun onLineShareClick(adapter: CouponAdapter3, json: JSONObject, view: View) {
            val linePackage = adapter.hostContext.getString(R.string.line_package_name)
            if (adapter.getLaunchIntent(linePackage) != null) {
                try {
                    ApplicationService.trackEvent(
                        "\u597d\u5eb7\u5929\u5929\u62bd",
                        "\u793e\u7fa4\u5206\u4eab",
                        "Line\u5206\u4eab", null)
                    // The share is recorded before the app opens, so it counts even if the message
                    // is never sent.
                    adapter.finishWithResult()
                    adapter.hostFragment.startActivity(Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("line://msg/text/" + Uri.encode(json.optString("coupon_share_wording") + "  " +
                            json.optString("coupon_share_url")))))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            ApplicationService.showNotInstalledToast(adapter.hostContext)
        }
    }

    /**
     * The holders only keep their binding; all binding work happens in onBindViewHolder.
     */
    private class TextViewHolder(val binding: TripleTextBinding)
        : RecyclerView.ViewHolder(binding.root)

    /** internal so PlayAnimationListener (same package) can reference this type */
    internal class PlayViewHolder(val binding: CartEmptyViewBinding)
        : RecyclerView.ViewHolder(binding.root)

    private class ShareViewHolder(val binding: ShareViewBinding)
        : RecyclerView.ViewHolder(binding.root)

    /**
     * The header holder carries no data, and its onBindViewHolder branch does nothing.
     */
    private class HeaderViewHolder(private val binding: HeaderViewBinding)
        : RecyclerView.ViewHolder(binding.root)
}
