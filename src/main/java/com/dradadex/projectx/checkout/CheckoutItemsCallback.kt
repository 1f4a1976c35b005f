/*
 * Refills the checkout item adapter from the view model's current checkout info each time the
 * value callback fires.
 */
package com.dradadex.projectx.checkout

import com.dradadex.projectx.base.OnValueCallback

class CheckoutItemsCallback(
    private val adapter: CheckoutItemAdapter,
    private val fragment: CheckoutFragment,
) : OnValueCallback<Any?>() {
    override fun getValue(value: Any?) {
        (value as Number).toInt()
        if (adapter.adapterList.isNotEmpty()) {
            // Removal is announced before clearing, so the reported range still matches the
            // adapter's size.
            adapter.notifyItemRangeRemoved(0, adapter.adapterList.size)
            adapter.adapterList.clear()
        }

        adapter.adapterList.addAll(fragment.fViewModel.checkoutInfo.value?.checkoutItems ?: arrayListOf())
        adapter.showMore()
        adapter.notifyItemRangeInserted(0, adapter.adapterList.size)

    }
}
