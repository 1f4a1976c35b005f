/*
 * Collects Kotlin extension functions and properties that shorten common Android chores for views,
 * resources, URIs, dialogs, activity results and bitmaps. Many view properties are write-only.
 * Their setters forward to the matching platform setter, while their getters carry
 * DeprecationLevel.ERROR and route to noGetter, so a read from Kotlin fails to compile. Every
 * Glide-based image or background loader first returns early on a null Context. Several helpers
 * branch on Build.VERSION.SDK_INT to pick a newer or a deprecated platform API. The only shared
 * mutable state is the nextLocalRequestCode counter, which startContractForResult uses to build
 * unique ActivityResultRegistry keys.
 */
package com.dradadex.projectx.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.CalendarView
import android.widget.CheckedTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Gallery
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.AnimRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.collection.SparseArrayCompat
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.dradadex.projectx.R
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.model.AlertDialogData
import com.google.android.material.imageview.ShapeableImageView
import com.simform.refresh.SSPullToRefreshLayout

import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.bumptech.glide.request.transition.Transition

import androidx.navigation.NavController

/**
 * The Nothing return type lets this stand in for a getter of any property type. Kotlin reads are
 * already blocked at compile time by the ERROR deprecation, and any other path that still reaches
 * the getter throws a plain Exception carrying NO_GETTER.
 */
fun noGetter(): Nothing = throw Exception(NO_GETTER)

const val NO_GETTER = "Property does not have a getter"

/**
 * Write-only. Assigning a packed ARGB color int calls setBackgroundColor. The value is a color,
 * not a resource id; backgroundColorResource handles R.color ids.
 */
var View.backgroundColor: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setBackgroundColor(value)

/**
 * Sets left and right padding to the same value and keeps the current top and bottom. It uses
 * absolute left/right rather than start/end, so layout direction is ignored.
 */
var View.horizontalPadding: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

/**
 * Each of these four setters rewrites all four sides at once, copying the three untouched sides
 * from the view's current padding.
 */
var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/**
 * Sets all four sides to one raw pixel value with no dp conversion. For example, padding = 16
 * gives 16px on every side.
 */
var View.padding: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setPadding(value, value, value, value)

/**
 * Sets top and bottom to the value and keeps left and right. The property itself is also
 * deprecated, at warning level.
 */
@Deprecated(message = "Property does not have a getter")
var View.paddingVertical: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

/**
 * Same effect as horizontalPadding: left and right change, top and bottom are kept.
 */
@Deprecated(message = "Property does not have a getter")
var View.paddingHorizontal: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

/**
 * Reading returns the current background, and assigning null removes it.
 */
var View.backgroundDrawable: Drawable?
    get() = background
    set(value) = setBackgroundDrawable(value)

var View.backgroundResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setBackgroundResource(value)

/**
 * Resolves the R.color id through ContextCompat.getColor with the view's own context, so
 * theme-dependent colors follow that context. An unknown id throws Resources.NotFoundException.
 */
var View.backgroundColorResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setBackgroundColor(ContextCompat.getColor(context, value))

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

inline val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

inline val Context.configuration: Configuration
    get() = resources.configuration

/**
 * Returns a resolved color int: the color_orange_f6b resource when
 * ProjectXInitializedManager.isFromBuy123() is true, otherwise color_red_f7422f. getThemeColorRes
 * makes the same choice but returns the id, so the two must stay in step.
 */
fun Context.getThemeColor(): Int {
    return if (ProjectXInitializedManager.isFromBuy123()) {
        ContextCompat.getColor(this, R.color.color_orange_f6b)
    } else {
        ContextCompat.getColor(this, R.color.color_red_f7422f)
    }
}

/**
 * Returns the resource id, not the color, so callers can pass it to APIs such as
 * textColorResource.
 */
fun Context.getThemeColorRes(): Int {
    return if (ProjectXInitializedManager.isFromBuy123()) {
        R.color.color_orange_f6b
    } else {
        R.color.color_red_f7422f
    }
}

/**
 * The block runs on a fresh empty Modifier, not on the receiver, and its result is chained with
 * then. So conditional(true) { padding(8.dp) } gives receiver.then(Modifier.padding(8.dp)). When
 * the condition is false, the receiver is returned unchanged.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier {
    return if (condition) then(modifier(Modifier)) else this
}

/**
 * Two-branch form; with ifFalse left null it behaves like the overload above. A call with only a
 * condition and one lambda resolves to the first overload, because Kotlin prefers the candidate
 * that needs no default argument.
 */
fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: (Modifier.() -> Modifier)? = null
): Modifier {
    return if (condition) {
        then(ifTrue(Modifier))
    } else if (ifFalse != null) {
        then(ifFalse(Modifier))
    } else {
        this
    }
}

var LinearLayout.gravity: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setGravity(value)

var Gallery.gravity: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setGravity(value)

/**
 * Writes absolute margins on the params object only. Changing fields in place does not relayout
 * the view, so reassign layoutParams or request a layout afterwards.
 */
var ViewGroup.MarginLayoutParams.margin: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        leftMargin = value
        rightMargin = value
        topMargin = value
        bottomMargin = value
    }

/**
 * Changes left and right margins only; top and bottom keep their values.
 */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        leftMargin = value
        rightMargin = value
    }

/**
 * Changes top and bottom margins only; left and right keep their values.
 */
var ViewGroup.MarginLayoutParams.verticalMargin: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        topMargin = value
        bottomMargin = value
    }

var CheckedTextView.checkMarkDrawableResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setCheckMarkDrawable(value)

var TextView.allCaps: Boolean
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        isAllCaps = value
    }

var TextView.ems: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setEms(value)

var TextView.hintResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setHint(value)

var TextView.hintTextColor: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setHintTextColor(value)

var TextView.lines: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setLines(value)

var TextView.linkTextColor: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setLinkTextColor(value)

var TextView.singleLine: Boolean
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setSingleLine(value)

var TextView.textAppearance: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setTextAppearance(value)

var TextView.textColor: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setTextColor(value)
    }

var TextView.textColorResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setTextColor(ContextCompat.getColor(context, value))
    }

var TextView.textResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setText(value)

/**
 * getDimension already returns pixels scaled for density, so the size is applied in
 * COMPLEX_UNIT_PX to avoid scaling twice. For example, a 14sp dimen at density 2 and font scale 1
 * yields 28f and is applied as 28px.
 */
var TextView.textSizeDimen: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(value))
    }

var RelativeLayout.horizontalGravity: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setHorizontalGravity(value)

var RelativeLayout.verticalGravity: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setVerticalGravity(value)

var LinearLayout.horizontalGravity: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setHorizontalGravity(value)

var LinearLayout.verticalGravity: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) = setVerticalGravity(value)

/**
 * Readable image property; assigning null clears the image.
 */
var ImageView.image: Drawable?
    get() = drawable
    set(value) {
        setImageDrawable(value)
    }

var ImageView.imageResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setImageResource(value)
    }

// The property setters above in call form (callers import them by these names).
@JvmName("setBackgroundResourceFn")
fun View.setBackgroundResource(resId: Int) = setBackgroundResource(resId)

@JvmName("setTextColorFn")
fun TextView.setTextColor(color: Int) = setTextColor(color)

/**
 * Resolves the color id with the view's context, the same way the textColorResource setter does.
 */
@JvmName("setTextColorResourceFn")
fun TextView.setTextColorResource(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

var ImageView.imageBitmap: Bitmap?
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setImageBitmap(value)
    }

var ImageView.imageURI: Uri?
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setImageURI(value)
    }

var AbsListView.selectorResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setSelector(value)
    }

var CalendarView.selectedDateVerticalBarResource: Int
    @Deprecated(message = "Property does not have a getter", level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        setSelectedDateVerticalBar(value)
    }

/**
 * Returns early on a null context, a null or blank path, or a finishing activity. Returning early
 * leaves whatever image the view already shows, and placeholder(null) means nothing is shown while
 * the load runs.
 */
fun ImageView.setPath(path: String?, context: Context?) {
    if (context == null || path == null || path.isBlank()) return
    if (context is Activity && context.isFinishing) return
    Glide.with(context).load(path).placeholder(null).into(this)
}

/**
 * Unlike the overload above, only the context is checked here; a null or blank path is handed to
 * Glide as is.
 */
inline fun ImageView.setPathWithPlaceholder(path: String?, placeholder: Int, context: Context?) {
    if (context == null) return
    if (context is Activity && context.isFinishing) return
    Glide.with(context).load(path).placeholder(placeholder)
        .into(this)
}

/**
 * Resource-id overload. A null id is not filtered and goes straight to Glide.
 */
fun ImageView.setPath(path: Int?, context: Context?) {
    if (context == null) return
    if (context is Activity && context.isFinishing) return
    Glide.with(context).load(path)
        .into(this)
}

/**
 * On success, the loaded drawable becomes the view's background, not its image drawable, and only
 * then does resourceReady run. Failures reach loadFailed only, and onResourceCleared does nothing,
 * so the background stays. The callbacks are crossinline because they are called from inside the
 * anonymous target object.
 */
inline fun ImageView.setPath(
    path: String?,
    context: Context?,
    crossinline resourceReady: (Drawable, Transition<in Drawable>?) -> Unit,
    crossinline loadFailed: (Drawable?) -> Unit
) {
    if (context == null) return
    if (context is Activity && context.isFinishing) return
    Glide.with(context).load(path)
        .into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) = loadFailed(errorDrawable)
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                this@setPath.background = resource
                resourceReady(resource, transition)
            }

            override fun onResourceCleared(placeholder: Drawable?) = Unit
        })
}

/**
 * Sets the view background on success. Failures and clears are ignored, so the previous background
 * stays in place.
 */
inline fun View.setBackgroundByGlide(path: String, context: Context?) {
    if (context == null) return
    if (context is Activity && context.isFinishing) return
    Glide.with(context).load(path).into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) = Unit
        override fun onResourceCleared(placeholder: Drawable?) = Unit
    })
}

/**
 * Resource-id form of the loader above, with identical handling.
 */
inline fun View.setBackgroundByGlide(path: Int, context: Context?) {
    if (context == null) return
    if (context is Activity && context.isFinishing) return
    Glide.with(context).load(path).into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) = Unit
        override fun onResourceCleared(placeholder: Drawable?) = Unit
    })
}

/**
 * Non-inline form that accepts a nullable path; otherwise it matches setBackgroundByGlide.
 */
fun View.setCustomTargetDrawableBackground(path: String?, context: Context?) {
    if (context == null) return
    if (context is Activity && context.isFinishing) return
    Glide.with(context).load(path).into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
        }

        override fun onResourceCleared(placeholder: Drawable?) {
        }
    })
}

/**
 * Sets the loaded drawable as the TextView's background (no compound drawable is set), then calls
 * resourceReady. Unlike the other loaders, it checks only for a null context and has no
 * finishing-activity check.
 */
inline fun TextView.setDrawableBeside(
    path: String?,
    context: Context?,
    crossinline resourceReady: (Drawable, Transition<in Drawable>?) -> Unit,
    crossinline loadFailed: (Drawable?) -> Unit
) {
    if (context == null) return
    Glide.with(context).load(path).into(object : CustomViewTarget<View, Drawable>(this) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            this@setDrawableBeside.background = resource
            resourceReady(resource, transition)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            loadFailed(errorDrawable)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
        }
    })
}

/**
 * Measures the decor view's visible display frame, which leaves out system bars such as the status
 * bar. A null receiver or a missing window leaves the Rect empty, so both values come back as 0.
 * Callers must look up the exact keys "Width" and "Height".
 */
fun Activity?.getScreenPixelsSize(): Map<String, Int> {
    val rect = Rect()
    this?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
    XLog.i("BottomSheetDialogTTTTT", "應用區頂部" + rect.top)
    XLog.i("BottomSheetDialogTTTTT", "應用區高 已扣掉狀態欄高${rect.height()}")
    return mapOf("Width" to rect.width(), "Height" to rect.height())
}

/**
 * Reads full display metrics from the default display. The receiver must be non-null, or the !!
 * throws NullPointerException. When the receiver's static type is Activity, the more specific
 * Activity overload above is chosen instead.
 */
fun Context?.getScreenPixelsSize(): Map<String, Int> {
    val display: Display = this?.windowManager?.defaultDisplay!!
    val dm = DisplayMetrics()
    display.getMetrics(dm)
    val height: Int = dm.heightPixels
    val width: Int = dm.widthPixels
    XLog.d("BottomSheetDialogTTTTT", "OmesChecka: second width:$width" + "second h:$height")
    return mapOf("Width" to width, "Height" to height)
}

fun View.setColorStateList(
    textContainerColorString: String?,
    textContainerBorderColorString: String?
) {
    // Both colors are required; if either is null or blank, the existing tint is left untouched.
    if (textContainerColorString.isNullOrBlank() || textContainerBorderColorString.isNullOrBlank()) return
    // States are matched in order and the empty set matches every state, so it must stay last.
    // Activated views get the border color; all others get the container color.
    backgroundTintList =
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(),
            ),
            intArrayOf(
                Utils.parseColor(textContainerBorderColorString),
                Utils.parseColor(textContainerColorString)
            ),
        )
}

/**
 * Takes dp values and converts each with Utils.dpToPx. The start/end parameters map to the
 * left/right corners regardless of layout direction. The model is rebuilt from the current one and
 * assigned back, since the builder produces a new model.
 */
fun ShapeableImageView.setCornerRadius(
    topStart: Int,
    topEnd: Int,
    bottomStart: Int,
    bottomEnd: Int
) = shapeAppearanceModel.toBuilder()
    .setTopLeftCorner(0, Utils.dpToPx(topStart).toFloat())
    .setTopRightCorner(0, Utils.dpToPx(topEnd).toFloat())
    .setBottomLeftCorner(0, Utils.dpToPx(bottomStart).toFloat())
    .setBottomRightCorner(0, Utils.dpToPx(bottomEnd).toFloat())
    .build().let { model -> shapeAppearanceModel = model }

/**
 * Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs, so an opaque URI
 * returns null here instead, as does a null key.
 */
fun Uri.getQueryParameterPreventOpaque(key: String?): String? {
    if (key == null || isOpaque) {
        return null
    }
    return getQueryParameter(key)
}

/**
 * Returns the segment after the first occurrence of target, or "" if target is absent or is the
 * last segment. With segments [a, b, c], target "b" gives "c", while target "c" gives index 3,
 * which equals the size, so the result is "".
 */
fun Uri.getNextPath(target: String): String {
    val index = pathSegments.indexOf(target) + 1
    return if (pathSegments.contains(target) && index < pathSegments.size) pathSegments[index] else ""
}

fun Uri.convertDeeplink(myDomain: String, myScheme: String): Uri {
    if (isValidWebLink(myDomain)) {
        val splitHost = "${host}/"
        val oldScheme = scheme ?: myScheme
        val newUrl = this.toString().replaceFirst(oldScheme, myScheme).replaceFirst(splitHost, "")
        XLog.d("Extension22233", "convertDeeplink, this=$this, newUrl=$newUrl")
        return Uri.parse(newUrl)
    }
    return this
}

/**
 * A null or empty query gives an empty map. Pairs split on '&' and then '=', and only pieces with
 * a non-blank key and value are kept, both percent-decoded. For example, "a=1&b=&c" gives {a=1},
 * "x=1=2" keeps "1", and a repeated key keeps its last value.
 */
fun Uri.getDecoderQueryParamsMap(): Map<String, String> {
    val uriQuery = query
    if (uriQuery.isNullOrEmpty()) return mapOf()
    val eventsMap = hashMapOf<String, String>()
    uriQuery.split("&").forEach { data ->
        if (data.isNotBlank()) {
            val (key, value) = data.split("=").let { it.getOrNull(0) to it.getOrNull(1) }
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                eventsMap[Uri.decode(key)] = Uri.decode(value)
            }
        }
    }
    XLog.d("Extension22233", "getDecoderQueryParamsMap, queryParams=$eventsMap")
    return eventsMap
}

/**
 * Plain suffix match on the string that Utils.getDomain returns for the host.
 */
fun Uri.isValidWebLink(myDomain: String): Boolean {
    return Utils.getDomain(host).endsWith(myDomain)
}

/**
 * Strikes through the whole string. Blank input, including whitespace-only input, yields an empty
 * SpannableString.
 */
fun String.addDeleteLine(): SpannableString {
    if (this.isBlank()) return SpannableString("")
    val content = SpannableString(this)
    content.setSpan(StrikethroughSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return content
}

/**
 * With no params, the result Intent carries no extras; otherwise Utils.fillIntentArguments fills
 * it.
 */
fun Activity.setResultParams(resultCode: Int, vararg params: Pair<String, Any?>) {
    setResult(resultCode, Intent().apply { params.takeUnless { it.isEmpty() }?.let { Utils.fillIntentArguments(this, it) } })
}

// Returns the receiver, or Unit after running the block when the receiver is null
inline infix fun <T> T.whenNull(block: () -> Unit) = this ?: block()

/**
 * The span range runs from the builder's end minus the appended length to the end, covering only
 * the new text. For example, appending "cd" to "ab" spans 2..4, and every span object gets that
 * same range. INCLUSIVE_EXCLUSIVE lets text inserted at the range start join the span, but not
 * text inserted at its end.
 */
inline fun SpannableStringBuilder.append(text: CharSequence, vararg spans: Any) {
    val beforeLength = text.length
    this.append(text)
    spans.forEach { span -> this.setSpan(span, this.length - beforeLength, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
}

/**
 * Single-span form. A call with exactly one span picks this overload over the vararg one.
 */
inline fun SpannableStringBuilder.append(text: CharSequence, span: Any) {
    val beforeLength = text.length
    this.append(text)
    this.setSpan(span, this.length - beforeLength, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * Any parse failure returns 0L, including non-digits, decimals such as "1.5" and values outside
 * the Long range. So 0 can mean either "0" or a failure.
 */
fun String.convertToLong(): Long {
    return try {
        this.toLong()
    } catch (e: Exception) {
        0L
    }
}

/**
 * True only for a non-blank string that parses as a Double. For example, "1.5" and "-3" pass,
 * while "" and "abc" fail.
 */
fun isNumeric(value: String?): Boolean {
    return !value.isNullOrBlank() && value.toDoubleOrNull() != null
}

@JvmName("getLongListOrNull")
fun SparseArrayCompat<Any>.getOrNull(key: Int): ArrayList<Long>? {
    return if (this.containsKey(key)) {
        @Suppress("UNCHECKED_CAST")
        (this[key] as ArrayList<Long>?)
    } else {
        null
    }
}

/**
 * containsKey is checked first, so a missing key returns null without a lookup.
 */
fun <T> SparseArrayCompat<T>.getOrNull(key: Int): T? {
    return if (this.containsKey(key)) {
        this[key]
    } else {
        null
    }
}

/**
 * Clears and then copies. Passing the receiver itself as newList leaves it empty, because clear
 * runs before addAll.
 */
fun <T> ArrayList<T>.replaceWithAnotherList(newList: ArrayList<T>) {
    this.clear()
    this.addAll(newList)
}

/**
 * A null or blank key, an absent key, or a stored null gives null. Other values go through
 * toString, so 3 becomes "3".
 */
fun Map<String, Any?>.getStringOrNull(key: String?): String? {
    if (key.isNullOrBlank() || !this.containsKey(key)) return null
    return this[key]?.toString()
}

/**
 * Returns null for a null or blank url, or when the conversion throws; the exception is logged.
 */
fun convertLinkToUri(url: String?): Uri? {
    var result: Uri? = null
    if (url.isNullOrBlank()) return result
    try {
        result = url.toUri()
    } catch (e: Exception) {
        XLog.e("convertLinkToUri", "e=${e}")
        e.printStackTrace()
    }
    return result
}

/**
 * Looks up the platform dimen "status_bar_height" by name through
 * ProjectXInitializedManager.applicationContext, not through the receiver. It returns -1 when the
 * identifier is not found (id 0). applicationContext must already be set, or !! throws.
 */
inline val Context.statusBarHeight: Int
    get() {
        var result = -1
        val resourceId =
            ProjectXInitializedManager.applicationContext!!.resources!!.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = ProjectXInitializedManager.applicationContext!!.resources!!.getDimensionPixelSize(resourceId)
        }
        return result
    }

/**
 * Each call adds another listener, so calling it twice on one field runs the callback twice per
 * debounced change.
 */
inline fun EditText.debounceOnTextChanged(crossinline debounceTextChangeCallback: (String) -> Unit) {
    addTextChangedListener(object : DebounceTextChangedListener() {
        // Only the debounced event calls the callback; the immediate event is ignored.
        override fun realTimeOnTextChanged(text: String) {
        }

        override fun debounceOnTextChanged(debounceText: String) {
            debounceTextChangeCallback(debounceText)
        }
    })
}

var TextView.isSelectable: Boolean
    get() = this.isTextSelectable
    set(value) {
        this.setTextIsSelectable(value)
    }

fun Context.toast(resid: Int): Toast = Toast.makeText(this, resid, Toast.LENGTH_SHORT).apply { show() }
fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

fun Context.longToast(resId: Int): Toast = Toast.makeText(this, resId, Toast.LENGTH_LONG).apply { show() }
fun Context.longToast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_LONG).apply { show() }

/**
 * Goes through the host activity. When the fragment is not attached, activity is null, no toast is
 * shown and null is returned.
 */
inline fun Fragment.toast(resId: Int): Toast? = this.activity?.toast(resId)
inline fun Fragment.toast(message: CharSequence): Toast? = this.activity?.toast(message)

inline fun Fragment.longToast(resId: Int): Toast? = this.activity?.longToast(resId)
inline fun Fragment.longToast(message: CharSequence): Toast? = this.activity?.longToast(message)

/**
 * The keyboard is requested only if requestFocus returns true. A null view does nothing.
 */
inline fun Context.showSoftKeyboard(text: AppCompatEditText?) {
    if (text?.requestFocus() == true) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Takes the window token of a view attached to the window, with flags 0.
 */
inline fun Context.hideSoftKeyboard(binder: IBinder?) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(binder, 0)
}

/**
 * Each change launches a new coroutine in GlobalScope, tied to no view or lifecycle. The default
 * context is Dispatchers.Default, so the handler runs off the main thread unless the caller passes
 * Dispatchers.Main.
 */
inline fun CompoundButton.onCheckedChange(context: CoroutineContext = Dispatchers.Default, noinline handler: suspend CoroutineScope.(CompoundButton, Boolean) -> Unit) = setOnCheckedChangeListener { x, y -> GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(x, y) } }

/**
 * Same launching rules for clicks. It replaces any click listener already set on the view.
 */
inline fun View.onClick(context: CoroutineContext = Dispatchers.Default, noinline handler: suspend CoroutineScope.(View) -> Unit) = setOnClickListener { GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(it) } }

/**
 * On API 28+, longVersionCode.toInt() keeps only the low 32 bits, which hold the versionCode part.
 * Older versions read the deprecated field.
 */
@Suppress("DEPRECATION")
fun PackageInfo.getVersionCode(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        longVersionCode.toInt()
    } else {
        versionCode
    }

/**
 * API 33+ wraps the flags in PackageInfoFlags. Both paths throw NameNotFoundException for an
 * unknown package.
 */
@Suppress("DEPRECATION")
@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
}

/**
 * BigDecimal.valueOf goes through the Double's shortest decimal string, so 1.005 becomes 1.01 and
 * 2.675 becomes 2.68. HALF_UP rounds ties away from zero, so -1.005 becomes -1.01.
 */
@Suppress("DEPRECATION")
fun Double.roundTo2DecimalPlaces() = BigDecimal.valueOf(this).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

/**
 * Non-cancelable, so back presses and outside taps do nothing and only the button closes it. It is
 * created but not shown; the caller must call show().
 */
inline fun Activity.getMsgDialog(msg: String, clickBtnText: String): AlertDialog {
    return AlertDialog.Builder(this@getMsgDialog)
        .setCustomTitle(null)
        .setMessage(msg)
        .setPositiveButton(clickBtnText) { dialog, which -> dialog.dismiss() }
        .create()
        .apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
}

inline fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

inline fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) {
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

inline fun <T> handleClick(crossinline handleCallback: (T) -> Unit) =
    object : OnValueCallback<T>() {
        override fun getValue(value: T) {
            handleCallback(value)
        }
    }

inline fun View.onSingleClick(coroutineScope: CoroutineScope, crossinline clickCallback: (View) -> Unit) =
        setOnClickListener(object : OnSingleClickListener(coroutineScope) {
            override fun onSingleClick(view: View) {
                clickCallback(view)
            }
        })

/**
 * Buttons are registered with null listeners and overridden after show(), because getButton
 * returns null before the dialog is shown. The override also stops the automatic dismiss on click.
 * With a callback, the callback decides whether to dismiss; without one, the click dismisses.
 */
inline fun Context.showDefaultDialog(
    alertDialogData: AlertDialogData,
    noinline positiveCallback: ((AlertDialog) -> Unit)? = null,
    noinline negativeCallback: ((AlertDialog) -> Unit)? = null
): AlertDialog {
    val dialog = AlertDialog.Builder(this@showDefaultDialog)
        .setTitle(alertDialogData.title)
        .setMessage(alertDialogData.message)
        .setPositiveButton(alertDialogData.positiveButtonText, null)
        .setNegativeButton(alertDialogData.negativeButtonText, null)
        .setCancelable(false)
        .create()
    dialog.show()
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
        // invoke returns Unit, which is non-null, so the run block executes only when the callback
        // itself is null.
        positiveCallback?.invoke(dialog) ?: run { dialog.dismiss() }
    }
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener {
        negativeCallback?.invoke(dialog) ?: run { dialog.dismiss() }
    }
    return dialog
}

/**
 * API 34+ registers an open transition with overrideActivityTransition. Older versions call
 * overridePendingTransition, which applies to the next transition and so belongs right after
 * startActivity.
 */
inline fun Activity.overrideOpenActivityTransition(
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            enterAnim,
            exitAnim
        )
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(enterAnim, exitAnim)
    }
}

/**
 * Close counterpart. On older versions it belongs right after finish().
 */
inline fun Activity.overrideCloseActivityTransition(
    @AnimRes enterAnim: Int,
    @AnimRes exitAnim: Int
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            enterAnim,
            exitAnim
        )
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(enterAnim, exitAnim)
    }
}

/**
 * Returns a MediatorLiveData that copies each source value, observing the source only while it has
 * active observers. Values set on the result never reach the source, and the next source emission
 * overwrites them.
 */
inline fun <T> LiveData<T>.toMutableLiveData(): MutableLiveData<T> = MediatorLiveData<T>().apply { addSource(this@toMutableLiveData) { result -> value = result } }

/**
 * Zero-size layout params make the row take no space in the list. They replace the existing
 * params, so any margins are lost.
 */
inline fun RecyclerView.ViewHolder.hideItem() {
    itemView.apply {
        visibility = View.GONE
        layoutParams = RecyclerView.LayoutParams(0, 0)
    }
}

/**
 * Restores MATCH_PARENT by WRAP_CONTENT params, not the item's original params.
 */
inline fun RecyclerView.ViewHolder.showItem() {
    itemView.apply {
        visibility = View.VISIBLE
        layoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
    }
}

/**
 * Removes only the decoration at index 0; any others added elsewhere stay. Repeated calls through
 * this method keep exactly one.
 */
inline fun RecyclerView.setSingleItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
    if (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    addItemDecoration(itemDecoration)
}

/**
 * Scrolls until the target's top edge sits offset pixels below the list start. For example, with
 * the target top at 300px and an offset of 50, dy is -300, the scroll is 250, and the target ends
 * at 50. A null layoutManager does nothing.
 */
fun RecyclerView.smoothScrollToPositionWithOffset(position: Int, offset: Int) {
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun onTargetFound(
            targetView: View,
            state: RecyclerView.State,
            action: RecyclerView.SmoothScroller.Action
        ) {
            super.onTargetFound(targetView, state, action)
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            // -1 snaps the target to the start
            val dy = calculateDyToMakeVisible(targetView, -1)
            val time = calculateTimeForDeceleration(sqrt((dx * dx + dy * dy).toDouble()).toInt())
            // A zero distance gives zero time, so the action from super is kept and the offset is
            // not applied when the target is already aligned.
            if (time > 0) {
                action.update(-dx, -dy - offset, time, mDecelerateInterpolator)
            }
        }
    }
    smoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Splits on '_', capitalizes the first character of each piece, joins them, then lowercases the
 * first character. So "order_item_id" becomes "orderItemId", "ABC_def" becomes "aBCDef", and null
 * becomes "". Empty pieces from "__" add nothing.
 */
@Suppress("DEPRECATION")
fun snakeCaseToCamelCase(inputString: String?): String {
    var result = ""
    inputString?.split("_")?.forEach {
        result += it.capitalize(Locale.ROOT)
    }
    return result.decapitalize(Locale.ROOT)
}

/**
 * The Lottie asset depends on ProjectXInitializedManager.isFromBuy123(). isRepeat loops the
 * animation forever, and the refresh view height is fixed at 100dp through Utils.dpToPx.
 */
inline fun SSPullToRefreshLayout.init(isRepeat: Boolean): SSPullToRefreshLayout = apply {
    setLottieAnimation(if (ProjectXInitializedManager.isFromBuy123()) "pull_loading_hundred.json" else "pull_loading_asong.json")
    if (isRepeat) {
        setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
        setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
    }
    setRefreshViewParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dpToPx(100)))
}

/**
 * API 33+ uses the typed lookup. Older versions cast with as?, so a value of another type yields
 * null.
 */
inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

/**
 * 33 is TIRAMISU. The older path is unchecked, so list elements are not verified against T.
 */
inline fun <reified T : Parcelable> Bundle.parcelableArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayList(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayList(key)
}

inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}

/**
 * A BitmapDrawable returns its own bitmap, so recycling the result also affects the drawable.
 * Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size; a size of -1 or 0
 * makes createBitmap throw. setBounds also changes the drawable's bounds as a side effect.
 */
fun <T : Drawable> T.toBitmap(): Bitmap {
    if (this is BitmapDrawable) return this.bitmap
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}

/**
 * Passes autoRecycle false because toBitmap may return the drawable's own bitmap. A null argument
 * gives false.
 */
fun <T : Drawable> T.pixelsEqualTo(drawable: T?): Boolean {
    val bitmap1 = toBitmap()
    val bitmap2 = drawable?.toBitmap()
    return bitmap1.pixelsEqualTo(bitmap2, false)
}

/**
 * Compares the JPEG encodings from toBytes, not the raw pixels.
 */
fun <T : Drawable> T.bytesEqualTo(drawable: T?): Boolean {
    val bitmap1 = toBitmap()
    val bitmap2 = drawable?.toBitmap()
    return bitmap1.bytesEqualTo(bitmap2, false)
}

/**
 * Fills width times height ARGB ints row by row with stride width; a 100x100 bitmap gives 10000
 * ints.
 */
fun Bitmap.toPixels(): IntArray {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    return pixels
}

/**
 * JPEG at quality 100 is still lossy and has no alpha channel, so byte equality is not the same
 * test as exact pixel equality.
 */
fun Bitmap.toBytes(): ByteArray {
    return ByteArrayOutputStream().use { byteArrayOutputStream ->
        compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        return@use byteArrayOutputStream.toByteArray()
    }
}

/**
 * A null argument or different dimensions return false with no recycling. With autoRecycle true,
 * both bitmaps are recycled after the comparison, whatever the result.
 */
fun Bitmap.bytesEqualTo(bitmap: Bitmap?, autoRecycle: Boolean = false): Boolean {
    return if (bitmap != null && this.width == bitmap.width && this.height == bitmap.height) {
        val result = this.toBytes().contentEquals(bitmap.toBytes())
        if (autoRecycle) {
            doRecycle()
            bitmap.doRecycle()
        }
        result
    } else false
}

/**
 * Exact comparison of every ARGB value; the null, size and recycling rules match bytesEqualTo.
 */
fun Bitmap.pixelsEqualTo(bitmap: Bitmap?, autoRecycle: Boolean = false): Boolean {
    return if (bitmap != null && this.width == bitmap.width && this.height == bitmap.height) {
        val result = this.toPixels().contentEquals(bitmap.toPixels())
        if (autoRecycle) {
            doRecycle()
            bitmap.doRecycle()
        }
        result
    } else false
}

/**
 * Already-recycled bitmaps are skipped.
 */
fun Bitmap.doRecycle() {
    this.takeUnless { it.isRecycled }?.recycle()
}

/**
 * Callers read the result under the extra key "ref".
 */
inline fun Activity.setResultRef(resultCode: Int, ref: String) {
    setResult(resultCode, Intent().apply { putExtra("ref", ref) })
}

/**
 * Process-wide counter. Each startContractForResult call takes the next number, so no two calls in
 * the process share a registry key.
 */
private val nextLocalRequestCode = AtomicInteger()

/**
 * Registers without a LifecycleOwner, so it can be called at any time, not only before STARTED.
 * The launcher must then be unregistered by hand, which happens either when the result arrives or
 * on ON_DESTROY.
 */
fun <I, O> AppCompatActivity.startContractForResult(contract: ActivityResultContract<I, O>, input: I, callback: ActivityResultCallback<O>) {
    // Keep the actual activity result logic in the registry
    val key = "activity_rq_for_result#" + nextLocalRequestCode.getAndIncrement()
    val registry = activityResultRegistry
    var localRequest: ActivityResultLauncher<I>? = null
    // Unregister the launcher once the activity is destroyed before a result arrives
    val dispatchDispose: LifecycleEventObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Once the activity is destroyed, including on recreation, the launcher is
            // unregistered, so a result arriving later never reaches this callback.
            if (Lifecycle.Event.ON_DESTROY == event) {
                localRequest?.unregister()
                lifecycle.removeObserver(this)
            }
        }
    }
    lifecycle.addObserver(dispatchDispose)
    // The callback unregisters and removes the observer before forwarding, so each launcher
    // delivers at most once.
    val newRequest = registry.register(key, contract) { result ->
        localRequest?.unregister()
        lifecycle.removeObserver(dispatchDispose)
        callback.onActivityResult(result)
    }
    // Assigned before launch so both the result callback and the destroy observer can reach the
    // launcher.
    localRequest = newRequest
    newRequest.launch(input)
}

/**
 * With no previous entry, ?.set is skipped, but run is called with '.' on the nullable result, so
 * popBackStack runs either way.
 */
fun NavController.popBackStackRef(ref: String) {
    this.previousBackStackEntry?.savedStateHandle?.set("ref", ref).run { this@popBackStackRef.popBackStack() }
}

/**
 * Returns "" when the package info or its versionName is missing.
 */
fun Context.getVersionName(): String {
    return try {
        packageManager.getPackageInfoCompat(packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}

/**
 * Returns 0 when the package is not found.
 */
fun Context.getVersionCode(): Int {
    return try {
        packageManager.getPackageInfoCompat(packageName, 0).getVersionCode()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        0
    }
}

/**
 * The request code is always 0, so onActivityResult cannot tell these launches apart by code. The
 * extras are built by Utils.createIntent.
 */
inline fun <reified T : Activity> Activity.startActivityForResult(vararg params: Pair<String, Any?>) {
    startActivityForResult(Utils.createIntent(this, T::class.java, *params), 0)
}
