/*
 * Shows the cart's checkout price breakdown in a bottom sheet. It reads the current cart info from
 * the CartFragmentViewModel that belongs to the parent fragment. onCreateView inflates the
 * binding, then setUpView fills the header, shipment notice, final price and a grouped detail
 * list. The list adapter calls back into onNoticeLinkClick, which opens a nested web sheet.
 */
package kuo.android.app.page.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dradadex.projectx.base.BaseBottomSheetDialog
import com.dradadex.projectx.checkout.CheckoutDetailGroupAdapter
import com.dradadex.projectx.model.CheckoutPriceDetailGroup
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.widget.BaseWebViewBottomSheet
import databinding.AfterShareWording

class CheckoutDetailListBottomSheetDialog : BaseBottomSheetDialog<CartActivity, CartFragmentViewModel, AfterShareWording>(), CheckoutDetailGroupAdapter.CheckoutDetailGroupActionListener {
    private val TAG = CheckoutDetailListBottomSheetDialog::class.java.simpleName

    /**
     * Scoped to the parent fragment so the sheet shares its ViewModel instance;
     * requireParentFragment throws if the dialog is not shown from within a fragment.
     */
    private val fViewModelLazy = viewModels<CartFragmentViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val layoutBinding: AfterShareWording
        get() = _binding!!

    private fun setUpView() {
        layoutBinding.cartCheckoutDetailHeader.titleTxt.text = "結帳明細清單"
        layoutBinding.cartCheckoutDetailHeader.closeImg.setOnClickListener {
            dismiss()
        }

        // Reads the value once, so later LiveData changes do not refresh the sheet; a null value
        // leaves the fields empty.
        val data = fViewModel.cartInfoLiveData.value
        val noticeText = data?.price?.shipmentNotice
        // Null, empty or whitespace-only notices hide the whole notice layout; otherwise the
        // layout keeps its inflated visibility.
        if (noticeText.isNullOrBlank()) {
            layoutBinding.cartCheckoutDetailPriceShipmentNoticeLayout.setVisibleOrGone(false)
        } else {
            layoutBinding.cartCheckoutDetailPriceShipmentNoticeTxt.text = noticeText
        }
        layoutBinding.cartCheckoutDetailPriceFinalTxt.text=data?.price?.final
        val detailGroups = data?.price?.detailGroups
        XLog.e(TAG, "detailGroups : $detailGroups")
        layoutBinding.cartCheckoutDetailRecyclerView.adapter =
            CheckoutDetailGroupAdapter(requireContext(), detailGroups, this)


        // A fresh binding is made on each onCreateView, so this decoration is added once per
        // RecyclerView.
        val spaceInDp = 16
        val decoration = BottomSpacingDecoration(spaceInDp)
        layoutBinding.cartCheckoutDetailRecyclerView.addItemDecoration(decoration)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AfterShareWording.inflate(inflater, container, false)
        setUpView()
        return layoutBinding.root
    }

    override val fViewModel: CartFragmentViewModel
        get() = fViewModelLazy.value

    /**
     * A null group still opens the sheet, with null title and url arguments.
     */
    override fun onNoticeLinkClick(checkoutPriceDetailGroup: CheckoutPriceDetailGroup?) {
        val link = checkoutPriceDetailGroup?.noticeLink

        val fm = childFragmentManager
        val sheet = BaseWebViewBottomSheet().apply {
            setScreenHeightScale(0.6f)
            arguments = bundleOf(
                    "title" to checkoutPriceDetailGroup?.title,
                    "url" to link
            )
        }
        // showNow commits at once on childFragmentManager, which nests the web sheet under this
        // dialog.
        sheet.showNow(fm, "BaseWebViewBottomSheet")
    }

}
