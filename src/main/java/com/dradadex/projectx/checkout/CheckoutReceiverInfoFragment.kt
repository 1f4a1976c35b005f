/*
 * Collects the store-pickup receiver's name and phone and the pickup store, and on confirm writes
 * them into the activity-scoped CheckOutViewModel. showStores builds the list for the chain picked
 * by isCvsSeven or isCvsFme: the store already chosen, then any store just picked on the map page,
 * then the member's saved stores, deduplicated by cvsspot. Tapping add keeps the typed name and
 * phone in receivePersonalInfo before opening the map. The map's pick arrives once through
 * receiveWebCvsStore and is kept in newSevenStore, newFamiStore or newFamiFrozenStore. confirm
 * checks the inputs and the ticked row in order, then writes the selection and navigates up.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.FragmentCheckoutCvsReceiverInfoBinding
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.toast

/**
 * The store-pickup receiver (CheckoutReceiverClickListener): name and phone, and the pickup store, chosen among the
 * member's stores of the chain or on the chain's store map (CvsSelectWebViewFragment, which hands the store back
 * through receiveWebCvsStore). Confirming sets the chain's chosen store and the receiver the checkout page shows.
 */
class CheckoutReceiverInfoFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentCheckoutCvsReceiverInfoBinding>() {

    /**
     * Obtained from the activity, so values written here outlive this fragment and are still there
     * after navigateUp returns to the previous page.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()

    /**
     * Valid only after onCreateView has set _binding; reading it before then, or once _binding is
     * cleared, throws on the !! operator.
     */
    val binding: FragmentCheckoutCvsReceiverInfoBinding
        get() = _binding!!

    /**
     * Its checkboxPosition is the index of the ticked row; showStores and the row callback below
     * are the only places here that set it.
     */
    private val storeAdapter = CheckoutCvsStoreAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCheckoutCvsReceiverInfoBinding.inflate(inflater, container, false)
        binding.viewModel = fViewModel
        binding.projectXInitializedManager = ProjectXInitializedManager
        // Lets the layout's bindings to LiveData in viewModel update for as long as the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootActivity?.setActionBarTitle(getString(R.string.checkout_receiver_title))
        binding.rvCvsCodHistory.layoutManager = LinearLayoutManager(context)
        binding.rvCvsCodHistory.adapter = storeAdapter
        // A row tap reports its position, which becomes checkboxPosition; the row ticked before is
        // redrawn so its tick clears. For example, tapping row 2 while row 0 was ticked sets 2 and
        // refreshes row 0.
        storeAdapter.callback = object : OnValueCallback<Int>() {
            override fun getValue(value: Int) {
                val last = storeAdapter.checkboxPosition
                storeAdapter.checkboxPosition = value
                storeAdapter.notifyItemChanged(last)
            }
        }
        // Ticking copies the buyer's name and phone into the inputs; unticking leaves whatever is
        // typed. Without buyer info, the inputs get null text.
        binding.sameCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.receiverNameInput.setText(fViewModel.buyerPersonalInfo.value?.name)
                binding.receiverPhoneInput.setText(fViewModel.buyerPersonalInfo.value?.phone)
            }
        }
        binding.cvsCodAddBtn.setOnClickListener {
            // The page shows receivePersonalInfo's name and phone: what was typed is still there when the map closes.
            fViewModel.receivePersonalInfo.value = fViewModel.receivePersonalInfo.value?.copy(
                name = binding.receiverNameInput.text?.toString(), phone = binding.receiverPhoneInput.text?.toString()
            )
            // The map page receives this fragment's hashKey argument, or the view model's hashKey
            // when the argument is absent, under the key HASHKEY.
            findNavController().navigate(
                R.id.action_checkoutReceiverInfoFragment_to_cvsSelectWebViewFragment,
                bundleOf("HASHKEY" to (arguments?.getString("hashKey") ?: fViewModel.hashKey))
            )
        }
        binding.okBtn.setOnClickListener { confirm() }
        // Ticks the store the checkout already uses; when there is none, showStores falls back to
        // row 0.
        showStores(chosenStore())
        // The store chosen on the map comes back once, when the map page has closed.
        fViewModel.receiveWebCvsStore.observe(viewLifecycleOwner) { store ->
            store ?: return@observe
            // A returned store is filed by its own fields, not by the active chain. A non-null
            // checkoutFamiFrozen wins first, then the cvsType literal checked here, and anything
            // else goes to newFamiStore.
            when {
                store.checkoutFamiFrozen != null -> fViewModel.newFamiFrozenStore = store
                store.cvsType == "7-11" -> fViewModel.newSevenStore = store
                else -> fViewModel.newFamiStore = store
            }
            // Clearing the value consumes it. Otherwise LiveData would hand the same store to the
            // observer again when the view is recreated, and it would be filed a second time.
            fViewModel.receiveWebCvsStore.value = null
            // The store just picked is the one ticked.
            showStores(store)
        }
    }

    /**
     * The store the checkout uses for the active chain. It falls to the frozen chain's store when
     * neither isCvsSeven nor isCvsFme holds, and it is null before any confirm.
     */
    private fun chosenStore(): CvsStore? = when {
        fViewModel.isCvsSeven() -> fViewModel.selectSevenStore
        fViewModel.isCvsFme() -> fViewModel.selectFamiStore
        else -> fViewModel.selectFamiFrozenStore
    }

    /** The chain's stores: the chosen one, one just picked on the map, then the member's saved ones; [checked] ticked. */
    private fun showStores(checked: CvsStore?) {
        // The frozen chain lists no saved stores. distinctBy keeps the first store for each
        // cvsspot, so a chosen store that is also saved appears once, at the top.
        val stores = when {
            fViewModel.isCvsSeven() -> listOfNotNull(chosenStore(), fViewModel.newSevenStore) +
                fViewModel.userInfo.value?.sevenStores.orEmpty()
            fViewModel.isCvsFme() -> listOfNotNull(chosenStore(), fViewModel.newFamiStore) +
                fViewModel.userInfo.value?.famiStores.orEmpty()
            else -> listOfNotNull(chosenStore(), fViewModel.newFamiFrozenStore)
        }.distinctBy { it.cvsspot }
        storeAdapter.cvsStoreList = stores
        // indexOfFirst gives -1 when no row matches checked, and coerceAtLeast turns that into row
        // 0. With an empty list the position is also 0, which confirm's getOrNull turns into no
        // store.
        storeAdapter.checkboxPosition = stores.indexOfFirst { it.cvsspot == checked?.cvsspot }.coerceAtLeast(0)
        // The heading shows the other-store text when there are stores. Otherwise it shows a
        // default address per chain, and the frozen chain uses the same text as isCvsFme.
        binding.checkoutCvsCodText.text = getString(
            when {
                stores.isNotEmpty() -> R.string.checkout_cvs_other_store
                fViewModel.isCvsSeven() -> R.string.default_cvs_7_11_address
                else -> R.string.default_cvs_fami_address
            }
        )
    }

    /**
     * Checks run in order and stop at the first failure with a single toast; the view model is
     * written only when every check passes.
     */
    private fun confirm() {
        val name = binding.receiverNameInput.text?.toString()?.trim().orEmpty()
        val phone = binding.receiverPhoneInput.text?.toString()?.trim().orEmpty()
        // Null when the list is empty or checkboxPosition lies outside it.
        val store = storeAdapter.cvsStoreList.getOrNull(storeAdapter.checkboxPosition)
        when {
            // The isCvsSeven chain must first pass the stricter checkNameForCvsCod711; the general
            // checkName still runs once it does.
            fViewModel.isCvsSeven() && !RegularExpressionCheck.checkNameForCvsCod711(name) ->
                toast("收件人姓名為必填，請使用中文並在 5 個字內")
            !RegularExpressionCheck.checkName(name) -> toast("收件人姓名為必填，請使用中文並在 30 個字內")
            !RegularExpressionCheck.checkPhone(phone) -> toast("請檢查你的電話")
            store == null -> toast("請選擇取貨門市")
            else -> {
                // the store's map, as the checkout names it for a saved store (CheckOutViewModel.getFinalCvsStore)
                when {
                    // apply sets cvsspotPartner on the list's own store object before storing it,
                    // so the adapter's entry carries the change too.
                    fViewModel.isCvsSeven() -> fViewModel.selectSevenStore = store.apply { cvsspotPartner = "7-11" }
                    fViewModel.isCvsFme() -> fViewModel.selectFamiStore = store.apply { cvsspotPartner = "fami" }
                    else -> fViewModel.selectFamiFrozenStore = store
                }
                // selectCvsReceiverInfo keeps only the name and phone; receivePersonalInfo below
                // also carries the store, its address in two fields, and the chain's drawable.
                fViewModel.selectCvsReceiverInfo = UserInfoDataBindData(name, phone)
                // Shown as the checkout page shows a chosen store (CheckoutFragment.updateReceiverInfo).
                fViewModel.receivePersonalInfo.value = UserInfoDataBindData(
                    name, phone, store.storeaddr, store.storeaddr, "", "", 0,
                    ContextCompat.getDrawable(requireContext(), fViewModel.getThemeCvsDrawable()), null, store
                )
                fViewModel.setReceiverInfoColor(requireContext())
                // The previous page then reads the selections written just above.
                findNavController().navigateUp()
            }
        }
    }
}
