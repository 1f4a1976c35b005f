package com.dradadex.projectx.utils

/** Colour codes with an alpha channel. */
object ColorTransparentUtils {
    /** "#RRGGBB" (or "#AARRGGBB") with [percent] % opacity, as "#AARRGGBB". */
    fun transparentColor(colorCode: String, percent: Int): String =
        "#%02X".format(percent.coerceIn(0, 100) * 255 / 100) + colorCode.trimStart('#').takeLast(6)
}
