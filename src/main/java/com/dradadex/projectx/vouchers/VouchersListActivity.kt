/*
 * Hosts the voucher list. It inflates the data-bound layout and hands it the activity's
 * VouchersListMainViewModel, the initialization manager and itself as lifecycle owner, then sets
 * the action bar title.
 */
package com.dradadex.projectx.vouchers

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityVouchersListBinding
import com.dradadex.projectx.utils.ProjectXInitializedManager

/**
 * The voucher list page (IntentUtils.intentToVoucherList): the action bar and the nav_vouchers graph,
 * whose VouchersListMainFragment lists the vouchers.
 */
class VouchersListActivity : BaseActivity<VouchersListMainViewModel>() {

    lateinit var binding: ActivityVouchersListBinding

    /**
     * This is a getter, so each read asks ViewModelProvider again. The provider returns the same
     * activity-scoped instance, and the fragment reaches that instance through activityViewModels.
     */
    override val aViewModel: VouchersListMainViewModel
        get() = ViewModelProvider(this)[VouchersListMainViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVouchersListBinding.inflate(layoutInflater)
        binding.viewmodel = aViewModel
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        setContentView(binding.root)
        setActionBarTitle("我的票券")
    }
}
