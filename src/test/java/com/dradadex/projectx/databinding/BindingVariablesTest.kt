/*
 * Checks that two generated data bindings push their variables into views only when
 * executePendingBindings runs. The section title takes its text and icon, and the checkout payment
 * view shows its fee row only when the selected payment method carries an extra fee. Each test
 * inflates its binding detached from a throwaway FrameLayout parent, sets the variables, then
 * forces a binding pass before it reads the views.
 */
package com.dradadex.projectx.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.dradadex.projectx.BR
import com.dradadex.projectx.R
import com.dradadex.projectx.checkout.CheckOutViewModel
import com.dradadex.projectx.model.PaymentMethod
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Setting a data-binding variable changes the bound view on the next binding pass. */
@RunWith(RobolectricTestRunner::class)
class BindingVariablesTest {
    /**
     * Layouts inflate through this themed context, so the theme attributes they reference resolve.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_DayNight_NoActionBar
    )

    @Test
    fun sectionTitleShowsItsTextAndIcon() {
        val binding = ViewCheckoutSectionTitleBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        binding.executePendingBindings()
        assertEquals("", binding.tvSectionTitle.text.toString())
        assertNull(binding.ivSectionIcon.drawable)

        val icon = context.getDrawable(R.drawable.ic_delivery)
        // setVariable returns false for a BR id that the layout does not declare, so only the two
        // declared variables reach the views.
        assertFalse(binding.setVariable(BR.isFromBuy123, true)) // not a variable of this layout
        binding.setVariable(BR.sectionText, "Delivery")
        binding.sectionIcon = icon
        binding.executePendingBindings()

        assertEquals("Delivery", binding.tvSectionTitle.text.toString())
        assertNotNull(binding.ivSectionIcon.drawable)
    }

    @Test
    fun checkoutFeeRowShowsOnlyAMachinePaymentsFee() {
        val binding = ViewCheckoutPaymentBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val viewModel = CheckOutViewModel()
        // A convenience-store machine payment without an extra fee: no fee row.
        viewModel.selectPaymentMethod.value = Gson().fromJson("""{"method":"cvs_fami"}""", PaymentMethod::class.java)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.groupFee.visibility)

        viewModel.selectPaymentMethod.value = Gson().fromJson("""{"method":"cvs_fami","extra_fee":20}""", PaymentMethod::class.java)
        // invalidateAll marks every binding expression dirty, so the next pass re-reads the view
        // model's new payment method instead of relying on change notifications.
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.groupFee.visibility)
        // The fee text is extra_fee with a dollar sign in front: an extra_fee of 20 shows as $20.
        assertEquals("$20", binding.tvFeePrice.text.toString())
    }
}
