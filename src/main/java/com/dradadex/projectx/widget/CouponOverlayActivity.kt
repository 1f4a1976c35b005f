package com.dradadex.projectx.widget

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradadex.projectx.base.BaseActivity
import com.dradadex.projectx.databinding.ActivityCouponOverlayBinding
import com.dradadex.projectx.model.CouponOverlayModel
import com.dradadex.projectx.model.Cta
import com.dradadex.projectx.utils.DeeplinkHandler
import com.dradadex.projectx.utils.ProjectXInitializedManager
import com.dradadex.projectx.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The coupon overlay (IntentUtils.intentToCouponOverlay, extra "ref"): the coupons on offer to a
 * member or a guest, each taken with its own button; the footer takes them all or follows a link.
 */
class CouponOverlayActivity : BaseActivity<CouponOverViewModel>(), CouponOverlayClickListener {

    lateinit var binding: ActivityCouponOverlayBinding

    override val aViewModel: CouponOverViewModel
        get() = ViewModelProvider(this)[CouponOverViewModel::class.java]

    private val adapter = CouponOverlayAdapter()
    private var ref = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponOverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ref = intent.getStringExtra("ref") ?: ""

        adapter.couponOverlayClickListener = this
        binding.rvCoupon.layoutManager = LinearLayoutManager(this)
        binding.rvCoupon.adapter = adapter
        // The overlay's answer carries no deadline, so the heading shows no countdown.
        binding.countDownView.visibility = View.GONE
        binding.ivClose.setOnClickListener { finish() }
        binding.llLogin.setOnClickListener { DeeplinkHandler.openLoginPage(this, REQUEST_LOGIN, ref) }

        aViewModel.couponOverlay.observe(this) { status ->
            aViewModel.hideLoading()
            when (status) {
                is ApiStatus.Success -> showOverlay(status.data)
                is ApiStatus.Failed -> showOverlay(null)
            }
        }
        aViewModel.getCouponsResponse.observe(this) { response ->
            if (response != null) {
                response.message?.takeIf { it.isNotBlank() }?.let { toast(it) }
                loadOverlay()
            }
        }
        loadOverlay()
    }

    private fun isLogin() = ProjectXInitializedManager.xCookieManager?.isLogin == true

    private fun loadOverlay() {
        binding.llLogin.visibility = if (isLogin()) View.GONE else View.VISIBLE
        aViewModel.showLoading()
        lifecycleScope.launch(Dispatchers.IO) { aViewModel.getCouponOverlay() }
    }

    private fun showOverlay(data: CouponOverlayModel?) {
        binding.tvHeadingTitle.text = data?.title
        val coupons = data?.coupons.orEmpty()
        adapter.submitList(coupons)
        binding.ivEmptyView.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
        binding.rvCoupon.visibility = if (coupons.isEmpty()) View.GONE else View.VISIBLE

        val cta = data?.cta
        // The footer is the answer's call to action: take them all, or follow its link.
        binding.tvFooterTitle.visibility = View.GONE
        binding.tvFooterCta.text = cta?.text
        binding.tvFooterCta.visibility = if (cta == null) View.GONE else View.VISIBLE
        binding.tvFooterCta.setOnClickListener {
            when (cta?.action) {
                "get_coupon" -> if (isLogin()) {
                    aViewModel.showLoading()
                    lifecycleScope.launch(Dispatchers.IO) { aViewModel.getCoupons() }
                } else {
                    DeeplinkHandler.openLoginPage(this, REQUEST_LOGIN, ref)
                }
                "link" -> seeMore(cta.appLink, "footer")
            }
        }
    }

    override fun seeMore(link: String?, position: String) {
        DeeplinkHandler.goHandleDeeplink(this, link, "${ref}_$position")
    }

    /**
     * A guest is sent to the login page first; a member takes the coupon, and the overlay's new
     * state comes back through couponOverlay.
     */
    override fun getCoupon(cta: Cta?, position: String) {
        if (!isLogin()) {
            DeeplinkHandler.openLoginPage(this, REQUEST_LOGIN, ref)
            return
        }
        val apiParam = cta?.apiParam ?: return
        aViewModel.showLoading()
        lifecycleScope.launch(Dispatchers.IO) { aViewModel.getLoginCoupon(apiParam) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the login page: the member's overlay replaces the guest's.
        if (requestCode == REQUEST_LOGIN) loadOverlay()
    }

    companion object {
        const val REQUEST_LOGIN = 625
    }
}
