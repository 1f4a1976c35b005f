/*
 * Supplies the pages of the notification-center tutorial ViewPager: four image pages loaded with
 * Glide and, on Android 13+, a fifth page that asks for the notification permission. Each page
 * view is added to the container and also returned as the page's key object, so isViewFromObject
 * and destroyItem work on the view itself. Clicks on the permission page go through
 * NextClickListener to the PermissionRequester passed in, which the hosting activity implements.
 */
package kuo.android.app.page.notificationcenter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.dradadex.projectx.utils.OnSingleClickListener
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.Utils
import app.databinding.ShopCartBottomBaseBinding
import kotlinx.coroutines.CoroutineScope
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dradadex.projectx.R

class TutorialPagerAdapter(
    private var context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    val listener: TutorialPagerAdapter.PermissionRequester?
) : PagerAdapter() {

    companion object {
        private val TAG = TutorialPagerAdapter::class.java.simpleName
    }

    private var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Positions 0 to 3 map to these image pages; the extra permission page, when present, sits at
     * index 4 and is never looked up here.
     */
    private val images = arrayOf(
        R.drawable.notification_center_tutorial_1,
        R.drawable.notification_center_tutorial_2,
        R.drawable.notification_center_tutorial_3,
        R.drawable.notification_center_tutorial_4
    )


    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    // On Android 13+ an extra last page asks for the notification permission
    override fun getCount(): Int {
        return if (Utils.isAboveOrEqualAndroid13()) images.size + 1 else images.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        // With count 5 on Android 13+, only position 4 takes this branch; every other position
        // falls through to an image page.
        if (Utils.isAboveOrEqualAndroid13() && position == count - 1) {
            val allowAnimationBinding =
                ShopCartBottomBaseBinding.inflate(inflater, container, false)
            allowAnimationBinding.setIsFromBuy123(ProjectXInitializedManager.isFromBuy123())
            val animationDrawable =
                allowAnimationBinding.includedBinding.allowAnimationImg.drawable
            // Only an AnimationDrawable can be started; any other drawable is shown as is.
            if (animationDrawable is AnimationDrawable) {
                animationDrawable.start()
            }
            allowAnimationBinding.root.setOnClickListener(
                NextClickListener(
                    lifecycleScope,
                    this
                )
            )
            view = allowAnimationBinding.root
        }else{
            view = inflater.inflate(R.layout.notification_center_tutorial_item, container, false)
            val imageView = view.findViewById<ImageView>(R.id.tutorial_image)
            // DiskCacheStrategy.NONE keeps these local drawables out of Glide's disk cache.
            Glide.with(view.context).load(images[position])
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView)
        }
        // ViewPager expects instantiateItem to attach its own page, and destroyItem later removes
        // this same view.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view == item
    }

    /**
     * Forwards a permission-page click to the adapter's listener; the lifecycle scope goes to
     * OnSingleClickListener, which calls onSingleClick.
     */
    class NextClickListener(
        lifecycleScope: CoroutineScope,
        private val adapter: TutorialPagerAdapter
    ): OnSingleClickListener(lifecycleScope) {
        override fun onSingleClick(view: View) {
            adapter.listener?.requestPermission()
        }
    }

    /**
     * Implemented by the hosting activity to launch the notification permission request.
     */
    interface PermissionRequester {
        fun requestPermission()
    }
}
