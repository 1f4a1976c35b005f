/*
 * Hosts the gallery's navigation graph and fills the shared XGalleryViewModel from the launching
 * intent. On a fresh start, onCreate picks the start destination from the XGalleryType extra, then
 * copies the matching parcelable payload into the view model. When the view model was retained,
 * the graph is set again only if the nav host has lost its destination. XGalleryFragment reads the
 * same view model instance, and a login result is forwarded to it as live data.
 */
package com.dradadex.projectx.gallery

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.XprojGalleryContainerActivityBinding
import com.dradadex.projectx.model.XGalleryDataReviewUnboxImage
import com.dradadex.projectx.model.XGalleryDataXImageViewer
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.XLog

class XGalleryContainerActivity : BaseActivity<XGalleryViewModel>() {
    /**
     * ViewModelProvider(this) caches the view model in the activity's store, so every read returns
     * one instance, the same one XGalleryFragment gets through activityViewModels().
     */
    override val aViewModel: XGalleryViewModel
        get() = ViewModelProvider(this).get(XGalleryViewModel::class.java)

    lateinit var binding: XprojGalleryContainerActivityBinding

    companion object{
        /**
         * The payload's class must match the gallery type: XGalleryDataXImageViewer for
         * IMAGE_GALLERY, XGalleryDataReviewUnboxImage otherwise.
         */
        const val const_x_gallery_data = "xgallery_data"
        const val const_x_gallery_type = "xgallery_type"
    }
    /**
     * Any value other than IMAGE_GALLERY is treated as REVIEW, both for the start destination and
     * for parsing the payload.
     */
    enum class XGalleryType{
        REVIEW,
        IMAGE_GALLERY
    }

    /**
     * Finishes without calling super, so back closes the whole gallery instead of popping the
     * navigation back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            XprojGalleryContainerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Null when the extra is missing or of another type; both cases fall back to REVIEW.
        val xGalleryType = intent.getSerializableExtra(const_x_gallery_type) as? XGalleryType
        // A configuration change keeps the view model (and the page the user is on); a new start,
        // or a restart after the process was ended, fills it from the intent.
        if (savedInstanceState == null || lastNonConfigurationInstance == null) {
            if (xGalleryType != null) {
                initXGallery(xGalleryType)
            }else{
                initXGallery(XGalleryType.REVIEW)
            }
        } else if ((supportFragmentManager.findFragmentById(R.id.nav_gallery_fragment_container) as? NavHostFragment)?.navController?.currentDestination == null) {
            // A retained view model with no current destination only gets the graph set again; the
            // view model keeps its values rather than being reloaded from the intent.
            setNavStartDestination(xGalleryType ?: XGalleryType.REVIEW)
        }

        // The status bar colour only takes effect on a window that is not translucent and draws
        // system bar backgrounds, hence these flag changes before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        XLog.d("XGalleryActivity111", "onCreate: intent.extras=${intent.extras} ,aViewModel.getClickedImageIndex=${aViewModel.clickedImageIndex}")
    }

    /**
     * 每次這頁被呼叫的時候都會進來這邊
     */
    private fun initXGallery(xGalleryType: XGalleryType) {
        setNavStartDestination(xGalleryType)
        getImageDataFromIntent(xGalleryType)
    }

    private fun getImageDataFromIntent(xGalleryType: XGalleryType) {
        // Any exception while reading or copying the payload is logged and ends the activity.
        try {

            when(xGalleryType){
                XGalleryType.IMAGE_GALLERY -> {
                    val parcelableExtra =
                        intent.getParcelableExtra<XGalleryDataXImageViewer>(const_x_gallery_data)
                    if (parcelableExtra != null) {
                        XLog.d(
                            "getImageDataFromIntent",
                            "IMAGE_GALLERY: imageData.details=" + parcelableExtra.imageData.details
                        )
                        // ArrayList(it) copies the parcel's list; a null list keeps the view
                        // model's current value.
                        parcelableExtra.imageData.details?.let {
                            aViewModel.xGalleryFragmentImageList = ArrayList(it)
                        }
                        parcelableExtra.imageData.names?.let {
                            aViewModel.xGalleryFragmentNameList = ArrayList(it)
                        }
                        // XGalleryFragment observes this position to move its pager and thumbnail
                        // strip to the opened image.
                        aViewModel.setVisiblePositionLiveData(
                            parcelableExtra.visiblePosition
                        )
                    }
                }
                else ->{
                    val parcelableExtra =
                        intent.getParcelableExtra<XGalleryDataReviewUnboxImage>(const_x_gallery_data)

                    // A missing review payload leaves the view model untouched and the activity
                    // open.
                    if (parcelableExtra != null) {
                        aViewModel.productDisplayId = parcelableExtra.commodityDisplayId
                        aViewModel.productContractId = parcelableExtra.commodityContractId
                        aViewModel.selectedFilterType = parcelableExtra.headerFilterType
                        aViewModel.setCurrentPage(parcelableExtra.currentPage)
                        aViewModel.clickedImageId = parcelableExtra.clickedImageId
                        aViewModel.totalImageCount = parcelableExtra.totalImageCount
                        aViewModel.clickedImageIndex = parcelableExtra.imageIndex
                        aViewModel.reviewInfo = parcelableExtra.reviewInfo

                        //region debug log
                        XLog.d(
                            "getImageDataFromIntent",
                            "XGalleryActivity_onCreate: currentPage=${parcelableExtra.currentPage} " +
                                    ",commodityDisplayId=${parcelableExtra.commodityDisplayId}, headerFilterType=${parcelableExtra.headerFilterType}" +
                                    " ,clickedImageId=${parcelableExtra.clickedImageId}" +
                                    " ,imageIndex=${parcelableExtra.imageIndex}"
                        )
                        //endregion

                    }

                }
            }
        }catch (e: Exception){
            XLog.e("XGalleryActivity1122", "1 getImageDataFromIntent: e=${e}")
            finish()
        }

    }

    private fun setNavStartDestination(xGalleryType: XGalleryType) {
        try {
            val initStartDestination = R.id.unboxingPhotoFragment
            val initStartHandlerDestination = R.id.xGalleryFragment

            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_gallery_fragment_container) as? NavHostFragment
            val navController = navHostFragment?.navController
            val navInflater = navController?.navInflater
            // A fresh graph is inflated on each call so its start destination can be set before
            // the controller gets it; if the container is not a NavHostFragment the chain yields
            // null and nothing changes.
            val navGraph: NavGraph? = navInflater?.inflate(R.navigation.nav_gallery)

            if (navGraph != null) {
                when(xGalleryType){
                    XGalleryType.IMAGE_GALLERY -> {
                        navGraph.setStartDestination(initStartHandlerDestination)
                    }
                    else ->{
                        navGraph.setStartDestination(initStartDestination)
                    }
                }

                // Assigning the graph makes the controller show its start destination.
                navController?.graph = navGraph
            }

        }catch (e: Exception){
            // Errors here are only logged; unlike payload errors they do not finish the activity.
            XLog.e("XGalleryActivity", "setNavStartDestination, e=${e}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e("XGalleryActivity", "requestCode=${requestCode}, resultCode=${resultCode}")
        // Login counts as successful only when resultCode equals flag_order_login, the same
        // constant used as the request code; any other result posts false.
        if (requestCode == Constants.flag_order_login) {
            XLog.d("XGalleryActivity", "onActivityResult: Constants.flag_order_login, resultCode=${resultCode}")
            aViewModel.setIsLoginLiveData(resultCode == Constants.flag_order_login)
        }
    }
}
