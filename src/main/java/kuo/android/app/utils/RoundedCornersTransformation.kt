/*
 * Paints the source bitmap through a clamped shader into a pooled bitmap of the same size. It
 * draws one rounded rectangle, inset by margin, and then squares off the corners that should stay
 * sharp. The key string built from the three settings drives the disk cache key, equals and
 * hashCode, so they always agree.
 */
package kuo.android.app.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Glide transformation that rounds one corner (or all) of a picture, inset by margin. */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int,
                                   private val cornerType: CornerType = CornerType.ALL) : BitmapTransformation() {
    enum class CornerType { ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output is the source's own size.
        val out = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        out.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The shader paints each source pixel at its own coordinates, so the rounded shape only
        // clips the picture and does not scale it.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(out)
        val r = radius.toFloat()
        val l = margin.toFloat(); val t = l
        val right = toTransform.width - l; val bottom = toTransform.height - l
        // For example, a 200×100 picture with margin 10 gets the rectangle (10,10)–(190,90), with
        // corners of radius r.
        canvas.drawRoundRect(RectF(l, t, right, bottom), r, r, paint)
        // every corner but the rounded one is drawn square again
        val squares = mapOf(CornerType.TOP_LEFT to RectF(l, t, l + r, t + r), CornerType.TOP_RIGHT to RectF(right - r, t, right, t + r),
            CornerType.BOTTOM_LEFT to RectF(l, bottom - r, l + r, bottom), CornerType.BOTTOM_RIGHT to RectF(right - r, bottom - r, right, bottom))
        // The r×r squares of the other three corners are filled over their rounded parts, which
        // leaves only the chosen corner rounded.
        if (cornerType != CornerType.ALL) squares.filterKeys { it != cornerType }.values.forEach { canvas.drawRect(it, paint) }
        return out
    }

    /**
     * Because all three settings are part of the key, differently configured instances never share
     * cache entries or compare equal.
     */
    private val key get() = "RoundedCornersTransformation($radius,$margin,$cornerType)"
    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(key.toByteArray())
    override fun equals(other: Any?) = other is RoundedCornersTransformation && other.key == key
    override fun hashCode() = key.hashCode()
}
