/*
 * Supplies the ViewModelStore of the lazily held owner, resolving that owner on first invoke if
 * nothing resolved it earlier.
 */
package kuo.android.app.page.favorite

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
