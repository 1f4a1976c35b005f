/*
 * Contract for a list row that holds its model and layout id, binds to a view, and reports clicks
 * as GenericRowAction through Callback.
 */
package com.dradadex.projectx.generic_adapter

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope

interface GenericRowItemInterface<M> {
    var modelData: M
    val layoutId: Int
    fun bind(view: View, position: Int, callback: Callback? = null, scope: LifecycleCoroutineScope? = null, initSelected : Boolean? = null)
    interface Callback {
        fun onRowItemClicked(action: GenericRowAction)
    }
    var isInitSelected: Boolean?
}
