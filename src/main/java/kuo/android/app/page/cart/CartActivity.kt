/*
 * Builds the cart page from the view model's cartSetting. It loads the cart config on the IO
 * dispatcher, and when the setting arrives it creates one CartFragmentPx per tab. Each fragment
 * receives the tab's site plus the ref, attribution and source_sku_id extras. The title text
 * toggles the view model's isEditMode. onResume and onPause keep isActivityVisible in step with
 * the screen.
 */
package kuo.android.app.page.cart

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.MainTabsBinding
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.model.CartTab
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The cart page (DeeplinkHandler.openCartPage): one CartFragmentPx per cart tab of GET /cart/config
 * (a site's cart each), the tabs shown when there are several; "編輯/完成" in the bar toggles edit mode.
 * Extras: source_site (the tab to open), ref, attribution, source_sku_id.
 */
class CartActivity : BaseActivity<CartViewModel>() {
    override val aViewModel: CartViewModel by viewModels()
    private lateinit var binding: MainTabsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainTabsBinding.inflate(layoutInflater)
        binding.setViewModel(aViewModel)
        binding.setProjectXInitializedManager(ProjectXInitializedManager)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The title text in the action bar works as the edit-mode toggle.
        binding.actionBar.titleText.setOnClickListener { aViewModel.isEditMode.value = !aViewModel.isEditMode.value }
        aViewModel.title.value = "購物車"
        aViewModel.cartSetting.observe(this) { setting -> showTabs(setting?.tabs.orEmpty()) }
        // The config is fetched off the main thread, and the result comes back through the
        // cartSetting observer.
        lifecycleScope.launch(Dispatchers.IO) { aViewModel.getCartConfig() }
    }

    private fun showTabs(configured: List<CartTab>) {
        // The pager is built only once, so later cartSetting changes don't change the tabs.
        if (binding.cartPager.adapter != null) return
        // An empty config still gives one tab for ProjectXInitializedManager.SITE, with no title.
        val tabs = configured.ifEmpty { listOf(CartTab(null, ProjectXInitializedManager.SITE, null)) }
        binding.cartPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment = CartFragmentPx().apply {
                arguments = bundleOf(
                    "source_site" to (tabs[position].sourceSite ?: ProjectXInitializedManager.SITE),
                    "ref" to intent.getStringExtra("ref"),
                    "attribution" to intent.getStringExtra("attribution"),
                    "source_sku_id" to intent.getStringExtra("source_sku_id")
                )
            }
        }
        TabLayoutMediator(binding.tabs, binding.cartPager) { tab, position -> tab.text = tabs[position].title }.attach()
        // With a single tab the tab strip is hidden and only the pager shows.
        binding.tabs.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
        // If source_site matches the third tab, wanted is 2 and the pager jumps there without
        // animation. A result of -1 (no match) or 0 stays on the first tab, which is already
        // showing.
        val wanted = tabs.indexOfFirst { it.sourceSite == intent.getStringExtra("source_site") }
        if (wanted > 0) binding.cartPager.setCurrentItem(wanted, false)
    }

    override fun onResume() {
        super.onResume()
        aViewModel.isActivityVisible.value = true
    }

    override fun onPause() {
        aViewModel.isActivityVisible.value = false
        super.onPause()
    }
}
