/*
 * Single-click listener that opens the favorites empty-state deeplink string resource from the
 * fragment's context through the shared DeeplinkHandler; nothing happens while no handler is set.
 */
package kuo.android.app.page.favorite

import android.view.View
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.OnSingleClickListener
import kotlinx.coroutines.CoroutineScope
import com.dradadex.projectx.R

class DeeplinkClickListener(scope: CoroutineScope, private val fragment: XMyFavoriteFragment) :
    OnSingleClickListener(scope) {
    override fun onSingleClick(view: View) {
        DeeplinkHandler.deeplinkHandler?.handleDeeplink(fragment.mContext, fragment.getString(R.string.favorite_empty_deeplink), "")
    }
}
