/*
 * Shows a commodity's coupons in a list sheet and turns taps on them into claims, login requests
 * or page jumps. onCreateView sets up the title, the list and an observer of couponList, then
 * loads. The adapter calls onCouponClickAction with a CouponTypeAction, which asks the view model
 * to claim, opens the login page, or follows a deep link.
 */
package com.dradadex.projectx.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.databinding.BottomsheetListBinding
import com.dradadex.projectx.utils.DeeplinkHandler
import kotlinx.coroutines.launch

/**
 * The coupons of one commodity (argument displayId; apiParam when opened from a package
 * highlight): the guest list for visitors, the member's list once signed in. Claiming needs a
 * login (request 504, after which the item page calls getCoupons again).
 */
class CouponListBottomSheet : BaseBottomSheetDialog<ItemActivity, CouponViewModel, BottomsheetListBinding>(), CouponActionListener {

    /**
     * ViewModelProvider scoped to the sheet returns the same CouponViewModel on every access while
     * the sheet lives, so the observer and the loads share one couponList.
     */
    override val fViewModel: CouponViewModel
        get() = ViewModelProvider(this)[CouponViewModel::class.java]

    /**
     * Lazy, so the adapter, which gets the sheet as its CouponActionListener, is built once on
     * first use.
     */
    private val adapter by lazy { CouponBottomSheetNestAdapter(lifecycleScope, this) }

    /**
     * Read on each use; a missing argument gives an empty id rather than null.
     */
    private val displayId get() = arguments?.getString("displayId").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<BottomsheetListBinding>(inflater, R.layout.bottomsheet_list, container, false)
        _binding = binding
        binding.bottomSheetTitleLayout.titleTxt.setText(R.string.item_coupons)
        binding.bottomSheetTitleLayout.closeImg.setOnClickListener { dismiss() }
        binding.bottomSheetRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.bottomSheetRecyclerview.adapter = adapter
        // Registered before getCoupons, so the first result reaches the adapter.
        fViewModel.couponList.observe(viewLifecycleOwner) { adapter.coupons = it.coupons }
        getCoupons()
        return binding.root
    }

    fun getCoupons() {
        // A null login state counts as signed out and loads the guest list.
        if (fViewModel.isLogin() == true) fViewModel.getUserItemCouponList(displayId) else fViewModel.getItemCouponList(displayId)
    }

    override fun onCouponClickAction(action: CouponTypeAction) {
        // A missing apiParam is sent as an empty string; the claim runs in the sheet's
        // lifecycleScope and is cancelled with the sheet.
        when (action) {
            is CouponTypeAction.CouponClick -> lifecycleScope.launch { fViewModel.getClickApplyCoupon(action.apiParam.orEmpty()) }
            is CouponTypeAction.CouponLogin -> DeeplinkHandler.openLoginPage(requireContext(), 504, action.ref)
            is CouponTypeAction.CouponLink -> DeeplinkHandler.goHandleDeeplink(requireContext(), action.appLink, action.ref)
        }
    }
}
