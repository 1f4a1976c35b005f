/*
 * Provides a fragment base whose view model is a RootFragmentViewModel, built by its Factory with
 * the shared favour repository and exposed to BaseFragment as fViewModel.
 */
package kuo.android.app.base

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding as FragmentBinding
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.utils.PersistentDbRepository

open class RootFragment : BaseFragment<BaseActivity<BaseViewModel>, BaseViewModel, FragmentBinding>() {
    private val TAG = javaClass.simpleName
    /**
     * viewModels creates the instance lazily on first access and keeps it across configuration
     * changes.
     */
    private val viewModel: RootFragmentViewModel by viewModels { RootFragmentViewModel.Factory(PersistentDbRepository.favourRepo) }

    override val fViewModel: RootFragmentViewModel
        get() {
            return viewModel
        }
}
