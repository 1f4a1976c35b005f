/*
 * Runs an order-rating popup: it loads the order's commodities through RatingViewModel and shows
 * one ViewPager page per commodity inside a Dialog, where the user can score, comment and attach
 * up to three photos. Photos pass from a permission check to a gallery or camera picker, then
 * through onActivityResult, and end as a downscaled thumbnail plus a JPEG cache file in
 * differentRatingPhotoFiles. All view lookups go through currentRatingPagerView and
 * currentRatingPagerPosition, which the pager adapter sets. After recreation, saved input waits in
 * the restore fields until the review list arrives; it is then replayed and cleared.
 */
package com.dradadex.projectx.order

import android.Manifest
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dradadex.projectx.R
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.DialogRatingContainerBinding
import com.dradadex.projectx.databinding.DialogRatingContentBinding
import com.dradadex.projectx.model.ReviewListInfo_Commodity
import com.dradadex.projectx.tracking.OrderTrackingManager
import com.dradadex.projectx.utils.AlertDialogUtil
import com.dradadex.projectx.utils.Constants
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.SharePreferenceDBPx
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.onSingleClick
import com.dradadex.projectx.utils.setPathWithPlaceholder
import com.dradadex.projectx.utils.setVisibleOrGone
import com.dradadex.projectx.utils.setVisibleOrInvisible
import com.dradadex.projectx.utils.toast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hosts the rating pager inside ratingDialog. The review list observer builds the pages, and a
 * finished review submission moves the pager to the next unrated commodity or closes the activity.
 */
class RatingPopupActivity : BaseActivity<RatingViewModel>() {
    companion object {
        val TAG: String = RatingPopupActivity::class.java.simpleName

        /**
         * Returns true when the rating popup should be skipped for this page. A null context
         * always skips. A blank stored time never skips. Otherwise the popup is skipped until ten
         * calendar days after the stored time: a time stored at day D skips through any moment
         * before D+10 and stops skipping from then on. Pages other than "main" share one
         * preference key.
         */
        fun checkOrderRatingSkip(context: Context?, page: String): Boolean {
            if (context == null) {
                return true
            }
            val preferences = SharePreferenceDBPx(context)
            val skipRatingTime: String? = if (page == "main") {
                preferences.getStringWithDefault("skip_rating_time_main", "")
            } else {
                preferences.getStringWithDefault("skip_rating_time", "")
            }
            if (skipRatingTime.isNullOrBlank()) {
                return false
            } else {
                // The stored value is read as epoch milliseconds and becomes the calendar start,
                // so the ten days are counted from that instant.
                val ratingSkipTime = Utils.parseLong(skipRatingTime)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = ratingSkipTime
                //跳過十天不跳出
                val ratingDay = 10
                calendar.add(Calendar.DATE, ratingDay)
                val ratingNext = calendar.time.time
                XLog.e(TAG, "Date().time : " + Date().time)
                XLog.e(TAG, "rating_time : " + ratingSkipTime)
                // The comparison is inclusive, so at exactly ten days the popup shows again.
                return if (Date().time >= ratingNext) {
                    XLog.d(TAG, "skip within $ratingDay days")
                    false
                } else {
                    true
                }
            }
        }
    }

    /**
     * Holds the container layout. It is set in onCreate and later becomes the dialog's content
     * view, so it must be inflated before showRatingDialog runs.
     */
    lateinit var binding: DialogRatingContainerBinding
    var ratingDialog: Dialog? = null

    /**
     * Set by RatingPagerAdapter.setPrimaryItem. It picks which inner list of
     * differentRatingPhotoFiles photo results go to, and which commodity a submission marks as
     * rated.
     */
    private var currentRatingPagerPosition = 0
    /**
     * Root view of the page currently shown. It is null until the pager sets a primary item, and
     * every findViewById here then yields null, so UI updates silently do nothing.
     */
    private var currentRatingPagerView: View? = null

    private var orderNo: String? = null
    /**
     * Target URI for a camera capture, set by setImageUri. It is the fallback source when a result
     * intent carries no data, and it survives recreation through the saved state.
     */
    private var imgUri: Uri? = null
    /**
     * True from onRestoreInstanceState until resetRestoreData runs. While it is set, picker
     * results are deferred so the review list observer can rebuild the page first.
     */
    private var isRestore = false
    /**
     * Marks that a picker result arrived during a restore. With it set,
     * handleImagePickerOrCameraResult continues past the restored photos and also places the new
     * image.
     */
    private var isRestoreForResult = false
    private var restoreIntentResult: Intent? = null
    private var restoreRatingScore: Float = 0f
    private val REQUEST_CODE_CAPTURE_IMAGE: Int = 2015
    private val REQUEST_CODE_PICK_IMAGE: Int = 2016
    /**
     * Option order matters: the option dialog treats index 0 as the gallery and index 1 as the
     * camera.
     */
    private val options = arrayListOf(" 選擇相片", " 相機拍照")
    private val REQUEST_CODE_ASK_PERMISSIONS: Int = 123
    /**
     * One inner list per commodity, created in setUpRatingDialogViews. After a live pick the inner
     * list is indexed by photo slot (0 to 2) and may hold nulls for empty or failed slots.
     * Restored files are appended in saved order instead.
     */
    val differentRatingPhotoFiles: ArrayList<ArrayList<File?>> = ArrayList()
    var page = Constants.dejavu_page_orders
    private val permissionRationaleMsg: String =
        "您的相機與照片權限尚未開啟，立刻前往應用程式設定 → 權限 → 允許「相機」及「相片」權限，享有限時評價贈生活幣回饋～"
    /**
     * Filled from the current page's files in onSaveInstanceState and read back in
     * onRestoreInstanceState. It holds file URIs for the restored photos.
     */
    private var restoreUris = ArrayList<Uri>()
    private var restoreRatingText = ""

    /**
     * Writes the bitmap as a JPEG at quality 100 to a new cache file named by the current
     * millisecond time. It returns null on any exception, and the caller stores that null in the
     * slot.
     */
    private fun convertBitmapToFile(bitmap: Bitmap): File? {
        try {
            val file = File(externalCacheDir, Date().time.toString() + ".jpg")
            file.createNewFile()

            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 /*ignored for PNG*/, outputStream)
            val bitmapData: ByteArray = outputStream.toByteArray()

            FileOutputStream(file).use { fos ->
                fos.write(bitmapData)
                fos.flush()
            }
            return file
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Wraps a plain string as a multipart/form-data body for a text field of the review request.
     */
    fun createRequestBody(requestBody: String): RequestBody {
        return requestBody.toRequestBody("multipart/form-data".toMediaType())
    }

    /**
     * Builds an array the same length as the input. A non-null file at index i becomes the part
     * "images[i]" carrying its file name; null files leave a null entry. Example: [a, null, c]
     * gives parts images[0] and images[2], with index 1 null.
     */
    fun createRequestFileBody(files: ArrayList<File?>): Array<MultipartBody.Part?> {
        val multipartTypedOutput = arrayOfNulls<MultipartBody.Part>(files.size)
        for (index in 0 until files.size) {
            val file = files[index]
            if (file != null) {
                XLog.e(TAG, "files : " + index + " = " + file.name)
                val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
                // MultipartBody.Part is used to send also the actual file name
                multipartTypedOutput[index] = MultipartBody.Part.createFormData(
                    "images[" + index + "]",
                    file.name,
                    requestFile
                )
            }
        }
        return multipartTypedOutput
    }

    /// 若傳入的值不是2的冪次，則會取與該數字接近的2的冪次方數
    private fun getPowerOfTwoForSampleRatio(ratio: Double): Int {
        val powerOfTwo = Integer.highestOneBit(floor(ratio).toInt())
        return if (powerOfTwo == 0) 1 else powerOfTwo
    }

    /**
     * The result arrives through the reviewListInfo LiveData, which initObserver must already
     * observe.
     */
    private fun getReviewListInfo() {
        lifecycleScope.launch(context = Dispatchers.Main) {
            aViewModel.getReviewListInfo(orderNo)
        }
    }

    /**
     * Decodes in two passes. The first reads only the bounds; a -1 width or height means the
     * stream is not a decodable image, so it returns null. The second decodes with a sample size
     * that keeps the longer side near 600 pixels. A null stream from openInputStream throws at
     * input!!, and the catch turns that into null.
     */
    private fun getThumbnail(uri: Uri?): Bitmap? {
        if (uri == null) {
            return null
        }

        try {
            var input: InputStream? = contentResolver.openInputStream(uri)
            val onlyBoundsOptions = BitmapFactory.Options()
            onlyBoundsOptions.inJustDecodeBounds = true
            onlyBoundsOptions.inDither = true//optional
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888//optional
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
            input!!.close()
            if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) {
                return null
            }

            val originalSize =
                if (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) onlyBoundsOptions.outHeight else onlyBoundsOptions.outWidth

            //图片大于THUMB_MAX的进行压缩
            val THUMB_MAX = 600
            // Integer division sets the ratio. A 2400x1800 image gives 2400/600 = 4, so sample
            // size 4 and about 600x450. A 1000-pixel side gives 1, so no downscaling. A 1300-pixel
            // side gives 2, so about 650.
            val ratio = (if (originalSize > THUMB_MAX) (originalSize / THUMB_MAX) else 1).toDouble()
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio)
            bitmapOptions.inDither = true//optional
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888//optional
            input = contentResolver.openInputStream(uri)
            val bitmap: Bitmap? = BitmapFactory.decodeStream(input, null, bitmapOptions)
            input!!.close()
            return bitmap
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Places a picked or captured image into the first empty photo slot of the current page and
     * records its upload file. During a restore it first redraws the saved photos. If no picker
     * result is pending, it only refreshes the slot states and clears the restore data.
     */
    private fun handleImagePickerOrCameraResult(intent: Intent?) {
        XLog.e(TAG, "handleImagePickerOrCameraResult : isRestore = $isRestore")
        val photoLayout = currentRatingPagerView?.findViewById<LinearLayout>(R.id.photoLayout)
        val photo1 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo1)
        val photo2 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo2)
        val photo3 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo3)
        val submitTxt = currentRatingPagerView?.findViewById<TextView>(R.id.submitTxt)

        //set restore ui when screen orientation changed
        if (isRestore && restoreUris.isNotEmpty()) {
            XLog.e(TAG, "restoreUris size : ${restoreUris.size}")
            for ((index, uri) in restoreUris.withIndex()) {
                if (index == 0 && photo1 != null) {
                    photo1.setImageURI(uri)
                }
                if (index == 1 && photo2 != null) {
                    photo2.setImageURI(uri)
                }
                if (index == 2 && photo3 != null) {
                    photo3.setImageURI(uri)
                }
                uri.path?.let { differentRatingPhotoFiles[currentRatingPagerPosition].add(File(it)) }
            }
        }

        if (isRestore && !isRestoreForResult) {
            setPhotoLayoutStatus()
            //reset restore state
            resetRestoreData()
            return
        }

        if (photoLayout?.visibility == View.GONE) {
            photoLayout.visibility = View.VISIBLE
        }

        // A gallery pick returns its URI in the intent. A camera capture written to EXTRA_OUTPUT
        // is read back through imgUri.
        val uri = intent?.data ?: imgUri
        val originBitmap = getThumbnail(uri)
        // Computed before any slot is filled, so it names the same slot the following chain fills.
        // It is -1 when all three slots already show an image, and then nothing is added.
        val slot = listOf(photo1, photo2, photo3).indexOfFirst { it?.drawable == null }

        if (photo1?.drawable == null) {
            if (originBitmap != null) {
                photo1?.setImageBitmap(originBitmap)
            } else {
                photo1?.setImageURI(uri)
            }
        } else if (photo2?.drawable == null) {
            if (originBitmap != null) {
                photo2?.setImageBitmap(originBitmap)
            } else {
                photo2?.setImageURI(uri)
            }
        } else if (photo3?.drawable == null) {
            if (originBitmap != null) {
                photo3?.setImageBitmap(originBitmap)
            } else {
                photo3?.setImageURI(uri)
            }
        }

        // Only a decoded thumbnail becomes an upload file, stored at its slot's index. If decoding
        // fails, the slot shows the URI directly but gets no upload file. A failed conversion
        // stores null, which createRequestFileBody leaves out.
        if (originBitmap != null && slot >= 0) {
            val slotFiles = differentRatingPhotoFiles[currentRatingPagerPosition]
            // Pads the inner list with nulls so the list index always matches the photo slot.
            // Example: an empty list with slot 2 becomes [null, null, file].
            while (slotFiles.size <= slot) slotFiles.add(null)
            slotFiles[slot] = convertBitmapToFile(
                originBitmap
            )
            XLog.e(
                TAG,
                "add(convertBitmapToFile size : ${differentRatingPhotoFiles[currentRatingPagerPosition].size}"
            )
        }

        setPhotoLayoutStatus()
        //reset restore state
        resetRestoreData()
    }

    /**
     * Wires both ViewModel results. The review list builds the pager, and on restore it replays
     * saved input afterwards so the lists in differentRatingPhotoFiles exist first. A review
     * creation result marks the commodity rated and advances the pager.
     */
    private fun initObserver() {
        aViewModel.reviewListInfo.observe(this) {
            aViewModel.hideLoading()
            XLog.e(TAG, "reviewlist info observe ,isRestore : $isRestore")
            //set dialog content pager
            setUpRatingDialogViews(it?.commodities)

            // Restoring must follow setUpRatingDialogViews, because
            // handleImagePickerOrCameraResult indexes differentRatingPhotoFiles by page.
            if (isRestore) {
                restoreRatingData()
                handleImagePickerOrCameraResult(restoreIntentResult)
            }
        }

        aViewModel.reviewCreateInfo.observe(this) {
            aViewModel.hideLoading()
            if (isFinishing || it == null) {
                return@observe
            }
            toast(it.toastNotice)
            val reviewSubmitted = aViewModel.reviewListInfo.value
            reviewSubmitted?.commodities?.get(currentRatingPagerPosition)?.isRating = true
            // The double-bang operator throws NullPointerException if the list info or its
            // commodities is null at this point.
            val commodities = reviewSubmitted?.commodities!!
            // first unrated item from the current one on, else the first unrated item before it
            val nextPosition =
                (currentRatingPagerPosition until commodities.size).firstOrNull { index -> !commodities[index].isRating }
                    ?: (0 until currentRatingPagerPosition).firstOrNull { index -> !commodities[index].isRating }
                    ?: -1
            XLog.e(TAG, "nextPosition : $nextPosition")
            if (nextPosition != -1) {
                // The submitted page's view is switched to the already-rated state by hand.
                // Because offscreenPageLimit equals the page count, the page's existing view is
                // kept rather than rebuilt from the updated isRating flag.
                val ratingLayout =
                    currentRatingPagerView?.findViewById<ConstraintLayout>(R.id.ratingLayout)
                val alreadyRatingLayout =
                    currentRatingPagerView?.findViewById<ConstraintLayout>(R.id.alreadyRatingLayout)
                val explanationTxt =
                    currentRatingPagerView?.findViewById<TextView>(R.id.explanationTxt)
                val submitTxt = currentRatingPagerView?.findViewById<TextView>(R.id.submitTxt)
                val titleTxt = currentRatingPagerView?.findViewById<TextView>(R.id.titleTxt)
                ratingLayout?.visibility = View.INVISIBLE
                alreadyRatingLayout?.visibility = View.VISIBLE
                explanationTxt?.visibility = View.GONE
                submitTxt?.text = "評下一個"
                commodities[currentRatingPagerPosition].isRating = true
                titleTxt?.text = "謝謝您的熱心評價！"
                binding.ratingPager.currentItem = nextPosition
            } else {
                finish()
            }
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row of the content query. onActivityResult uses the name
     * to reject screenshots. A null cursor throws at the double-bang operator.
     */
    private fun queryName(resolver: ContentResolver, uri: Uri): String? {
        val returnCursor = resolver.query(uri, null, null, null, null)!!
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val name = returnCursor.getString(nameIndex)
        returnCursor.close()
        return name
    }

    /**
     * Ends restore mode. Without this, later picker results would keep being deferred and the
     * saved photos would be redrawn again.
     */
    private fun resetRestoreData() {
        isRestore = false
        isRestoreForResult = false
        restoreIntentResult = null
        restoreRatingScore = 0f
        restoreRatingText = ""
        restoreUris.clear()
    }

    /**
     * Puts the saved score and comment back onto the current page's rating bar and text field.
     */
    private fun restoreRatingData() {
        XLog.e(
            TAG,
            "restoreRatingData restoreRatingScore = $restoreRatingScore , restoreRatingText = $restoreRatingText"
        )
        val ratingBar = currentRatingPagerView?.findViewById<AppCompatRatingBar>(R.id.rating_score_px)
        val writeRatingEditText = currentRatingPagerView?.findViewById<EditText>(R.id.writeRatingEditText)
        ratingBar?.rating = restoreRatingScore
        writeRatingEditText?.setText(restoreRatingText, TextView.BufferType.EDITABLE)
    }

    /**
     * Updates the three photo slots from which ones show an image. A filled slot loses its
     * background, is disabled and shows its close button. The next empty slot gets the placeholder
     * background and, in most branches, is enabled so it can open the picker. Example: photo1
     * filled and photo2 empty enables photoLayout2 only.
     */
    private fun setPhotoLayoutStatus() {
        val photo1 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo1)
        val photoLayout1 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout1)
        val close1 = currentRatingPagerView?.findViewById<ImageView>(R.id.close1)

        val photo2 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo2)
        val photoLayout2 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout2)
        val close2 = currentRatingPagerView?.findViewById<ImageView>(R.id.close2)

        val photo3 = currentRatingPagerView?.findViewById<ImageView>(R.id.photo3)
        val photoLayout3 = currentRatingPagerView?.findViewById<RelativeLayout>(R.id.photoLayout3)
        val close3 = currentRatingPagerView?.findViewById<ImageView>(R.id.close3)

        if (photo1?.drawable != null) {
            XLog.e(TAG, "photo1?.drawable == null")
            photoLayout1?.isEnabled = false
            photoLayout1?.setBackgroundColor(0)
            if (photo2?.drawable == null) {
                photoLayout2?.background =
                    ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
                photoLayout2?.isEnabled = true
            } else if (photo3?.drawable == null) {
                photoLayout3?.background =
                    ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
                photoLayout3?.isEnabled = true
            }
            close1?.bringToFront()
            close1?.visibility = View.VISIBLE
        }

        if (photo2?.drawable != null) {
            photoLayout2?.isEnabled = false
            photoLayout2?.visibility = View.VISIBLE
            photoLayout2?.setBackgroundColor(0)
            if (photo1?.drawable == null) {
                photoLayout1?.background =
                    ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
            } else if (photo3?.drawable == null) {
                photoLayout3?.background =
                    ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
                photoLayout3?.isEnabled = true
            }
            close2?.bringToFront()
            close2?.visibility = View.VISIBLE
        }

        if (photo3?.drawable != null) {
            photoLayout3?.isEnabled = false
            photoLayout3?.visibility = View.VISIBLE
            photoLayout3?.setBackgroundColor(0)
            if (photo1?.drawable == null) {
                photoLayout1?.background =
                    ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
            } else if (photo2?.drawable == null) {
                photoLayout2?.background =
                    ContextCompat.getDrawable(this, R.drawable.rating_default_picture)
            }
            close3?.bringToFront()
            close3?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the pager for the given commodities, or finishes the activity when the list is null
     * or empty. It also creates one photo-file list per commodity and wires the arrows, the
     * "n/total" counter and the page-change tracking.
     */
    private fun setUpRatingDialogViews(commodities: List<ReviewListInfo_Commodity>?) {
        if (commodities.isNullOrEmpty()) {
            finish()
            return
        }

        XLog.e(TAG, "commodities : $commodities")
        // Every page stays alive, so per-page input and each page's view survive swiping.
        binding.ratingPager.offscreenPageLimit = commodities.size
        for (index in commodities.indices) {
            val files = ArrayList<File?>()
            differentRatingPhotoFiles.add(files)
        }
        binding.ratingPager.adapter = RatingPagerAdapter(commodities)

        binding.ratingCountTxt.text = "${binding.ratingPager.currentItem + 1}/${commodities.size}待評價"

        val leftVis = false
        // The first page is shown first, so the left arrow starts hidden and the right arrow shows
        // only when there is a second page.
        val rightVis = commodities.size > 1
        binding.ratingLeftArrowImg.setVisibleOrInvisible(leftVis)
        binding.ratingRightArrowImg.setVisibleOrInvisible(rightVis)
        binding.ratingLeftArrowImg.onSingleClick(lifecycleScope) {
            binding.ratingPager.currentItem = binding.ratingPager.currentItem - 1
        }
        binding.ratingRightArrowImg.onSingleClick(lifecycleScope) {
            // Guards the upper end so the right arrow never moves past the last page.
            if (binding.ratingPager.currentItem < commodities.size - 1) {
                binding.ratingPager.currentItem = binding.ratingPager.currentItem + 1
            }
        }
        binding.ratingPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            var lastPosition: Int = 0
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                XLog.e(TAG, "onPageSelected : $position")
                if (position > 0) {
                    binding.ratingLeftArrowImg.setVisibleOrInvisible(true)
                } else {
                    binding.ratingLeftArrowImg.setVisibleOrInvisible(false)
                }

                if (commodities.size > 1 && position < commodities.size - 1) {
                    binding.ratingRightArrowImg.setVisibleOrInvisible(true)
                } else {
                    binding.ratingRightArrowImg.setVisibleOrInvisible(false)
                }

                binding.ratingCountTxt.text = "${position + 1}/${commodities.size}待評價"

                // Direction is decided against the last selected page, starting at 0. The tracking
                // call receives currentRatingPagerPosition rather than the new position.
                if (position > lastPosition) {
                    OrderTrackingManager.sendForwardRatingPopupItem(currentRatingPagerPosition)
                } else {
                    OrderTrackingManager.sendBackwardRatingPopupItem(currentRatingPagerPosition)
                }

                lastPosition = position
            }
        })
    }

    /**
     * Shows a two-item chooser. Item 0 launches a gallery chooser that combines GET_CONTENT with a
     * MediaStore PICK intent. Item 1 launches the camera with output going to a fresh URI from
     * setImageUri. Both results return to onActivityResult under their request codes.
     */
    private fun showOptionDialog() {
        val adapter = ArrayAdapter(
            this,
            R.layout.row_upload_rating_picture_option,
            R.id.option,
            options
        )
        val builder: AlertDialog =
            AlertDialog.Builder(this).setTitle(null).setCancelable(true)
                .setAdapter(adapter) { dialog: DialogInterface, position: Int ->
                    when (position) {
                        0 -> {
                            //open gallery
                            val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                            galleryIntent.type = "image/*"
                            val cameraIntent = Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            ).setType("image/*")
                            val intentArray: Array<Intent> = arrayOf(cameraIntent)
                            val chooser = Intent.createChooser(galleryIntent, "Select Image")
                            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
                            startActivityForResult(chooser, REQUEST_CODE_PICK_IMAGE)
                        }
                        1 -> {
                            val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri())
                            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // Returns without launching when no app can handle image capture.
                            // imgUri has already been replaced by then.
                            if (openCameraIntent.resolveActivity(packageManager) == null) return@setAdapter
                            startActivityForResult(openCameraIntent, REQUEST_CODE_CAPTURE_IMAGE)
                        }
                    }
                }.create()
        builder.setCanceledOnTouchOutside(true)
        builder.show()
        builder.setOnCancelListener(DialogInterface.OnCancelListener { dialog ->
            dialog.dismiss()
        })
    }

    /**
     * Creates and shows the dialog at most once at a time. It cannot be cancelled by back press or
     * outside touch, so leaving goes through finish. The container layout becomes its content
     * after show.
     */
    private fun showRatingDialog() {
        XLog.e(TAG, "showRatingDialog")
        if (ratingDialog != null && ratingDialog?.isShowing == true) {
            return
        }

        ratingDialog = Dialog(this, R.style.RatingDialogTheme).apply {
            setCanceledOnTouchOutside(false)
        }
        ratingDialog?.setCancelable(false)
        ratingDialog?.setOnCancelListener(DialogInterface.OnCancelListener {
            XLog.e(TAG, "PopDialog cancel")
        })
        ratingDialog?.setOnDismissListener(DialogInterface.OnDismissListener {
            XLog.e(TAG, "PopDialog dismiss")
        })

        if (!isFinishing) {
            ratingDialog?.show()
            ratingDialog?.setContentView(binding.root)
        }
    }

    /**
     * True only when none of the three photo slots shows an image.
     */
    fun checkRatingPhotoFilesEmpty(itemBinding: DialogRatingContentBinding): Boolean {
        return itemBinding.photo1.drawable == null && itemBinding.photo2.drawable == null && itemBinding.photo3.drawable == null
    }

    /**
     * Creates one page per commodity. setPrimaryItem publishes the shown page to the activity
     * fields that all photo, restore and submit handling read.
     */
    inner class RatingPagerAdapter(val commodities: List<ReviewListInfo_Commodity>) :
        PagerAdapter() {
        override fun getCount(): Int {
            return commodities.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return (view == obj)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as ConstraintLayout)
            XLog.e(TAG, "destroyItem position : $position")
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            XLog.e(TAG, "setPrimaryItem position : $position")
            currentRatingPagerPosition = position
            currentRatingPagerView = obj as View
        }

        /**
         * Builds one page: either the already-rated state or the rating form. It fills the
         * commodity info and wires the rating bar, photo slots, close buttons and submit and skip
         * actions. Closures capture position, which is also the page's index into
         * differentRatingPhotoFiles.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            XLog.e(TAG, "instantiateItem position : $position")
            // A mutable integer holder captured by the rating listener, so the submit action reads
            // the latest score. It stays 0 when no rating is shown or none is made.
            val score = Ref.IntRef()
            val commodity = commodities[position]
            val itemBinding = DialogRatingContentBinding.inflate(
                LayoutInflater.from(container.context), container, false
            )
            itemBinding.projectXInitializedManager = ProjectXInitializedManager
            if (commodity.isRating) {
                itemBinding.alreadyRatingLayout.visibility = View.VISIBLE
                itemBinding.ratingLayout.visibility = View.INVISIBLE
                itemBinding.explanationTxt.visibility = View.GONE
                itemBinding.titleTxt.text = "謝謝您的熱心評價！"
            } else {
                itemBinding.alreadyRatingLayout.visibility = View.GONE
                itemBinding.titleTxt.text = commodity.topWording
            }
            itemBinding.root.tag = "View$position"
            itemBinding.itemImage.setPathWithPlaceholder(
                commodity.image,
                R.drawable.ic_item_placeholder,
                this@RatingPopupActivity
            )
            itemBinding.itemDescriptionTxt.text = commodity.name
            if (commodity.deadline.isNullOrEmpty() && commodity.deadlineNotice.isNullOrEmpty()) {
                itemBinding.deadlineLayout.visibility = View.GONE
            } else {
                itemBinding.deadLineTxt.text = commodity.deadline
                itemBinding.deadlineNoticeTxt.text = " ${commodity.deadlineNotice ?: ""}"
            }

            itemBinding.ratingScoreLayout.setVisibleOrGone(commodity.showRating == true)
            if (commodity.showRating == true) {
                itemBinding.ratingScorePx
            } else {
                null
            }?.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                score.element = rating.toInt()
            }

            itemBinding.writeRatingEditText.setVisibleOrGone(commodity.showComment == true)
            itemBinding.ratingPictureLayout.setVisibleOrGone(commodity.showImages == true)
            itemBinding.photoLayout1.onSingleClick(lifecycleScope) {
                setPhotoClickListener(itemBinding)
            }
            // Slots 2 and 3 start disabled, so only slot 1 opens the picker until
            // setPhotoLayoutStatus enables the next slot.
            itemBinding.photoLayout2.isEnabled = false
            itemBinding.photoLayout2.onSingleClick(lifecycleScope) {
                setPhotoClickListener(itemBinding)
            }
            itemBinding.photoLayout3.isEnabled = false
            itemBinding.photoLayout3.onSingleClick(lifecycleScope) {
                setPhotoClickListener(itemBinding)
            }

            val transparencyColor =
                ContextCompat.getColor(this@RatingPopupActivity, R.color.color_gray_f9f)
            // Each close button clears the file at its own slot's index, but only if the list is
            // that long. The list is indexed by slot.
            itemBinding.close1.onSingleClick(lifecycleScope) {
                itemBinding.photo1.setImageDrawable(null)
                itemBinding.close1.visibility = View.GONE
                itemBinding.photoLayout1.setBackgroundColor(transparencyColor)
                itemBinding.photoLayout1.isEnabled = true
                differentRatingPhotoFiles.getOrNull(position)?.let { files ->
                    if (files.size > 0) files[0] = null
                }
            }
            itemBinding.close2.onSingleClick(lifecycleScope) {
                itemBinding.photo2.setImageDrawable(null)
                itemBinding.close2.visibility = View.GONE
                itemBinding.photoLayout2.setBackgroundColor(transparencyColor)
                itemBinding.photoLayout2.isEnabled = true
                differentRatingPhotoFiles.getOrNull(position)?.let { files ->
                    if (files.size > 1) files[1] = null
                }
            }
            itemBinding.close3.onSingleClick(lifecycleScope) {
                itemBinding.photo3.setImageDrawable(null)
                itemBinding.close3.visibility = View.GONE
                itemBinding.photoLayout3.background =
                    ContextCompat.getDrawable(this@RatingPopupActivity, R.drawable.rating_default_picture)
                itemBinding.photoLayout3.isEnabled = true
                differentRatingPhotoFiles.getOrNull(position)?.let { files ->
                    if (files.size > 2) files[2] = null
                }
            }

            itemBinding.explanationTxt.text =
                "• 評價與照片送出後將公開顯示且無法再修改。 \n• 如非商品實拍照或有版權問題，照片將被移除。"

            itemBinding.submitTxt.text = if (commodity.isRating) "評下一個" else "送出"
            itemBinding.submitTxt.onSingleClick(lifecycleScope) {
                // isRating is read when clicked, so a page marked rated after submission switches
                // to moving forward.
                if (commodity.isRating) {
                    navigateToNextRate(position, commodities)
                } else {
                    lifecycleScope.launch {
                        PostRatingReview(this@RatingPopupActivity, position, itemBinding, commodity, score)
                    }
                }
            }

            itemBinding.rateNextTimeTxt.onSingleClick(lifecycleScope) {
                finish()
            }

            container.addView(itemBinding.root)
            return itemBinding.root
        }

        /**
         * Starts the permission flow only while at least one of the three slots is empty. The
         * Android version decides which permission set is checked.
         */
        fun setPhotoClickListener(
            itemBinding: DialogRatingContentBinding
        ) {
            if (itemBinding.photo1.drawable == null || itemBinding.photo2.drawable == null || itemBinding.photo3.drawable == null) {
                if (Utils.isAboveOrEqualAndroid13()) {
                    requestPermissionAboveAndroid13()
                } else {
                    requestPermissionBelowAndroid13()
                }
            }
        }
    }

    /**
     * On Android 13 and later only the camera permission is checked. Granted opens the option
     * dialog. Otherwise either the rationale dialog is shown or the permission is requested under
     * REQUEST_CODE_ASK_PERMISSIONS.
     */
    fun requestPermissionAboveAndroid13() {
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val shouldShowCameraRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)

        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowCameraRationale) {
                AlertDialogUtil.showPermissionRationaleDialog(
                    this, null, permissionRationaleMsg
                )
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CODE_ASK_PERMISSIONS)
            }
        } else {
            showOptionDialog()
        }
    }

    /**
     * Below Android Q, read and write storage are also required. From Q on they are treated as
     * granted and never asked for. Example: on API 28 with only camera granted, all three
     * permissions are requested unless a rationale is due.
     */
    fun requestPermissionBelowAndroid13() {
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val shouldShowCameraRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        val hasWriteExternalPermission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            PackageManager.PERMISSION_GRANTED
        }
        val hasReadExternalPermission: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            PackageManager.PERMISSION_GRANTED
        }
        val hasExternalPermissions =
            hasWriteExternalPermission == PackageManager.PERMISSION_GRANTED && hasReadExternalPermission == PackageManager.PERMISSION_GRANTED
        val shouldShowRationale: Boolean
        shouldShowRationale = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            false
        }

        if (hasExternalPermissions && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            showOptionDialog()
        } else {
            if (shouldShowRationale || shouldShowCameraRationale) {
                AlertDialogUtil.showPermissionRationaleDialog(
                    this, null, permissionRationaleMsg
                )
            } else {
                var permissions = arrayOf<String>(Manifest.permission.CAMERA)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }
                requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS)
            }
        }
    }

    /**
     * Creates DCIM/Camera if needed and returns a FileProvider URI for a timestamp-named JPEG
     * there. The authority is the package name plus ".fileprovider". The file itself is left for
     * the camera app to write. The URI is also kept in imgUri for the result.
     */
    fun setImageUri(): Uri? {
        val sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val cameraDir = File(sdcard, "Camera")
        if (!cameraDir.exists()) {
            cameraDir.mkdirs()
        }
        val tempFile = File(cameraDir.path, Date().time.toString() + ".jpg")
        imgUri = FileProvider.getUriForFile(
            this,
            packageName + ".fileprovider",
            tempFile
        )
        return imgUri
    }

    fun setImageUriBelowN(): Uri? {
        val sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val cameraDir = File(sdcard, "Camera")
        if (!cameraDir.exists()) {
            cameraDir.mkdirs()
        }
        imgUri = Uri.fromFile(File(cameraDir.path, Date().time.toString() + ".jpg"))
        return imgUri
    }

    /**
     * The provider returns the same RatingViewModel instance for this activity on every access, so
     * repeated use of the getter shares state.
     */
    override val aViewModel: RatingViewModel get() = ViewModelProvider(this)[RatingViewModel::class.java]

    /**
     * Dismisses the dialog first, so its window does not outlive the activity.
     */
    override fun finish() {
        XLog.d(TAG, "finish")
        ratingDialog?.dismiss()
        super.finish()
    }

    /**
     * Handles only successful picker and camera results. Other request codes go to super. Failed
     * or cancelled results are ignored. Files whose display name contains "screenshot" in any case
     * are rejected with a message. During a restore the result is stored for the review list
     * observer to apply.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
        XLog.e(
            TAG,
            "onActivityResult : requestCode = $requestCode , resultCode = $resultCode , result = $result"
        )
        if (resultCode == RESULT_OK) {
            if (!(requestCode == REQUEST_CODE_CAPTURE_IMAGE || requestCode == REQUEST_CODE_PICK_IMAGE)) {
                super.onActivityResult(requestCode, resultCode, result)
                return
            }

            // Falls back to imgUri for camera captures that return no data, and stops when neither
            // is available.
            val uri = result?.data ?: imgUri ?: return
            //PX端僅供商品實拍就好
            val filename = queryName(contentResolver, uri)
            if (filename?.lowercase()?.contains("screenshot") == true) {
                AlertDialog.Builder(this).setMessage("請上傳商品實拍照片哦！")
                    .setPositiveButton("確認") { dialog: DialogInterface?, which: Int ->
                        dialog?.dismiss()
                    }.show()
                return
            }

            // After recreation this result can arrive before the review list has rebuilt the
            // pages, so it is held instead of applied to a page that may not exist yet.
            if (isRestore) {
                isRestoreForResult = true
                restoreIntentResult = result
                return
            }
            handleImagePickerOrCameraResult(result)
        }
    }

    /**
     * The no-title feature must be requested before super.onCreate and content setup. The
     * observers are registered before the list request so its result is not missed. The dialog is
     * shown right away and filled once the list arrives.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setTheme(R.style.RatingPopupActivityTheme)
        orderNo = intent?.getStringExtra("order_no")
        page = intent?.getStringExtra("page") ?: Constants.dejavu_page_orders
        if (intent?.hasExtra("ref") == true) {
            OrderTrackingManager.sendViewRatingPop(intent?.getStringExtra("ref") ?: "")
        }
        binding = DialogRatingContainerBinding.inflate(layoutInflater)
        binding.viewmodel = aViewModel
        binding.lifecycleOwner = this
        binding.projectXInitializedManager = ProjectXInitializedManager
        initObserver()
        getReviewListInfo()

        showRatingDialog()
    }

    override fun onDestroy() {
        XLog.d(TAG, "onDestroy")
        ratingDialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        XLog.d(TAG, "onPause")
    }

    /**
     * Enters restore mode and reads back exactly the keys written in onSaveInstanceState. A
     * missing score reads as 0f, and missing text or URIs become empty values.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        XLog.e(TAG, "onRestoreInstanceState")
        isRestore = true
        // The typed getParcelable overloads exist only from API 33, so older versions use the
        // deprecated form.
        val restoreImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelable("imgUri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") // for supporting Android 12 below
            savedInstanceState.getParcelable<Parcelable>("imgUri") as? Uri
        }
        imgUri = restoreImageUri
        //restore files
        val restoreUrisExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            savedInstanceState.getParcelableArrayList("restoreUris", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") // for supporting Android 12 below
            savedInstanceState.getParcelableArrayList<Uri>("restoreUris")
        }
        restoreUris = restoreUrisExtra ?: ArrayList()

        restoreRatingText = savedInstanceState.getString("ratingText") ?: ""
        restoreRatingScore = savedInstanceState.getFloat("ratingScore")
    }

    override fun onResume() {
        super.onResume()
        XLog.d(TAG, "onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        restoreUris.clear()
        //save files
        (differentRatingPhotoFiles.getOrNull(currentRatingPagerPosition) ?: return).forEach {
            it?.let { file -> Uri.fromFile(file) }?.let { uri -> restoreUris.add(uri) }
        }
        XLog.e(TAG, "onSaveInstanceState : restoreUris size = ${restoreUris.size}")
        val ratingBar = currentRatingPagerView?.findViewById<AppCompatRatingBar>(R.id.rating_score_px)
        val writeRatingEditText =
            currentRatingPagerView?.findViewById<EditText>(R.id.writeRatingEditText)
        // With no text field found this saves the string "null", because toString on a null
        // receiver returns "null".
        outState.putString("ratingText", writeRatingEditText?.text.toString())
        outState.putFloat("ratingScore", ratingBar?.rating ?: 0f)
        outState.putParcelable("imgUri", imgUri)
        outState.putParcelableArrayList("restoreUris", restoreUris)
    }

    override fun onStop() {
        super.onStop()
        XLog.d(TAG, "onStop")
    }

    /**
     * Moves the pager to the first unrated commodity from position on, wrapping to the start.
     * Example with three items and position 1: if 1 and 2 are rated and 0 is not, it moves to 0.
     * If all are rated the pager stays put.
     */
    fun navigateToNextRate(position: Int, commodities: List<ReviewListInfo_Commodity>) {
        val nextPosition = ((position until commodities.size).firstOrNull { !commodities[it].isRating }) ?: run {
                ((0 until position).firstOrNull { !commodities[it].isRating }) ?: -1
            }
        if (nextPosition != -1) {
            binding.ratingPager.currentItem = nextPosition
        }
    }
}
