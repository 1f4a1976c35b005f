/*
 * Adds a new address during checkout, sharing the activity's CheckOutViewModel with the other
 * checkout screens. The city and area spinners are filled from its immutableData. save() checks
 * the fields and asks the view model to post the address. When the view model's finishAddAddress
 * turns true, the screen leaves, after setting "backFromAdd" in the previous screen's saved state.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.databinding.FragmentCheckoutAddAddressBinding
import com.dradadex.projectx.model.PostUserAddressModel
import com.dradadex.projectx.utils.RegularExpressionCheck
import com.dradadex.projectx.utils.toast

/**
 * Adds a saved address from the address list: name, phone, city and area (from the immutable data) and
 * street. Saving posts it with the ADD action; when the server has it, the list screen is told through
 * its saved state ("backFromAdd") and shown again.
 */
class CheckoutAddAddressFragment :
    BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentCheckoutAddAddressBinding>() {

    /**
     * The activity owns this instance, so data loaded earlier in checkout is available here, and
     * the result flag set by postUserAddress reaches this screen.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()

    val binding: FragmentCheckoutAddAddressBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCheckoutAddAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootActivity?.setActionBarTitle(getString(R.string.checkout_add_address_title))
        // immutableData is read once, when the view is made. If it is still null the spinners stay
        // empty, so save() stops at the area check.
        val immutableData = fViewModel.immutableData.value
        binding.spCity.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, immutableData?.getCities().orEmpty())
        binding.spCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Picking a city rebuilds the area adapter for that position, so the area choice
            // resets to the new city's first area.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.spArea.adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_dropdown_item, immutableData?.getAreas(position).orEmpty()
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.btnSave.setOnClickListener { save() }
        // Only a true value leads away; null or false keeps the screen open.
        fViewModel.finishAddAddress.observe(viewLifecycleOwner) { done ->
            if (done != true) return@observe
            findNavController().previousBackStackEntry?.savedStateHandle?.set("backFromAdd", true)
            findNavController().navigateUp()
        }
    }

    private fun save() {
        val name = binding.etName.text?.toString()?.trim().orEmpty()
        val phone = binding.etPhone.text?.toString()?.trim().orEmpty()
        val address = binding.etAddress.text?.toString()?.trim().orEmpty()
        // The selections are mapped back through areaList and its districts. With nothing selected
        // the position is -1, which getOrNull turns into null.
        val city = fViewModel.immutableData.value?.areaList?.getOrNull(binding.spCity.selectedItemPosition)
        val area = city?.districts?.getOrNull(binding.spArea.selectedItemPosition)
        // The checks run in order and stop at the first failure with a toast: name, then phone,
        // then city and area, then street. Only when all pass is the address posted, with null as
        // its first field and the ADD action.
        when {
            !RegularExpressionCheck.checkName(name) -> toast("姓名為必填，請使用中文並在 30 個字內")
            !RegularExpressionCheck.checkPhone(phone) -> toast("請檢查你的電話")
            city == null || area == null -> toast("請選擇區域")
            address.isBlank() -> toast("請填寫地址")
            else -> fViewModel.postUserAddress(
                PostUserAddressModel(null, name, phone, city.id, area.id, address),
                UserAddressAction.ADD
            )
        }
    }
}
