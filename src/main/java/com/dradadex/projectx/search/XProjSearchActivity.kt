/*
 * Runs the search result page: it turns the launch extras into view model state, binds the layout
 * and sets up a read-only search bar. The keyword comes from keyword_for_search; if that is
 * missing or empty, it comes from the q parameter of the deeplink extra; otherwise it is an empty
 * string. Tapping the shown keyword opens XAutoCompleteActivity with this page's store id and
 * merchant flag, so a new search stays in the same scope. LiveData on the view model shows or
 * hides the bar, and a result for request 520 is passed back as the login state.
 */
package com.dradadex.projectx.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.XprojSearchActivityBinding
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setVisibleOrGone

/**
 * The search result page: hosts XProjSearchFragment under the search bar. Extras: keyword_for_search (else the
 * deeplink's q), dejavu_ref, store_id, is_from_merchant_search and deeplink (a search link whose query holds filters);
 * the fragment reads popup/number/deeplink itself through XProjSearchFragmentArgs.
 */
class XProjSearchActivity : BaseActivity<XProjSearchViewModel>() {
    private val tag = XProjSearchActivity::class.java.simpleName

    /** Made with its factory, so the fragment's activityViewModels() finds this instance. */
    override val aViewModel: XProjSearchViewModel by lazy {
        ViewModelProvider(this, XProjSearchViewModel.XProjSearchViewModelFactory(PersistentDbRepository.favourRepo))[XProjSearchViewModel::class.java]
    }

    lateinit var binding: XprojSearchActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // For example, with no keyword_for_search and a deeplink whose query has q=bag, the
        // keyword is 'bag'; a deeplink without q, or no deeplink at all, gives ''.
        val keyword = intent.getStringExtra("keyword_for_search").orEmpty()
            .ifEmpty { intent.getStringExtra("deeplink")?.let { Uri.parse(it).getQueryParameter("q") }.orEmpty() }
        aViewModel.setSearchKeywordTextLiveData(keyword)
        // store_id goes both to the store id that the search bar tap forwards and to the extras
        // map under its own key; either may be null.
        aViewModel.setStoreId(intent.getStringExtra("store_id"))
        aViewModel.setActivityExtras("store_id", intent.getStringExtra("store_id"))
        aViewModel.setIsThisSearchFrom(intent.getBooleanExtra("is_from_merchant_search", false))
        // A missing dejavu_ref becomes an empty string here, whereas the input page leaves its
        // value untouched.
        aViewModel.setDejavuRef(intent.getStringExtra("dejavu_ref").orEmpty())
        aViewModel.setSearchPageDeepLink(intent.getStringExtra("deeplink"))
        XLog.d(tag, "onCreate, keyword=$keyword, storeId=${aViewModel.getStoreId()}, extras=${intent.extras}")
        super.onCreate(savedInstanceState)

        binding = XprojSearchActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewmodel = aViewModel
        binding.projectXInitializedManager = ProjectXInitializedManager
        binding.searchBarHintText = GeneralInfoManager.getGeneralInfo()?.keywords?.placeHolder?.takeIf { it.isNotBlank() }
            ?: getString(R.string.xproj_search_input_page_search_it)
        setContentView(binding.root)

        initSearchBar(keyword)
    }

    private fun initSearchBar(keyword: String) {
        val actionbar = binding.xSearchActionbar
        // The keyword is shown as plain text, and an empty keyword shows nothing.
        actionbar.searchViewTextView.text = keyword
        // The result page shows the keyword as text; a tap goes back to typing.
        actionbar.searchViewEditText.setVisibleOrGone(false)
        // The input page gets a fixed dejavu_ref rather than the one this page received. This page
        // is not finished, so the input page's back arrow returns here.
        actionbar.searchViewTextView.onSingleClick(lifecycleScope) {
            startActivity(Intent(this, XAutoCompleteActivity::class.java).apply {
                putExtra("dejavu_ref", "a_search_searchBar")
                putExtra("store_id", aViewModel.getStoreId())
                putExtra("is_from_merchant_search", aViewModel.getMIsFromMerchantSearch())
            })
        }
        actionbar.searchPageBackArrowIconImageView.onSingleClick(lifecycleScope) { finish() }
        // Only an explicit false hides the bar; null, the LiveData value before anything is
        // posted, counts as expanded.
        aViewModel.getSearchBarExpandLiveData().observe(this) { expand ->
            actionbar.searchPageSearchViewLayout.setVisibleOrGone(expand != false)
        }
    }

    /** Back from the login page opened by a favourite tap (520): the fragment finishes the pending favourite. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 520) {
            // The login state is read for any result code, so a cancelled login reports false; a
            // null cookie manager also reads as not logged in.
            aViewModel.setIsLoginLiveData(ProjectXInitializedManager.xCookieManager?.isLogin == true)
        }
    }
}
