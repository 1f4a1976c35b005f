/*
 * Shows a swipeable tutorial whose pages come from TutorialPagerAdapter, with one bottom button
 * that moves the ViewPager forward one page at a time. Each page selection resets the button's
 * label and click handler. From page 3 the button goes to the permission page on Android 13+, or
 * otherwise opens MainActivityNew directly. On Android 13+ the activity also serves as the
 * adapter's PermissionRequester, and the permission result, granted or not, ends the tutorial the
 * same way.
 */
package kuo.android.app.page.notificationcenter

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.dradadex.projectx.tracking.DisplayScaleTrackingManager
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.setVisibleOrGone
import app.databinding.TabPagerBinding
import kuo.android.app.base.MyBaseAppCompatActivity
import kuo.android.app.page.main.MainActivityNew
import kuo.android.app.page.notificationcenter.TutorialPagerAdapter.PermissionRequester
import com.dradadex.projectx.R

class NotificationCenterTutorialActivity : MyBaseAppCompatActivity(), PermissionRequester {

    private lateinit var binding: TabPagerBinding
    /**
     * Stays null below Android 13, so requestPermission then does nothing through the safe call.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private val tag = NotificationCenterTutorialActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_center_tutorial)

        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // the launcher is created in onCreate rather than when the permission page is shown.
        if (Utils.isAboveOrEqualAndroid13()) {
            registerPermissionLauncher()
        }
        val adapter = TutorialPagerAdapter(this, lifecycleScope, this)
        binding.container.adapter = adapter
        binding.channelsTab.setupWithViewPager(binding.container)
        // onPageSelected does not fire for the initial page 0, so the first page's texts and
        // button handler are set up here by hand.
        binding.tvOne.text = "選購後修改選項更便利了！"
        binding.tvTwo.visibility = View.INVISIBLE
        binding.main.text = "下一頁"
        binding.main.setOnClickListener(::advanceToPageOne)
        binding.container.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Visibility is reset on every selection so that leaving the permission page,
                // where these views may be hidden, shows them again.
                binding.tvTwo.setVisibleOrGone(true)
                binding.channelsTab.setVisibleOrGone(true)
                binding.main.setVisibleOrGone(true)
                val nextText = "下一頁"
                when (position) {
                    0 -> {
                        binding.main.text = nextText
                        binding.main.setOnClickListener(::goToPageOne)
                    }

                    1 -> {
                        binding.main.text = nextText
                        binding.main.setOnClickListener(::goToPageTwo)
                    }

                    2 -> {
                        binding.main.text = nextText
                        binding.main.setOnClickListener(::goToPageThree)
                    }

                    3 -> {
                        // On Android 13+ page 3 is followed by the permission page, so the label
                        // stays the same; otherwise the button ends the tutorial here.
                        binding.main.text = if (Utils.isAboveOrEqualAndroid13()) nextText else "開始購物"
                        binding.main.setOnClickListener(::goToPermissionOrMain)
                    }

                    // The permission page has its own click handling, so the tutorial controls are hidden there
                    adapter.count - 1 -> {
                        // Reached only on Android 13+, where count is 5 and position 4 lands here;
                        // below 13, count - 1 is 3, which the branch above already matches.
                        binding.tvTwo.setVisibleOrGone(!Utils.isAboveOrEqualAndroid13())
                        binding.channelsTab.setVisibleOrGone(!Utils.isAboveOrEqualAndroid13())
                        binding.main.setVisibleOrGone(!Utils.isAboveOrEqualAndroid13())
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Called from the permission page's click listener in the adapter.
     */
    override fun requestPermission() {
        permissionLauncher?.launch(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun advanceToPageOne(view: View) {
        binding.container.currentItem = 1
    }

    private fun goToPageOne(view: View) {
        binding.container.currentItem = 1
    }

    private fun goToPageTwo(view: View) {
        binding.container.currentItem = 2
    }

    private fun goToPageThree(view: View) {
        binding.container.currentItem = 3
    }

    /**
     * On Android 13+ count is 5, so index 4 is the permission page; below 13 there is no page 4
     * and the tutorial ends instead.
     */
    private fun goToPermissionOrMain(view: View) {
        if (Utils.isAboveOrEqualAndroid13()) {
            binding.container.currentItem = 4
        } else {
            openMainAndFinish()
        }
    }

    private fun openMainAndFinish() {
        // setClass retargets the activity's own launching intent, so any extras it carried are
        // passed on to MainActivityNew.
        startActivity(intent.setClass(this, MainActivityNew::class.java))
        // An enter animation of 0 means the new screen appears without its own transition.
        overridePendingTransition(0, R.anim.exit_transition)
        DisplayScaleTrackingManager.sendIsDisplayScale(this.resources)
        // finish comes after startActivity, so the tutorial leaves the back stack only once the
        // main screen has been launched.
        finish()
    }

    private fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            XLog.e(tag, "notification permission isGranted : $isGranted")
            // Both outcomes lead to the main screen; the grant result is only logged.
            openMainAndFinish()
        }
    }
}
