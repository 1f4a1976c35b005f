package com.dradadex.projectx.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * fViewModel 有用 activityViewModels 來共享 viewModel，ViewModelStoreOwner 由 Fragment 變成 Activity
 */
class XProjSearchFragmentViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    /**
     * Returns the activity's store, so fViewModel outlives this fragment; throws when the fragment
     * is unattached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
