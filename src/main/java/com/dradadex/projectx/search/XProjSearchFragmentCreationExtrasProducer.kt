/*
 * Supplies ViewModel creation extras: the given producer's result when one is set, otherwise the
 * host activity's default extras, which needs an attached activity.
 */
package com.dradadex.projectx.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class XProjSearchFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
