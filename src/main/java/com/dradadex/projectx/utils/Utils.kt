/*
 * A stateless set of helpers shared across the app. It converts between px, dp and sp using
 * display metrics, and builds Intents and OkHttp multipart bodies. It parses numbers and colors
 * leniently, falling back to defaults, and formats dates. It also validates cookie values, turns
 * API exceptions into text and styles views with shaped backgrounds or a smaller dollar sign in
 * price text. createIntent hands its extras to fillIntentArguments; the remaining methods stand
 * alone and read system or passed-in resources on every call, so no mutable state is shared.
 */
package com.dradadex.projectx.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dradadex.projectx.R
import com.dradadex.projectx.model.BaseListCommodityData
import com.dradadex.projectx.model.HomeItemAdvancedTracking
import com.dradadex.projectx.model.HomeRecommendAllItem
import com.dradadex.projectx.utils.setBackgroundDrawable as setBackgroundDrawableExt
import com.dradadex.projectx.widget.Shape
import java.io.File
import java.io.Serializable
import java.lang.reflect.Field
import java.net.HttpCookie
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Pair
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

object Utils {
    private val TAG = Utils::class.java.simpleName

    /**
     * A null context falls back to system resources, so the result uses whole-screen density.
     * Example: 480 px at 480 dpi gives density 3.0, which returns 160 dp.
     */
    fun convertPixelsToDp(px: Float, context: Context?): Float {
        val resources: Resources = context?.resources ?: Resources.getSystem()
        val metrics: DisplayMetrics = resources.displayMetrics
        val densityDpi = metrics.densityDpi
        // 160dpi
        val exactDensity = densityDpi.toFloat() / 160
        return px / exactDensity
    }

    /**
     * T only constrains clazz. Extras are copied in order by fillIntentArguments, which throws on
     * an unsupported value type, so no Intent is returned when any pair is bad.
     */
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, vararg params: Pair<String, Any?>): Intent {
        val intent: Intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) {
            fillIntentArguments(intent, params)
        }
        return intent
    }

    fun createRequestBody(value: String): RequestBody = value.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    /**
     * Create multipart parts from a File list.
     *
     * @param files Object File List.
     */
    fun createRequestFileBody(files: ArrayList<File?>): Array<MultipartBody.Part?> {
        // The output array has the input's length and indexes, so a null file leaves a null slot
        // at the same position rather than shifting later parts.
        val bodyList: Array<MultipartBody.Part?> = arrayOfNulls(files.size)
        files.forEachIndexed { index, securityFile ->
            securityFile?.let {
                XLog.e("RatingPopupActivity", "files : $index = ${it.name}")
                val requestFile: RequestBody = securityFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                // The part name carries the list index, so the third file is sent as images[2]
                // under its own file name.
                bodyList[index] = MultipartBody.Part.createFormData(
                    "images[$index]",
                    securityFile.name,
                    requestFile
                )
            }
        }
        return bodyList
    }

    fun diffDays(
        start: Long,
        end: Long,
    ): Long {
        // Integer division by milliseconds per day (86,400,000) truncates toward zero, so 36 hours
        // gives 1 and any span under a day gives 0.
        return (end - start) / (1000 * 60 * 60 * 24)
    }

    /**
     * 系統dp對px 轉換。
     *
     * */
    fun dpToPx(i: Int): Int {
        // Uses system metrics rather than an Activity's, and toInt truncates: 3 dp at density
        // 2.625 is 7.875, which returns 7.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i.toFloat(), Resources.getSystem().displayMetrics).toInt()
    }

    fun fillIntentArguments(
        intent: Intent,
        params: Array<out Pair<String, *>>,
    ) {
        // The first matching branch picks the putExtra overload, so branch order decides how a
        // value is stored. A null value goes through the Serializable overload, so the key still
        // exists with a null value. Strings match the CharSequence branch.
        params.forEach {
            val value = it.second
            when (value) {
                null -> intent.putExtra(it.first, null as Serializable?)
                is Int -> intent.putExtra(it.first, value)
                is Long -> intent.putExtra(it.first, value)
                is CharSequence -> intent.putExtra(it.first, value)
                is String -> intent.putExtra(it.first, value)
                is Float -> intent.putExtra(it.first, value)
                is Double -> intent.putExtra(it.first, value)
                is Char -> intent.putExtra(it.first, value)
                is Short -> intent.putExtra(it.first, value)
                is Boolean -> intent.putExtra(it.first, value)
                is Serializable -> intent.putExtra(it.first, value)
                is Bundle -> intent.putExtra(it.first, value)
                is Parcelable -> intent.putExtra(it.first, value)
                is Array<*> ->
                    when {
                        value.isArrayOf<CharSequence>() -> intent.putExtra(it.first, value)
                        value.isArrayOf<String>() -> intent.putExtra(it.first, value)
                        value.isArrayOf<Parcelable>() -> intent.putExtra(it.first, value)
                        else -> throw Exception("Intent extra ${it.first} has wrong type ${value.javaClass.name}")
                    }
                is IntArray -> intent.putExtra(it.first, value)
                is LongArray -> intent.putExtra(it.first, value)
                is FloatArray -> intent.putExtra(it.first, value)
                is DoubleArray -> intent.putExtra(it.first, value)
                is CharArray -> intent.putExtra(it.first, value)
                is ShortArray -> intent.putExtra(it.first, value)
                is BooleanArray -> intent.putExtra(it.first, value)
                else -> throw Exception("Intent extra ${it.first} has wrong type ${value?.javaClass?.name}")
            }
        }
    }

    /**
     * Reads the platform's hidden Activity field mReferrer by reflection. Any failure, such as the
     * field being absent or access being refused, is printed and yields null; a non-String value
     * also yields null.
     */
    fun getActivityReferrer(activity: Activity): String? {
        var referrer: String? = null
        try {
            val activityClass: Class<*> = Class.forName("android.app.Activity")
            val localField: Field = activityClass.getDeclaredField("mReferrer")
            localField.isAccessible = true
            referrer = localField[activity] as? String
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return referrer
    }

    /**
     * Dropping the last three characters of the millisecond clock is floor division by 1000:
     * 1234567890123 becomes "1234567890".
     */
    fun getCurrentTimeSecond(): String {
        return System.currentTimeMillis().toString().let { currentTimeInLong ->
            currentTimeInLong.substring(0, currentTimeInLong.length - 3)
        }
    }

    /**
     * 取得 deep link scheme。
     *
     * */
    fun getDeeplinkPrefix(context: Context): String {
        // Picks one of two scheme string resources depending on
        // ProjectXInitializedManager.isFromBuy123(), then appends "://".
        return if (ProjectXInitializedManager.isFromBuy123()) {
            "${context.getString(R.string.scheme_kuobuy123)}://"
        } else {
            "${context.getString(R.string.scheme_pcone)}://"
        }
    }

    /**
     * 取得自第一個「.」起的網域字串
     */
    fun getDomain(url: String?): String {
        // Without a dot the input is returned unchanged. Otherwise the leading dot is kept:
        // "a.b.c" gives ".b.c". Null gives "".
        if (url != null && url.indexOf(".") == -1) return url
        if (url != null) url.substring(url.indexOf("."), url.length)?.let { return it }
        return ""
    }

    /**
     * 鎖定系統調整字型大小。
     *
     * */
    fun getLockFontScale(resources: Resources, activity: Activity): Resources {
        // A fresh Configuration carrying only fontScale 1.0 is pushed into the given resources, so
        // text sizes ignore the user's system font scale. The passed Resources object is modified
        // in place and then returned.
        val displayMetrics = resources.displayMetrics
        val configuration = Configuration()
        configuration.fontScale = 1.0f // The default value
        activity.createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, displayMetrics)
        return resources
    }

    fun getSystemScalingRatio(): Float {
        // Ratio of the bucketed density to the physical horizontal dpi, e.g. 480 / 440.0 is about
        // 1.09.
        return (Resources.getSystem().displayMetrics.densityDpi / Resources.getSystem().displayMetrics.xdpi)
    }

    /**
     * api fail exception to display error msg
     */
    fun handleApiExceptionText(ex: Exception): String? =
        when (ex) {
            is UnknownHostException -> ProjectXInitializedManager.applicationContext?.resources?.getString(R.string.no_network)
            is HttpException -> "HttpException ${ex.code()}"
            else -> "system error: ${ex.message}"
        }

    /**
     * TIRAMISU is API 33, Android 13.
     */
    fun isAboveOrEqualAndroid13(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true
        }
        return false
    }

    fun isAppInstalled(
        context: Context,
        packageName: String,
    ): Boolean {
        val pm = context.packageManager
        return try {
            // Only success or failure of the lookup matters; a missing package throws
            // NameNotFoundException, which maps to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Accepts only tab and printable ASCII (space through '~'). The first other character, such as
     * a control character, DEL or any non-ASCII character, logs and records a non-fatal
     * Crashlytics report, then returns false. An empty value returns true.
     */
    fun isValidCookieValue(cookie: HttpCookie): Boolean {
        val cookieValue: String = cookie.value
        for (c in cookieValue.toCharArray()) {
            if (c == '\t') {
                continue
            }
            if (' ' <= c && c < 127.toChar()) {
                continue
            } else {
                XLog.e("exception", "cookie ${cookie.name} has Unexpected value")
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable("cookie ${cookie.name} has Unexpected value"))
                return false
            }
        }
        return true
    }

    /**
     * 列表頁商品回應轉首頁推薦頁商品。
     */
    fun itemPageGridItemsConvertToHomeRecommendAllItemList(baseListCommodityData: List<BaseListCommodityData>?): List<HomeRecommendAllItem> {
        // Null input gives an empty list. Each item becomes a "commodity" entry with
        // gridRecommendSimilarity tracking and its own trackingId, which may be null.
        baseListCommodityData ?: return arrayListOf()
        return baseListCommodityData.mapIndexed { trackingIdIndex, addSimilarItemGridItemsResponseBodyDataItemsItem ->
            HomeRecommendAllItem(
                "commodity",
                addSimilarItemGridItemsResponseBodyDataItemsItem,
                null,
                HomeItemAdvancedTracking(
                    type = "gridRecommendSimilarity",
                    reccTrackingId = addSimilarItemGridItemsResponseBodyDataItemsItem.tracking?.trackingId
                )
            )
        }
    }

    fun notificationPermissionCheck(appCompactActivity: AppCompatActivity) {
        val isNotificationEnabled = NotificationsUtils.isNotificationEnabled(appCompactActivity)
        XLog.e(TAG, "isNotificationEnabled : $isNotificationEnabled")
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions do
        // nothing beyond the first log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!isNotificationEnabled) {
                val shouldShowRequestPermission = appCompactActivity.shouldShowRequestPermissionRationale(
                    Manifest.permission.POST_NOTIFICATIONS
                )
                XLog.e(TAG, "shouldShowRequestPermissionRationale : $shouldShowRequestPermission")
                // The system dialog is launched only when no rationale is due; when the rationale
                // flag is true nothing is shown. The grant result is only logged.
                if (!shouldShowRequestPermission) {
                    /**
                     * register android request permission
                     */
                    val notificationPermissionResult = appCompactActivity.registerForActivityResult(
                        ActivityResultContracts.RequestPermission()
                    ) { isGranted ->
                        XLog.e(TAG, "notification permission isGranted : $isGranted")
                    }
                    notificationPermissionResult.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * 解析顏色值，失敗時改用 errorColor。
     * */
    fun parseColor(
        parsingColor: String?,
        errorColor: String = "#000000"
    ): Int {
        // A null or unrecognised parsingColor falls back to errorColor. An invalid errorColor
        // throws out of this method.
        return try {
            Color.parseColor(parsingColor)
        } catch (e: Exception) {
            Color.parseColor(errorColor)
        }
    }

    /**
     * Null or malformed input gives 0.0, so a real zero cannot be told apart from a failed parse.
     */
    fun parseDouble(value: String?): Double = try {
        value?.toDouble() ?: 0.0
    } catch (e: Exception) {
        0.0
    }

    fun parseFloat(value: String?): Float = try {
        value?.toFloat() ?: 0F
    } catch (e: Exception) {
        0F
    }

    /**
     * Decimal text such as "12.5" and values outside Int range fail toInt and give 0.
     */
    fun parseInt(value: String?): Int = try {
        value?.toInt() ?: 0
    } catch (e: Exception) {
        0
    }

    /**
     * Same fallback as parseInt, but over the Long range.
     */
    fun parseLong(value: String?): Long = try {
        value?.toLong() ?: 0L
    } catch (e: Exception) {
        0L
    }

    /**
     * px對sp 轉換。
     *
     * */
    fun pixelsToSp(context: Context, px: Float): Float {
        // scaledDensity includes the user's font scale: 42 px at density 3.0 with scale 1.0 gives
        // 14 sp, and with scale 1.5 gives about 9.33 sp.
        val scaledDensity = context.resources.displayMetrics.scaledDensity
        return px / scaledDensity
    }

    /**
     * set background shape color
     *
     * @param view dynamic set background color
     * @param shape background shape settings
     */
    fun setBackgroundShape(
        context: Context,
        view: View,
        shape: Shape,
    ) {
        // mutate gives this drawable its own state, so color changes don't leak to other views
        // using the same resource. A resource that isn't a GradientDrawable leaves the view
        // unchanged. If both backgroundColor and backgroundColorRes are set, the resource color is
        // applied last and wins.
        val gradientDrawable = ContextCompat.getDrawable(context, shape.shapeRes)?.mutate() as? GradientDrawable
        if (gradientDrawable != null) {
            shape.stroke?.let {
                gradientDrawable.setStroke(it.width, ContextCompat.getColor(context, it.colorRes))
            }
            shape.backgroundColor?.let {
                gradientDrawable.setColor(it.toInt())
            }
            shape.backgroundColorRes?.let {
                gradientDrawable.setColor(ContextCompat.getColor(context, it.toInt()))
            }
            view.setBackgroundDrawableExt(gradientDrawable)
        }
    }

    /**
     * Shrink dollar sign to specified size.
     */
    fun shrinkDollarSignTextSize(
        text: String?,
        textView: TextView,
    ) {
        // Only the first "$" is reworked, and a space is inserted after it. Since the prefix is
        // unchanged, combine.indexOf("$") equals the original index. "NT$100" becomes "NT$ 100",
        // with "$" spanned at 12 and "100" at 20, while "NT" keeps the view's size. Null text
        // leaves the view untouched.
        text?.let {
            if (it.contains("$")) {
                val dollarSign = it.substring(it.indexOf("$"), (it.indexOf("$") + 1))
                val residuary = it.substring((it.indexOf("$") + 1), it.length)
                val combine = "$dollarSign $residuary"
                val ss = SpannableString(combine)
                ss.setSpan(
                    CustomVerticalCenterSpan(textSize = 12),
                    combine.indexOf("$"),
                    (combine.indexOf("$") + 1),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                ss.setSpan(
                    CustomVerticalCenterSpan(textSize = 20),
                    combine.indexOf("$") + 2,
                    combine.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                textView.text = ss
            } else {
                textView.text = it
            }
        }
    }

    fun timestampToDate(
        timestamp: Long,
        format: String,
    ): Date? {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        // The locale is fixed to Taiwan and the time zone is the default.
        val sdf = SimpleDateFormat(format, Locale.TAIWAN)
        // Formatting then parsing drops whatever the pattern omits: with "yyyy-MM-dd" the result
        // is midnight of that day. A pattern that can't be parsed back throws ParseException.
        return sdf.parse(sdf.format(Date(timestamp)))
    }

    fun timestampToDateString(
        timestamp: Long,
        format: String,
    ): String? {
        return SimpleDateFormat(format, Locale.TAIWAN).format(Date(timestamp))
    }

    fun dpToPx(dp: Float): Float {
        // Keeps the fraction that the Int overload truncates: 3 dp at density 2.625 gives 7.875.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }
}
