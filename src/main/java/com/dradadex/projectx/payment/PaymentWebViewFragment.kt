/*
 * Hosts a WebView for the payment flow and decides what happens to each URL it is asked to show.
 * URLs come from three sources: the fragment arguments, the deep link in the shared view model, or
 * links the WebView itself intercepts. All of them are pushed into one LiveData, whose observer
 * routes each one to DeeplinkHandler, to an in-app browser deep link, or to loadUrl with an extra
 * request header. Reaching the order-success path sets a flag, changes the back text, sends
 * tracking and may show a rating prompt. The flag then makes Back go home instead of navigating
 * up.
 */
package com.dradadex.projectx.payment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dradadex.projectx.R
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.BaseViewModel
import com.dradadex.projectx.checkout.CheckOutActivity
import com.dradadex.projectx.databinding.FragmentPaymentWebviewBinding
import com.dradadex.projectx.tracking.SuccessPageTrackingManager
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.PersistentDbRepository
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PaymentWebViewFragment :
    BaseFragment<BaseActivity<BaseViewModel>, PaymentViewModel, FragmentPaymentWebviewBinding>() {

    /**
     * Argument keys read in onCreateView, plus path markers that are matched as substrings against
     * URLs in the observer and in sendTrackingOnOrderSuccess.
     */
    companion object {
        const val CONST_URL_FOR_WEBVIEW = "url"
        const val CONST_URL_METHOD_FOR_WEBVIEW = "url_method"    // webview / external_browser / deeplink
        const val CONST_URL_METHOD_TYPE_WEBVIEW = "webview"
        const val CONST_URL_METHOD_TYPE_EXTERNAL_BROWSER = "external_browser"
        const val CONST_URL_METHOD_TYPE_DEEPLINK = "deeplink"

        const val CONST_CHECKOUT_URI_PATH = "/checkout/"
        const val CONST_ORDER_SUCCESS_URI_PATH = "/order/success/"
    }

    /**
     * Scoped to the host activity through activityViewModels, so the deepLinkLiveData observed
     * here is the activity's instance.
     */
    override val fViewModel: PaymentViewModel by activityViewModels()
    /**
     * Both stay null until onCreateView reads the arguments; if either is null or empty,
     * onActivityCreated waits for a deep link instead.
     */
    private var urlFromCheckoutPage: String? = null
    private var urlMethodFromCheckoutPage: String? = null
    /**
     * Set to true once an order-success URL passes through the observer and never cleared in this
     * class; the back callback reads it.
     */
    private var isPaymentSuccess = false    // 是否已結帳成功
    private var webSettings: WebSettings? = null

    // 這裡用來接收 1.WebView shouldOverrideUrlLoading callback 的 URL，2.DeepLink 解析出來的 URL
    data class WebviewUrlAction(val url: String, val isByOverrideUrlLoading: Boolean)

    /**
     * Single funnel for every URL the fragment acts on; the observer only logs the
     * isByOverrideUrlLoading flag.
     */
    private var paymentWebViewUrlLiveData = MutableLiveData<WebviewUrlAction>()
    /**
     * Sent with every loadUrl call in the observer; onCreateView adds its one entry.
     */
    private val requestHeader: LinkedHashMap<String, String> = LinkedHashMap()

    val TAG = PaymentWebViewFragment::class.java.simpleName

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding: FragmentPaymentWebviewBinding
        get() = _binding!! as FragmentPaymentWebviewBinding

    /**
     * True only when the host contains either site marker and the path is null, blank or "/"; e.g.
     * host "m.storesite.x" with no path gives true, while path "/cart" gives false.
     */
    private fun checkWebviewIsMainPage(url: String): Boolean {
        val uri = Uri.parse(url)
        XLog.d("checkWebviewIsStoresiteMainPage", "uri.host=${uri.host}, uri.path=${uri.path}")
        if (uri.host?.contains("mallsite") == true || uri.host?.contains("storesite") == true) {
            if (uri.path.isNullOrBlank() || uri.path == "/") {
                return true
            }
        }
        return false
    }

    /**
     * Exact path comparison, so "/cart/" or "/cart/list" does not match; the query string is not
     * part of the path.
     */
    private fun checkIsCartUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri.host?.contains("mallsite") == true || uri.host?.contains("storesite") == true) {
            if (uri.path == "/cart") {
                return true
            }
        }
        return false
    }

    /**
     * Returns the first &-separated piece containing "key=", with that text removed, else an empty
     * string; e.g. fragment "a=1&ref=home" with key "ref" gives "home".
     */
    private fun getUriFragmentByKey(uriFragment: String, key: String): String {
        if (uriFragment.isNotEmpty()) {
            for (param in uriFragment.split("&")) {
                if (param.isNotEmpty() && param.contains("$key=")) {
                    return param.replace("$key=", "")
                }
            }
        }
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Runs before any URL is loaded; loading only starts once onActivityCreated feeds the
        // LiveData.
        RetrofitManager.syncCookies(requireContext())

        arguments?.let { bundle ->
            urlMethodFromCheckoutPage = bundle.get(CONST_URL_METHOD_FOR_WEBVIEW)?.toString()
            urlFromCheckoutPage = bundle.get(CONST_URL_FOR_WEBVIEW)?.toString()
        }

        _binding = FragmentPaymentWebviewBinding.inflate(inflater, container, false)
        binding.viewModel = fViewModel
        binding.lifecycleOwner = this

        requestHeader["kuo-app"] = "android"

        initView()

        // Inflated with attachToParent false; the caller attaches the returned view.
        return binding.root.rootView
    }

    private fun initView() {
        if (activity is CheckOutActivity) {
            val checkOutActivity = activity as CheckOutActivity
        } else if (activity is ExternalSuccessActivity) {
            (activity as ExternalSuccessActivity).setActionBarTitle(getString(R.string.order_success_title))
        }

        // Both overloads return true, so the WebView never follows a link by itself: each one goes
        // through the LiveData observer, which either hands it off or calls loadUrl itself.
        binding.paymentWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, overrideUrl: String?): Boolean {
                overrideUrl?.let {
                    XLog.d("onWebViewResponse", "0 shouldOverrideUrlLoading: overrideUrl=$overrideUrl ,urlFromCheckoutPage=$urlFromCheckoutPage")
                    paymentWebViewUrlLiveData.value = WebviewUrlAction(overrideUrl, true)
                }
                return true
            }

            // Overload taking a WebResourceRequest; a request without a URL is ignored but still
            // reported as handled.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                request.url?.let { uri ->
                    val overrideUrl = uri.toString()
                    XLog.d("onWebViewResponse", "1 shouldOverrideUrlLoading: overrideUrl=$overrideUrl ,urlFromCheckoutPage=$urlFromCheckoutPage")
                    paymentWebViewUrlLiveData.value = WebviewUrlAction(overrideUrl, true)
                }
                return true
            }
        }

        // Kept in a field, but every setting below is also applied through
        // binding.paymentWebView.settings directly.
        webSettings = binding.paymentWebView.settings
        webSettings?.userAgentString = ProjectXInitializedManager.userAgent
        binding.paymentWebView.settings.javaScriptEnabled = true
        binding.paymentWebView.settings.pluginState = WebSettings.PluginState.ON
        binding.paymentWebView.settings.useWideViewPort = true
        binding.paymentWebView.settings.loadWithOverviewMode = true
        binding.paymentWebView.settings.builtInZoomControls = true
        binding.paymentWebView.settings.setSupportZoom(true)
        binding.paymentWebView.settings.displayZoomControls = false
        binding.paymentWebView.settings.defaultZoom = WebSettings.ZoomDensity.FAR

        binding.paymentWebView.settings.domStorageEnabled = true
        binding.paymentWebView.settings.databaseEnabled = true
        binding.paymentWebView.settings.javaScriptCanOpenWindowsAutomatically = true
    }

    // 是否要交由 DeeplinkHandler 處理此 url
    private fun needIntercept(url: String): Boolean {
        return (
            url.startsWith(Utils.getDeeplinkPrefix(requireContext())) ||
            url.contains("/product/info") ||
            url.contains("/event/dailyhot") ||
            url.contains("/orders") ||
            url.contains("/site/sku") ||
            url.contains("special/") ||
            url.contains("/site/campaigns") ||
            url.contains("/site/category") ||
            url.contains("/search") ||
            checkWebviewIsMainPage(url) || checkIsCartUrl(url))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        XLog.w("onWebViewResponse", "onActivityCreated getDeepLink , 0 urlFromCheckoutPage=$urlFromCheckoutPage ,urlMethodFromCheckoutPage=${urlMethodFromCheckoutPage}")

        // Without both arguments the URL must come from a deep link whose tail, after the prefix
        // plus "payment/success/", is a URL-encoded page address.
        if (urlMethodFromCheckoutPage.isNullOrEmpty() || urlFromCheckoutPage.isNullOrEmpty()) {
            fViewModel.deepLinkLiveData.observe(viewLifecycleOwner, { deepLink ->
                deepLink?.let { url ->
                    val encodeUrl = url.substringAfter(Utils.getDeeplinkPrefix(requireContext()) + "payment/success/")
                    XLog.d("onWebViewResponse", "getDeepLink , 2 encodeUrl=${encodeUrl}")
                    try {
                        val decodeURL = URLDecoder.decode(encodeUrl, "UTF-8")
                        XLog.d("onWebViewResponse", "getDeepLink , 3 decodeURL=${decodeURL}")
                        paymentWebViewUrlLiveData.value = WebviewUrlAction(decodeURL, false)
                    } catch (e: Exception) {
                        XLog.e("onWebViewResponse", "getDeepLink , 4 e=${e}")
                    }
                }
            })
        } else {
            XLog.d("onWebViewResponse", "getDeepLink , 5 urlMethodFromCheckoutPage=${urlMethodFromCheckoutPage}")
            // Set before the observer below attaches; LiveData hands this current value to the
            // observer once the view lifecycle becomes active.
            paymentWebViewUrlLiveData.value = WebviewUrlAction(urlFromCheckoutPage!!, false)
        }

        paymentWebViewUrlLiveData.observe(viewLifecycleOwner, { webViewUrl ->
            webViewUrl?.let { action ->
                XLog.i("onWebViewResponse", "paymentWebViewUrlLiveData: ,isPaymentSuccess=${isPaymentSuccess} ,action.isOverrideLoading=${action.isByOverrideUrlLoading} ,action.url=${action.url}")
                // Skipped while the fragment has no context, which drops that URL.
                context?.let { context ->
                    val uriFragment = Uri.parse(action.url).fragment
                    val refParam = uriFragment?.let {
                        getUriFragmentByKey(it, "ref")
                    } ?: ""

                    // The intercept test runs first, so a URL matching both it and the success or
                    // checkout paths goes to DeeplinkHandler and never loads here.
                    if (needIntercept(action.url)) {
                        XLog.d("onWebViewResponse", "paymentWebViewUrlLiveData: 1 ,action.url=${action.url}, ref=$refParam")
                        DeeplinkHandler.goHandleDeeplink(context, action.url, refParam)
                    } else if (action.url.startsWith("https://www.spgateway.com/info/site_description/")) {
                        // An encoding failure leaves the let block, so nothing opens for that URL.
                        val encodeUrl = try {
                            URLEncoder.encode(action.url, "UTF-8")
                        } catch (e: Exception) {
                            XLog.e("onWebViewResponse", "paymentWebViewUrlLiveData: ,e=${e.message}")
                            return@let
                        }
                        XLog.w("onWebViewResponse", "paymentWebViewUrlLiveData: 0 ,encodeUrl=${encodeUrl}")
                        if (encodeUrl.isNotEmpty()) {
                            // The two branches build different deep-link shapes around the same
                            // encoded URL: a path segment in one, a url query parameter in the
                            // other.
                            val urlForInAppBrowser = if (ProjectXInitializedManager.isFromBuy123()) {
                                Utils.getDeeplinkPrefix(requireContext()) + "site/url/$encodeUrl"
                            } else {
                                Utils.getDeeplinkPrefix(requireContext()) + "web/link/?url=$encodeUrl"
                            }
                            XLog.w("onWebViewResponse", "paymentWebViewUrlLiveData: ,urlForInAppBrowser=${urlForInAppBrowser}")
                            DeeplinkHandler.goHandleDeeplink(context, urlForInAppBrowser, null)
                        }
                    } else {
                        XLog.d("onWebViewResponse", "paymentWebViewUrlLiveData: 2 ,action.url=${action.url}, ref=$refParam")

                        // The success path is matched anywhere in the URL, not only as its path.
                        if (action.url.contains(CONST_ORDER_SUCCESS_URI_PATH)) {
                            isPaymentSuccess = true
                            if (activity is CheckOutActivity) {
                                (activity as CheckOutActivity).setActionBarBackText(getString(R.string.action_bar_navigation_icon_back_to_home))
                            } else if (activity is ExternalSuccessActivity) {
                                (activity as ExternalSuccessActivity).setActionBarBackText(getString(R.string.action_bar_navigation_icon_back_to_home))
                            }
                            // Runs before the page loads; the tracking request runs separately on
                            // a coroutine.
                            sendTrackingOnOrderSuccess(action.url)

                            val isAppReviewDialogShow = PersistentDbRepository.getIsAppReviewDialogShow()    // 是否應該要顯示 App Review 的提示框
                            XLog.w("XProjCheckAppVersion", "CONST_ORDER_SUCCESS ,getIsAppReviewDialogShow=${isAppReviewDialogShow}")
                            if (isAppReviewDialogShow) {
                                AlertDialogUtil.showRatingAlertDialog(getContext(), ProjectXInitializedManager.appStoreId, ProjectXInitializedManager.SITE)
                                // Cleared right after showing, so the rating prompt appears at
                                // most once until something sets the flag again.
                                PersistentDbRepository.setIsAppReviewDialogShow(false)
                            }
                        } else if (action.url.contains(CONST_CHECKOUT_URI_PATH)) {
                            // Navigates up but still falls through to loadUrl below.
                            findNavController().navigateUp()
                        }
                        // Reached for success, checkout and all other non-intercepted URLs alike.
                        binding.paymentWebView.loadUrl(action.url, requestHeader)
                    }
                }
            }
        })
    }

    /**
     * Takes the order number from the path; e.g. "/order/success/A123" gives "A123", while any
     * later path segments stay in the result.
     */
    private fun sendTrackingOnOrderSuccess(url: String) {
        val uri = Uri.parse(url)
        val xOrderNo = uri.path?.replace(CONST_ORDER_SUCCESS_URI_PATH, "")
        XLog.w("OrderSuccessMonitor", "onActivityCreated: uri.host=${uri.host} ,uri.path=${uri.path} ,uri.query=${uri.query} ,xOrderNo=$xOrderNo")
        xOrderNo?.let {
            // async followed straight away by await runs the call in sequence on the IO
            // dispatcher; tracking fires only when the result is non-null.
            lifecycleScope.launch(Dispatchers.IO) {
                val checkoutInfoIsSuccess = async {
                    fViewModel.getOrderInfoForTracking(it)
                }
                checkoutInfoIsSuccess.await()?.let { dataInfo ->
                    XLog.e("OrderSuccessMonitor", "onActivityCreated: OrderSuccessTrackingInfo=$it")

                    // 處理 Tracking 的地方
                    SuccessPageTrackingManager.onOrderSuccess(it, dataInfo)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Enabled from creation, so it takes over Back for as long as this fragment's lifecycle
        // keeps it registered.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    XLog.w("onWebViewResponse", "PaymentWebViewFragment onAttach onBackPressedDispatcher ,isPaymentSuccess=$isPaymentSuccess")
                    // After a successful order, Back goes to home through DeeplinkHandler with a
                    // fixed label instead of returning to checkout.
                    if (isPaymentSuccess) {
                        DeeplinkHandler.backToHomeClicked("a_success_backToMain")
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }

        // Registered with this fragment as LifecycleOwner, so the dispatcher removes the callback
        // when the fragment is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                this,  // LifecycleOwner
                callback
            )
    }
}
