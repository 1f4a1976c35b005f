/*
 * Shows a list of banners as the single header row of a section in a sectioned RecyclerView, and
 * the section has no content rows. Binding the header builds a BannerImageAdapter over the banners
 * and attaches it to the Banner carousel, along with a circle indicator colored from resources.
 * Each carousel page loads its image through Glide into a BannerBitmapTarget. That target resizes
 * the whole carousel to the image's aspect ratio before showing the bitmap. Tapping a page passes
 * its appLink to DeeplinkHandler.
 */
package kuo.android.app.page.cart

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.dradadex.projectx.model.Banner as BannerModel
import com.dradadex.projectx.utils.ColorTransparentUtils
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import com.bumptech.glide.request.transition.Transition
import com.dradadex.projectx.R
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

/**
 * The banners list is fixed at construction, and each header bind reads that same list. Giving the
 * section other banners means building a new section.
 */
class CartBannerSection(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val apiCaller: CartView,
    private val banners: List<BannerModel>
) : Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.section_cart_spacing)
        .headerResourceId(R.layout.section_cart_banner)
        .build()
) {

    private val tag = CartBannerSection::class.java.simpleName

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return BannerHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return CartItemViewHolder(view)
    }

    /**
     * Each call makes a new BannerImageAdapter and a new indicator and replaces those already on
     * the carousel. Rebinding a recycled header therefore never keeps the pages from an earlier
     * bind.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val bannerHeaderViewHolder = holder as BannerHeaderViewHolder
        XLog.e(tag, "onBindHeaderViewHolder banners.size : ${banners.size}")

        // The adapter gets the carousel view itself so that its image targets can change the
        // carousel's height, not only the height of one page.
        val bannerImageAdapter = BannerImageAdapter(lifecycleScope, banners, bannerHeaderViewHolder.banner)
        bannerHeaderViewHolder.banner.setAdapter(bannerImageAdapter)
        bannerHeaderViewHolder.banner.setIndicator(CircleIndicator(bannerHeaderViewHolder.itemView.context))
        // Color.parseColor throws IllegalArgumentException if the string returned by
        // transparentColor is not a color it can parse, so that resource must hold a valid color
        // string.
        bannerHeaderViewHolder.banner.setIndicatorNormalColor(Color.parseColor(ColorTransparentUtils.transparentColor(bannerHeaderViewHolder.itemView.context.getString(R.string.bannerIndicatorNormal), 10)))
        // The selected-dot color resource depends only on isFromBuy123(); the normal dot color is
        // the same in both cases.
        val selectColor = if (ProjectXInitializedManager.isFromBuy123()) R.color.bannerIndicatorSelectedBuy123 else R.color.bannerIndicatorSelectedPcone
        bannerHeaderViewHolder.banner.setIndicatorSelectedColor(ContextCompat.getColor(bannerHeaderViewHolder.itemView.context, selectColor))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cartBannerViewHolder = holder as CartItemViewHolder
    }

    class BannerHeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {

        val banner: Banner<BannerModel, BannerImageAdapter> = headerView.findViewById(R.id.banner)
    }

    /**
     * Returning 0 means the library asks for no item rows, so this section adds just its header to
     * the list.
     */
    override fun getContentItemsTotal(): Int {
        return 0
    }

    class CartItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Pages are built from the banners passed to the BannerAdapter base class; bannersView is the
     * carousel that BannerBitmapTarget resizes.
     */
    class BannerImageAdapter(
        private val lifecycleScope: LifecycleCoroutineScope,
        banners: List<BannerModel>?,
        val bannersView: Banner<BannerModel, BannerImageAdapter>
    ) : BannerAdapter<BannerModel, BannerImageAdapter.BannerImageViewHolder>(banners) {

        class BannerImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val banner: ImageView = view.findViewById(R.id.bannerImage)

            /**
             * Stores the Glide target of the last load started for this holder so that the next
             * bind can cancel it.
             */
            var bitmapTarget: CustomTarget<Bitmap>? = null
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_cart_banner_image, parent, false)
            return BannerImageViewHolder(view)
        }

        /**
         * Bind order matters: the old request is cleared first, then the new one is started, then
         * the click handler for this banner is set.
         */
        override fun onBindView(holder: BannerImageViewHolder, data: BannerModel, position: Int, size: Int) {
            // Clearing the earlier target cancels its load, so a recycled page cannot later show
            // the bitmap of the banner it held before.
            Glide.with(holder.itemView.context).clear(holder.bitmapTarget)
            // The image is decoded at a fixed override size instead of the view size, so the
            // bitmap's own width and height set the aspect ratio that is later applied.
            holder.bitmapTarget = Glide.with(holder.itemView.context)
                .asBitmap()
                .load(data.mobile_image)
                .override(1024, 198)
                .into(BannerBitmapTarget(holder, this))

            // The click listener is set again on every bind, so a recycled page always opens the
            // appLink of the banner it now shows.
            holder.banner.setOnClickListener {
                DeeplinkHandler.goHandleDeeplink(holder.itemView.context, data.appLink, "a_cart_banner")
            }
        }

        // Resizes the banner view to the loaded image's aspect ratio before showing it
        class BannerBitmapTarget(
            private val holder: BannerImageViewHolder,
            private val adapter: BannerImageAdapter
        ) : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                showBannerImage(resource, transition)
            }

            /**
             * Each finished load writes the carousel's height, so when loads finish at different
             * times the page that finishes last sets the height for all of them.
             */
            private fun showBannerImage(loadedImage: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    XLog.e("CartBannerSection", "banner_width : ${loadedImage.width}")
                    XLog.e("CartBannerSection", "banner_height : ${loadedImage.height}")
                    // The screen width comes from the Activity's default display. If the holder's
                    // context is not an Activity, the cast throws, the catch below handles it, and
                    // no bitmap is set.
                    val metrics = DisplayMetrics()
                    (holder.itemView.context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
                    val layoutParams = adapter.bannersView.layoutParams
                    XLog.e("CartBannerSection", "height : ${(loadedImage.height.toFloat() / loadedImage.width.toFloat() * metrics.widthPixels).toInt()}")
                    // Height is the image's height over width times the screen width minus
                    // dpToPx(32). Example: a 1024×198 bitmap with 984 px left gives 198 / 1024 ×
                    // 984 = 190.26, and toInt() cuts that to 190.
                    layoutParams.height = (loadedImage.height.toFloat() / loadedImage.width.toFloat() * (metrics.widthPixels-Utils.dpToPx(32))).toInt()
                    adapter.bannersView.layoutParams = layoutParams
                    holder.banner.setImageBitmap(loadedImage)
                } catch (ex: Exception) {
                    // Any failure in resizing or display is only printed. The page keeps whatever
                    // it showed before.
                    ex.printStackTrace()
                }
            }
        }
    }
}
