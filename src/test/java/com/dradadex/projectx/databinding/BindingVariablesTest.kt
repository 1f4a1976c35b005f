package com.dradadex.projectx.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.dradadex.projectx.BR
import com.dradadex.projectx.R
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
        assertFalse(binding.setVariable(BR.isFromBuy123, true)) // not a variable of this layout
        binding.setVariable(BR.sectionText, "Delivery")
        binding.sectionIcon = icon
        binding.executePendingBindings()

        assertEquals("Delivery", binding.tvSectionTitle.text.toString())
        assertNotNull(binding.ivSectionIcon.drawable)
    }
}
