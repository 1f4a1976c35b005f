/*
 * Narrows a loosely typed owner producer to ViewModelStoreOwner; a non-owner result throws
 * ClassCastException on invoke.
 */
package kuo.android.app.page.favorite

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
