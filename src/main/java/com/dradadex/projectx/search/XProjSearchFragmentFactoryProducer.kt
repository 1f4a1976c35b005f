package com.dradadex.projectx.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * fViewModel 有用 activityViewModels 來共享 viewModel，ViewModelProvider.Factory (ViewModelFactory) 由 Fragment 變成 Activity
 */
class XProjSearchFragmentFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's factory to match the activity store; requireActivity throws if
        // called before the fragment is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
