/*
 * Returns a Glide request manager only while ApplicationService.isActivityAlive accepts the
 * context, otherwise null, so callers must check for null.
 */
package kuo.android.app.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

abstract class GlideHelper {
    companion object {
        fun getGlideManager(context: Context): RequestManager? {
            return if (ApplicationService.isActivityAlive(context)) {
                Glide.with(context)
            } else {
                null
            }
        }
    }
}
