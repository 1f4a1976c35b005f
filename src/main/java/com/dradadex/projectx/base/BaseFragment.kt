/*
 * Generic base for fragments hosted by a BaseActivity that connects a view model's LiveData
 * streams to UI reactions: toasts, alert dialogs, a loading dialog, page-event callbacks and an
 * incentive bottom sheet. All observers are registered in onCreateView against the view lifecycle.
 * Page-event data moves in a chain: loadPageEventData sets isLoadInitPageData, that observer
 * requests the initialization page, its result requests the gray bar, and both results go to the
 * stored listener. Teardown dismisses the loading dialog, clears the binding when the view is
 * destroyed, and resets loading and drops the host reference on detach.
 */
package com.dradadex.projectx.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dradadex.projectx.R
import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.longToast
import com.dradadex.projectx.utils.toast
import com.dradadex.projectx.widget.IncentivePopupBottomSheetDialog
import com.dradadex.projectx.widget.PageEventView
import com.dradadex.projectx.widget.SiteLoadingAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFragment<T : BaseActivity<*>, VM : BaseViewModel, VB : ViewBinding> : Fragment() {
    abstract val fViewModel: VM
    lateinit var mContext: Context
    var _binding: VB? = null
    var rootActivity: T? = null
    /**
     * Read once when the fragment is constructed; it selects the spinner tint in alertDialog.
     */
    var isFromBuy123 = ProjectXInitializedManager.isFromBuy123()
    /**
     * Built on first access and reads mContext, so it can only be used after onAttach.
     */
    private val alertDialog by lazy {
        val view = LayoutInflater.from(context).inflate(
            R.layout.progress, null
        )
        view.findViewById<ProgressBar>(R.id.progress).apply {
            // Tints the indeterminate spinner with SRC_ATOP: orange when isFromBuy123 is true, red
            // otherwise.
            indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    mContext,
                    if (isFromBuy123) R.color.color_orange_f6b else R.color.color_red_f7422f
                ), BlendModeCompat.SRC_ATOP
            )
        }
        AlertDialog.Builder(mContext, R.style.LoadingProgress).setView(view)
            .setCancelable(false).create()
    }
    var pageEventViewListener: PageEventView.PageEventViewListener? = null
    /**
     * Built on first access through requireContext(), so that first access must happen while the
     * fragment is attached.
     */
    internal val siteLoadingDialog by lazy {
        SiteLoadingAlertDialog(requireContext(), R.style.selectorDialog)
    }

    val isLogin: Boolean
        get() = ProjectXInitializedManager.xCookieManager?.isLogin ?: false

    private fun addLoadingObserver() {
        // A true value shows the site loading dialog and a false value hides it only if it is
        // showing; both are dispatched to the main thread through lifecycleScope.
        fViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoadingNow ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (isLoadingNow) {
                    if (!isDetached) {
                        siteLoadingDialog.show()
                    }
                } else {
                    if (siteLoadingDialog.isShowing) {
                        siteLoadingDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun loadInitializationPageData(scope: CoroutineScope) {
        fViewModel.getInitializationPage()
    }

    /**
     * A null type falls back to "active_point" and a null page to an empty string, while ref and
     * refKey pass through unchanged; the result comes back through incentivePopupInfo.
     */
    fun getIncentivePopupInfo(type: String?, page: String?, ref: String?, refKey: String?) {
        fViewModel.getIncentivePopup(type ?: "active_point", page ?: "", ref, refKey)
    }

    fun loadPageEventData(listener: PageEventView.PageEventViewListener) {
        // postValue delivers later on the main thread, so when called from the main thread the
        // listener is already set before the observer fires.
        fViewModel.isLoadInitPageData.postValue(true)
        pageEventViewListener = listener
    }


    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // as? yields null when the host is not a BaseActivity, and that result is then cast to T
        // unchecked, which is why the warning is suppressed.
        var baseActivity: BaseActivity<*>? = null
        try {
            baseActivity = activity as? BaseActivity<*>
        } catch (e: Exception) {
            // no host activity available
        }
        rootActivity = baseActivity as T?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fViewModel.toastLiveData.observe(viewLifecycleOwner) {
            // Messages longer than 18 characters get a long toast: a 20-character message shows
            // long, a 10-character one shows short.
            if (it.length > 18) longToast(it) else toast(it)
        }
        fViewModel.alertMessage.observe(viewLifecycleOwner) {
            AlertDialog.Builder(mContext).setTitle(null).setMessage(it).setPositiveButton("確定") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
        }
        addLoadingObserver()
        fViewModel.isLoadInitPageData.observe(viewLifecycleOwner) {
            // Only true starts the load; false is ignored.
            if (it) loadInitializationPageData(lifecycleScope)
        }
        fViewModel.initializationPageLiveData.observe(viewLifecycleOwner) {
            // Login state is read at the moment the initialization page arrives.
            fViewModel.getGrayBar(isLogin)
            pageEventViewListener?.getInitPage(it)
        }
        fViewModel.grayBarLiveData.observe(viewLifecycleOwner) {
            pageEventViewListener?.getGrayBar(it)
        }
        fViewModel.incentivePopupInfo.observe(viewLifecycleOwner) { info ->
            XLog.d("getIncentivePopupInfo", "onCreateView: it.show=${info.show}")
            // Any value other than true, including null, suppresses the popup.
            if (info.show != true) return@observe
            lifecycleScope.launch(Dispatchers.IO) {
                // Starts from the popup's own num, which is replaced by the live balance from the
                // repository for logged-in users; this runs on the IO dispatcher.
                var points: String? = info.num
                try {
                    if (isLogin) {
                        points = ApiRepository.getUserPoints().data?.points
                    }
                    XLog.d("getIncentivePopupInfo", "onCreateView: points=$points")
                    // Apart from point_header popups, the popup is skipped when the balance is
                    // zero or less after "$" is removed and the text trimmed, unless it is exactly
                    // "$---". For example, "$ 0" becomes 0 and is skipped, while "$120" becomes
                    // 120 and is shown.
                    if (info.type != "point_header" && points != "$---" && Utils.parseInt(points?.replace("$", "")?.trim() ?: "") <= 0) return@launch
                    withContext(Dispatchers.Main) {
                        val dialog = IncentivePopupBottomSheetDialog()
                        dialog.arguments = bundleOf("incentiveInfo" to info, "points" to points, "type" to info.type, "page" to info.page, "ref" to info.ref)
                        // showNow commits synchronously, which is why this runs on the main
                        // dispatcher.
                        dialog.showNow((context as AppCompatActivity).supportFragmentManager, "incentive")
                    }
                } catch (e: Exception) {
                    // A failure in the points request or the dialog display is printed, and no
                    // popup is shown.
                    e.printStackTrace()
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Prevents the loading dialog from outliving the view.
        if (siteLoadingDialog.isShowing) {
            siteLoadingDialog.dismiss()
        }
        _binding = null
    }


    override fun onDetach() {
        super.onDetach()
        // Resets the view model's loading state and releases the host activity reference.
        fViewModel.hideLoading()
        rootActivity = null
    }

}
