/*
 * Opens a convenience-store map page in a WebView so the user can pick a pickup store, then hands
 * the chosen store back to the shared checkout view model. onViewCreated reads the HASHKEY
 * argument and builds the map URL from the delivery type the view model reports and from the build
 * environment. It then configures the WebView and attaches a MyOwnWebViewClient whose callback
 * returns a CvsStore or null. A store is written to receiveWebCvsStore before navigating up, and
 * null shows a blocking dialog. For frozen delivery the page is opened with a POST of JSON built
 * from the cart's frozen items instead of a GET.
 */
package com.dradadex.projectx.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.dradadex.projectx.R as AppResources
import com.dradadex.projectx.api.RetrofitManager
import com.dradadex.projectx.base.BaseFragment
import com.dradadex.projectx.base.OnValueCallback
import com.dradadex.projectx.databinding.FragmentCvsselectWebviewBinding
import com.dradadex.projectx.model.CheckoutFamiFrozen
import com.dradadex.projectx.model.CheckoutInfo
import com.dradadex.projectx.model.CvsStore
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.XLog
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class CvsSelectWebViewFragment : BaseFragment<CheckOutActivity, CheckOutViewModel, FragmentCvsselectWebviewBinding>() {
    /**
     * activityViewModels shares this instance with the activity, so the store written here is
     * still readable by the screen shown after navigateUp.
     */
    override val fViewModel: CheckOutViewModel by activityViewModels()
    /**
     * Stays at its previous value when none of the three delivery-type checks in onViewCreated
     * match.
     */
    private var url = ""

    /**
     * Filled from the arguments in onViewCreated; fmeFrozen reads this field, so the field must be
     * assigned before that getter runs.
     */
    private var hashkey: String = ""


    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding: FragmentCvsselectWebviewBinding
        get() = _binding!! as FragmentCvsselectWebviewBinding

    private fun setActionBar() {
        val rootActivity = rootActivity as CheckOutActivity?
        rootActivity?.setActionBarTitle("選擇門市")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentCvsselectWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs before the WebView is configured or loads anything.
        RetrofitManager.syncCookies(requireContext())
        // A missing argument leaves the key empty, so the temp values sent to the map end with a
        // bare "product-m-checkout-".
        val hashkey = arguments?.getString("HASHKEY") ?: ""
        this.hashkey = hashkey
        XLog.i("CvsSelect", "onViewCreated: HASHKEY: $hashkey")

        // The checks run in order (Fami, then Seven, then frozen) and the first match wins. In the
        // Fami branch the environment only changes the cvsname prefix: with SITE "abc" on stage it
        // becomes cvsname=m.stage.abc.com.tw. domain already ends in "/", so cvslink reads
        // "<base>/checkout/famiReturn".
        url = if(fViewModel.isCvsFme()){
            if(RetrofitManager.isDev()){
                "${getString(AppResources.string.cvs_map_fami_url)}?cvsname=m.dev.${ProjectXInitializedManager.SITE}.com.tw&cvsid=${famiCvsId}&cvslink=${domain}checkout/famiReturn&exchange=true&cvstemp=product-m-checkout-$hashkey"
            }else if (RetrofitManager.isStage()){
                "${getString(AppResources.string.cvs_map_fami_url)}?cvsname=m.stage.${ProjectXInitializedManager.SITE}.com.tw&cvsid=${famiCvsId}&cvslink=${domain}checkout/famiReturn&exchange=true&cvstemp=product-m-checkout-$hashkey"
            } else if(RetrofitManager.isProd()){
                "${getString(AppResources.string.cvs_map_fami_url)}?cvsname=m.prod.${ProjectXInitializedManager.SITE}.com.tw&cvsid=${famiCvsId}&cvslink=${domain}checkout/famiReturn&exchange=true&cvstemp=product-m-checkout-$hashkey"
            }else{
                "${getString(AppResources.string.cvs_map_fami_url)}?cvsname=m.${ProjectXInitializedManager.SITE}.com.tw&cvsid=${famiCvsId}&cvslink=${domain}checkout/famiReturn&exchange=true&cvstemp=product-m-checkout-$hashkey"
            }
        }else if(fViewModel.isCvsSeven()){
            "${getString(AppResources.string.cvs_map_seven_url)}?eshopid=$sevenEshopId&servicetype=$sevenServiceType&url=$domain/checkout/sevenReturn?site=${ProjectXInitializedManager.SITE}&tempvar=product-m-checkout-$hashkey"
        } else if (fViewModel.isFmeFrozen()){
            // Frozen delivery splits only on isTest: test builds use the test host with an m.dev.
            // prefix, and every other build uses the production host with an m. prefix.
            if(RetrofitManager.isTest()){
                "https://fmetest2.map.com.tw/ReceiveOrderInfo.aspx?cvsname=m.dev.${ProjectXInitializedManager.SITE}.com.tw&cvsid=${famiCvsId}&exchange=true&cvstemp=product-m-checkout-$hashkey"
            }else{
                "https://ecmfme.map.com.tw/ReceiveOrderInfo.aspx?cvsname=m.${ProjectXInitializedManager.SITE}.com.tw&cvsid=${famiCvsId}&exchange=true&cvstemp=product-m-checkout-$hashkey"

            }

        } else{
            url
        }
        setActionBar()


        // JavaScript is enabled for the map page; useWideViewPort plus loadWithOverviewMode lay
        // the page out at its own viewport width and zoom out to fit the screen.
        binding.content.settings.javaScriptEnabled = true
        binding.content.settings.pluginState = WebSettings.PluginState.ON
        binding.content.settings.useWideViewPort = true
        binding.content.settings.loadWithOverviewMode = true

        // 啟用縮放功能
        binding.content.settings.setSupportZoom(true)
        binding.content.settings.builtInZoomControls = true
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        binding.content.settings.displayZoomControls = false

        // 設置初始縮放級別為最小
        binding.content.settings.defaultZoom = WebSettings.ZoomDensity.FAR

        // 啟用DOM存儲以支持localStorage
        binding.content.settings.domStorageEnabled = true

        val webView = binding.content
        val myOwnWebViewClient = MyOwnWebViewClient(fViewModel)
        myOwnWebViewClient.checkoutViewModel = fViewModel

        // The client calls this with null to reject a store; the dialog text says outlying-island
        // pickup is not offered and asks for a store on Taiwan's main island.
        myOwnWebViewClient.callback = (object : OnValueCallback<CvsStore?>() {
            override fun getValue(value: CvsStore?) {
                val cvsStore = value as CvsStore?
                if(cvsStore == null){
                    AlertDialog.Builder(requireContext())
                        .setCustomTitle(null)
                        .setMessage("目前尚未開放離島地區店取配送服務，請重新選擇台灣本島取貨門市，感謝您的訂購，造成不便敬請見諒。")
                        .setPositiveButton("確定") { dialog, _ ->
                            lifecycleScope.launch {
                                Navigation.findNavController(webView).navigateUp()
                                dialog.dismiss()
                            }
                        }.create().apply {
                            // The dialog cannot be dismissed by back or an outside tap, so the OK
                            // button, which also leaves this screen, is the only way out.
                            setCanceledOnTouchOutside(false)
                            setCancelable(false)
                        }.show()
                }else{
                    fViewModel.receiveWebCvsStore.value = cvsStore
                    Navigation.findNavController(webView).navigateUp()
                }

            }
        })
        // Attached before any load starts so the first page already reports through the callback
        // above.
        binding.content.webViewClient = myOwnWebViewClient


        // An exception from building the JSON or starting the load is only printed, and
        // showLoading is then skipped.
        try {
            if(fViewModel.isFmeFrozen()){
                // The JSON text is posted as its UTF-8 bytes.
                binding.content.postUrl(url, fmeFrozen.toString().toByteArray())
            }else{
                binding.content.loadUrl(url)
            }

            fViewModel.showLoading()
            // Logging fmeFrozen calls its getter again and rebuilds the whole JSON object.
            XLog.i("CvsSelect", "onViewCreated: url: $url , fmeFrozen: $fmeFrozen", )
        }catch (e : Exception ){
            e.printStackTrace()
        }
    }

    /**
     * If applicationContext is null, the template turns the missing base into the text "null",
     * giving "null/".
     */
    private val domain: String?
        get() {
            val base = ProjectXInitializedManager.applicationContext
                ?.getString(AppResources.string.api_base_domain)
            return "$base/"
        }

    private val cvsLink
        get() = domain

    /**
     * This getter and the two after it pick between two literal codes based on isFromBuy123().
     */
    private val famiCvsId
        get() = if (ProjectXInitializedManager.isFromBuy123()) {
            "FAMI_CVS_ID"
        } else {
            "000"
        }

    private val sevenEshopId
        get() = if (ProjectXInitializedManager.isFromBuy123()) {
            "001"
        } else {
            "000"
        }


    private val sevenServiceType
        get() = if (ProjectXInitializedManager.isFromBuy123()) {
            "1"
        } else {
            "000"
        }

    /**
     * Builds one item entry per frozen cart line. Length, Wide and High are all filled from
     * checkoutFamiFrozen.length, and Qty is always 1.
     */
    private fun getFamiFrozenJsonObject(checkoutFamiFrozen: CheckoutFamiFrozen): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("ParentId", checkoutFamiFrozen.frozenParentId)
        jsonObject.put("EshopId", checkoutFamiFrozen.eshopId)
        jsonObject.put("ChanItem", checkoutFamiFrozen.id)
        jsonObject.put("EshopType", "${getString(AppResources.string.frozen_eshop_type)}")
        jsonObject.put("Length", checkoutFamiFrozen.length)
        jsonObject.put("Wide", checkoutFamiFrozen.length)
        jsonObject.put("High", checkoutFamiFrozen.length)
        jsonObject.put("Qty", 1)
        jsonObject.put("StartDate", checkoutFamiFrozen.storeStartDate)
        jsonObject.put("EndDate", checkoutFamiFrozen.storeEndDate)

        return jsonObject
    }

    /**
     * Rebuilt from current view-model data on every read. Putting a null RcvOldStoreID removes
     * that key in org.json, so the key is left out of the JSON.
     */
    private val fmeFrozen: JSONObject
        get() {
            val viewModel: CheckoutInfo? = fViewModel.checkoutInfo.value
            val jsonObject = JSONObject()

            jsonObject.put("CvsName", ".${ProjectXInitializedManager.SITE}.com.tw")
            jsonObject.put("Cvslink", "${cvsLink}checkout/famiFrozenReturn?site=${ProjectXInitializedManager.SITE}")
            jsonObject.put("CvSid", "123456")
            jsonObject.put("CvsTemp", "product-m-checkout-$hashkey")
            jsonObject.put("RcvOldStoreID", null as String?)

            jsonObject.put("Exchange", true)
            val orderObject = JSONArray()
            // A null checkoutInfo or item list leaves out "Items" entirely, and lines without
            // frozen data are skipped. Each put re-stores the same growing array, so after two
            // frozen lines Items holds both entries.
            viewModel?.checkoutItems?.forEach cart@ { checkoutItem ->
                val checkoutFamiFrozen = checkoutItem.checkoutFamiFrozen ?: return@cart
                orderObject.put(getFamiFrozenJsonObject(checkoutFamiFrozen))
                jsonObject.put("Items", orderObject)
            }

            return jsonObject
        }
}
