/*
 * Runs the search input page: it reads the launch extras into the view model, binds the layout,
 * and wires the search bar so that each edit updates the bar text and, after a pause, fetches
 * suggestions. Text changes go through suggestJob, a single coroutine that is cancelled and
 * replaced on every edit, so only the newest edit's request can publish data. Enter, or the
 * keyboard's search or done action, hands the trimmed text to the view model. Keywords tapped in
 * the fragment come back through onKeyWordClicked and re-enter the same text-change path. Extras
 * are read before super.onCreate, so the lazy view model is created and filled first.
 */
package com.dradadex.projectx.search

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.XprojAutoCompleteActivityBinding
import com.dradadex.projectx.tracking.SearchTrackingManager
import com.dradadex.projectx.utils.GeneralInfoManager
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onSingleClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The search input page: hosts XAutoCompleteFragment under the search bar. Typing asks the server
 * for suggestions (after a short pause); Enter searches the text. Extras: dejavu_ref, store_id and
 * is_from_merchant_search (a search inside one store keeps no history).
 */
class XAutoCompleteActivity : BaseActivity<XAutoCompleteViewModel>(), XAutoCompleteFragment.XAutoCompleteListener {
    private val tag = XAutoCompleteActivity::class.java.simpleName

    /** Made with its factory, so the fragment's activityViewModels() finds this instance. */
    override val aViewModel: XAutoCompleteViewModel by lazy {
        ViewModelProvider(this, AutoSuggestionPageViewModelFactory(PersistentDbRepository.historyRepo))[XAutoCompleteViewModel::class.java]
    }

    lateinit var binding: XprojAutoCompleteActivityBinding
    private var suggestJob: Job? = null

    companion object {
        /** Pause after the last key before suggestions are asked for. */
        const val suggest_delay_millis = 300L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only a non-null dejavu_ref replaces the view model's value. A blank store_id is dropped,
        // so an empty string never becomes a merchant id.
        intent.getStringExtra("dejavu_ref")?.let { aViewModel.dejavuRef = it }
        intent.getStringExtra("store_id")?.takeIf { it.isNotBlank() }?.let { aViewModel.setMerchantId(it) }
        // A missing flag reads as false.
        aViewModel.setIsThisSearchFrom(intent.getBooleanExtra("is_from_merchant_search", false))
        super.onCreate(savedInstanceState)

        binding = XprojAutoCompleteActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewmodel = aViewModel
        binding.projectXInitializedManager = ProjectXInitializedManager
        // The server's placeholder wins when it is non-blank; null info or a blank placeholder
        // falls back to the bundled string. It is kept on the binding so initSearchBar can reuse
        // it as the edit text hint.
        binding.searchBarHintText = GeneralInfoManager.getGeneralInfo()?.keywords?.placeHolder?.takeIf { it.isNotBlank() }
            ?: getString(R.string.xproj_search_input_page_search_it)
        setContentView(binding.root)

        // Hot keywords are sent again on each change of the general info, with null entries
        // dropped; a null info or keyword list is passed on as null.
        GeneralInfoManager.getGeneralInfoDataLiveData().observe(this) { info ->
            aViewModel.setHotKeyWordsListLiveData(info?.keywords?.hotKeywords?.filterNotNull())
        }
        initSearchBar()
        SearchTrackingManager.sendViewSearchBar(aViewModel.dejavuRef)
    }

    private fun initSearchBar() {
        val editText = binding.actionbar.searchViewEditText
        editText.hint = binding.searchBarHintText
        // Runs after every edit, including the setText calls made by the clear button and by
        // onKeyWordClicked.
        editText.doAfterTextChanged { editable ->
            val text = editable?.toString().orEmpty()
            aViewModel.setSearchBarTextLiveData(text)
            // Cancelling the previous job first means that keys typed less than 300 ms apart, such
            // as 'a', 'ab', 'abc', leave only the 'abc' job alive past its delay, so only one
            // request is sent.
            suggestJob?.cancel()
            suggestJob = lifecycleScope.launch {
                // Blank text clears the suggestion data at once, with no delay and no request.
                if (text.isBlank()) {
                    aViewModel.setAutoCompleteAndGuessYouLikeDataLiveData(null)
                    return@launch
                }
                delay(suggest_delay_millis)
                // The query is trimmed, while the bar text set above keeps its spaces.
                val data = aViewModel.getAutoCompleteData(text.trim())
                XLog.d(tag, "getAutoCompleteData, text=$text, data=$data")
                // A null result is still published, which clears old suggestions, but only
                // non-null data refills the adapter list.
                aViewModel.setAutoCompleteAndGuessYouLikeDataLiveData(data)
                data?.let { aViewModel.setAutoCompleteAdapterList(it) }
            }
        }
        // Hardware Enter counts only on key down, so one press does not fire again through its up
        // event. Returning isEnter consumes any enter-like action even when the text is blank, so
        // a blank Enter does nothing and is not passed on.
        editText.setOnEditorActionListener { v, actionId, event ->
            val isEnter = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            val text = v.text?.toString()?.trim().orEmpty()
            if (isEnter && text.isNotBlank()) {
                aViewModel.onSoftKeyboardEnterClicked(text)
            }
            isEnter
        }
        // Empty text goes through the text watcher, which clears the suggestions.
        binding.actionbar.searchViewClearIconImageView.onSingleClick(lifecycleScope) { editText.setText("") }
        binding.actionbar.searchPageBackArrowIconImageView.onSingleClick(lifecycleScope) { finish() }
        // Unlike the back arrow, the cancel text is tracked before the page closes.
        binding.actionbar.searchPageCancelTextView.onSingleClick(lifecycleScope) {
            SearchTrackingManager.sendCancelSearchBar()
            finish()
        }
    }

    /**
     * Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT asks for the
     * keyboard without forcing it.
     */
    override fun showKeyboardOnResume() {
        val editText = binding.actionbar.searchViewEditText
        editText.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A tapped keyword is put in the search bar, as if it had been typed. */
    override fun onKeyWordClicked(keywords: String) {
        // The pending job is cancelled, but setText's own change then starts a fresh suggestion
        // job for the keyword.
        suggestJob?.cancel()
        binding.actionbar.searchViewEditText.setText(keywords)
        // Puts the cursor after the keyword, for example at index 5 for 'shoes'.
        binding.actionbar.searchViewEditText.setSelection(keywords.length)
    }
}
