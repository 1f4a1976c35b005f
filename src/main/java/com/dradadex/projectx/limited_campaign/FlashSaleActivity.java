/*
 * Hosts a navigation graph for a flash-sale screen in an edge-to-edge window. onCreate inflates
 * the layout, makes the status bar transparent with content drawn beneath it, logs the tab and
 * display identifiers from the launching Intent, then installs the nav_flash_sale graph starting
 * at flashSaleFragment. When a returning activity reports result code 665, the activity finds the
 * FlashSaleFragment held by the nav host and forwards the event to it.
 */
package com.dradadex.projectx.limited_campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.dradadex.projectx.R;
import com.dradadex.projectx.base.BaseActivity;
import com.dradadex.projectx.base.BaseViewModel;
import com.dradadex.projectx.utils.XLog;

import java.util.List;

/**
 * 限時活動 Activity
 */
public final class FlashSaleActivity extends BaseActivity<BaseViewModel> {
    public static final int $stable = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_sale);
        requestFullWindow();

        // The extras read here use the same keys as FlashSaleFragmentArgs; any that are missing
        // print as null.
        XLog.Companion.i(
                "LimitCampaignActivity",
                "onCreateView TAB_TYPE: " +
                        getIntent().getStringExtra("tab_type") + ", TAB_DISPLAY_ID: " +
                        getIntent().getStringExtra("tab_display_id") + ", COMMODITY_DISPLAY_ID: " +
                        getIntent().getStringExtra("display_id")
        );

        // Must follow setContentView, which puts nav_host_fragment into the fragment manager for
        // the lookup.
        setNavStartDestination();
    }

    @Override
    public BaseViewModel getAViewModel() {
        // Scoped to this activity, so repeated calls return the same BaseViewModel instance while
        // the activity lives.
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    private void requestFullWindow() {
        // 由 window 繪製 system bar 背景

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The transparent colour lets content laid out behind the status bar show through it.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        /**
         * 使顯示的畫面內容為全螢幕(view.SYSTEM_UI_FLAG...) + status bar 的背景透明
         */
        int flag =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The bar stays visible; only the layout extends beneath it, so views must handle the top
        // inset themselves.
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }

    private void setNavStartDestination() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Any fragment other than a NavHostFragment, or none at all, causes every later step to be
        // skipped.
        NavHostFragment navHostFragment = (fragment instanceof NavHostFragment) ? (NavHostFragment) fragment : null;

        NavController navController = null;
        if (navHostFragment != null) navController = navHostFragment.getNavController();

        NavGraph navGraph = null;
        if (navController != null) {
            NavInflater navInflater = navController.getNavInflater();
            if (navInflater != null)
                navGraph = navInflater.inflate(R.navigation.nav_flash_sale);
        }

        // The graph is installed only when every lookup above succeeded; otherwise nothing is
        // changed.
        if (navGraph != null) {
            navGraph.setStartDestination(R.id.flashSaleFragment);
            navController.setGraph(navGraph);
        }
    }


    /**
     * 取得目前 navigation 的 FlashSaleFragment 實體
     */
    public final FlashSaleFragment getFlashSaleFragment() {
        // Returns the first FlashSaleFragment among the nav host's child fragments, or null when
        // the host or that fragment is absent.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavHostFragment navHostFragment = (fragment instanceof NavHostFragment) ? (NavHostFragment) fragment : null;
        if (navHostFragment != null) {
            FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();

            if (childFragmentManager != null) {
                List<Fragment> fragments = childFragmentManager.getFragments();
                if (fragments != null)
                    for (Fragment each : fragments)
                        if (each instanceof FlashSaleFragment)
                            return (FlashSaleFragment) each;
            }
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 665: 登入後返回的 result code
        if (resultCode == 665) {
            // Only resultCode is checked, not requestCode; the forward is skipped when no
            // FlashSaleFragment is currently hosted.
            FlashSaleFragment flashSaleFragment = getFlashSaleFragment();
            if (flashSaleFragment != null)
                flashSaleFragment.setRemindDbAfterLogin();
        }
    }
}
