package kuo.android.app.page.cart

import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.utils.ProjectXInitializedManager
import kotlinx.coroutines.async

/**
 * Starts at once and is cancelled with the fragment's lifecycle.
 */
private fun CartFragmentPx.deferredDeleteItem(items: List<String>) = lifecycleScope.async {
     fViewModel.getDeleteItemsResult(ProjectXInitializedManager.SITE, items)
}
