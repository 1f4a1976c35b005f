/*
 * Decides which page an Intent opens by comparing its fragmentType extra with localized page-name
 * strings, then fills the fragment, title, tab bar and DejavuPage properties for the match. The
 * three-argument constructor runs this resolution once, and the properties are read-only from
 * outside afterwards. The empty constructor leaves every property at its default. Apart from the
 * main page, a fragment and tab link are produced only when the IS_TAG boolean extra is true;
 * otherwise only the title and DejavuPage are set.
 */
package kuo.android.app.model

import com.dradadex.projectx.home.XMainFragment
import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.dradadex.projectx.user_dashboard.XUserDashBoardFragment

import kuo.android.app.page.newsfeed.NewsfeedFragment
import kuo.android.app.page.webview.WebviewFragment
import kuo.android.app.utils.IntentKeys

import com.dradadex.projectx.R

/**
 * IntentRouter：根據 Intent 的 fragmentType 判斷應該顯示哪一個頁面，
 * 並建立對應的 Fragment 實例、標題、TabBar 與 DejavuPage 狀態物件。
 */
class IntentRouter {

    /**
     * Page name plus a key-value map for that page; only the main branch adds a ref entry next to
     * page.
     */
    class DejavuPage(
        val dejavuPage: String,
        val dejavuMap: Map<String, String>
    )

    /**
     * The defaults mean not opened from a tab, with an empty link; a branch replaces them only
     * when it also creates a fragment.
     */
    data class TabBar(
        val isFromTab: Boolean = false,
        val tabLink: String = ""
    )

    /**
     * Stays null when fragmentType matches no branch, or when a non-main branch runs without
     * IS_TAG, so callers must handle null.
     */
    var fragment: Fragment? = null
        private set
    var title: String = ""
        private set
    var dejavuPage: DejavuPage? = null
        private set
    private var isTabSelected = false
    var tabBar = TabBar()
        private set

    constructor()

    /**
     * 根據 Intent 的 fragmentType 決定要顯示的 Fragment 與相關狀態。
     *
     * @param context      用來取得資源字串
     * @param intent       原始呼叫 Activity 傳入的 Intent
     * @param dejavuMap    若 Intent 未夾帶 "ref"，便回退使用此 Map 內的 "ref"
     */
    constructor(context: Context, intent: Intent, dejavuMap: Map<String?, String?>) {
        this.resolveIntent(context, intent, dejavuMap)
    }

    private fun resolveIntent(context: Context, intent: Intent, dejavuMap: Map<String?, String?>) {
        // Null when the extra is absent; null equals none of the resource strings, so it falls
        // through to the final branch and every property keeps its default.
        val fragType = intent.getStringExtra("fragmentType")
        // Each condition calls getString at match time, so the extra must carry the page name as
        // translated for the current locale; branches are tried top to bottom and the first equal
        // string wins.
        when (fragType) {
            context.getString(R.string.frag_name_main) -> {
                // The main page is the only branch that builds its fragment and tab bar without
                // looking at IS_TAG.
                fragment = XMainFragment()
                title = context.getString(R.string.frag_name_main)

                tabBar = TabBar(isFromTab = true, "shopapp://site/items/all")
                // Falls back from the Intent's ref extra to the map's ref entry, then to an empty
                // string; with no extra and a map holding ref to x, ref becomes x.
                val ref = intent.getStringExtra("ref")
                    ?: dejavuMap["ref"]
                    ?: ""
                dejavuPage = DejavuPage(
                    "main",
                    mapOf(
                        "page" to "main",
                        "ref" to ref
                    )
                )
            }

            context.getString(R.string.frag_name_favorite) -> {
                dejavuPage = DejavuPage(
                    "favorite",
                    mapOf("page" to "favorite")
                )

                // getBooleanExtra defaults to false, so an Intent without this flag gets only the
                // title here and keeps the default tab bar.
                if (intent.getBooleanExtra(IntentKeys.IS_TAG, false)) {
                    fragment = kuo.android.app.page.favorite.XMyFavoriteFragment()
                    title = context.getString(R.string.frag_name_favorite)
                    tabBar = TabBar(isFromTab = true, "shopapp://site/myfavorite")
                    isTabSelected = false
                } else {
                    title = context.getString(R.string.frag_name_favorite)
                }
            }

            context.getString(R.string.frag_name_coupon) -> {
                dejavuPage = DejavuPage(
                    "coupons",
                    mapOf("page" to "coupons")
                )

                if (intent.getBooleanExtra(IntentKeys.IS_TAG, false)) {
                    fragment = kuo.android.app.page.coupon.MyCouponListFragment()
                    title = context.getString(R.string.frag_name_coupon)
                    tabBar = TabBar(isFromTab = true, "shopapp://site/mycoupons")
                    isTabSelected = false
                } else {
                    title = context.getString(R.string.frag_name_coupon)
                }
            }

            context.getString(R.string.frag_name_category) -> {
                dejavuPage = DejavuPage(
                    "category",
                    mapOf("page" to "category")
                )

                if (intent.getBooleanExtra(IntentKeys.IS_TAG, false)) {
                    fragment = kuo.android.app.page.category.XHotCategoryFragment()
                    title = context.getString(R.string.frag_name_category)
                    tabBar = TabBar(isFromTab = true, "shopapp://category")
                    isTabSelected = false
                } else {
                    title = context.getString(R.string.frag_name_category)
                }
            }

            context.getString(R.string.frag_name_usercenter) -> {
                dejavuPage = DejavuPage(
                    "usercenter",
                    mapOf("page" to "usercenter")
                )

                if (intent.getBooleanExtra(IntentKeys.IS_TAG, false)) {
                    fragment = XUserDashBoardFragment().apply {
                        // The section and taskId extras are copied into the fragment's arguments
                        // unchanged; a missing extra is stored as a null value.
                        arguments = bundleOf(
                            "section" to intent.getStringExtra("section"),
                            "taskId" to intent.getStringExtra("taskId")
                        )
                    }
                    title = context.getString(R.string.frag_name_usercenter)
                    tabBar = TabBar(isFromTab = true, "shopapp://site/usercenter")
                } else {
                    title = context.getString(R.string.frag_name_usercenter)
                }
            }

            context.getString(R.string.frag_name_newsfeed) -> {
                dejavuPage = DejavuPage(
                    "newsfeed",
                    mapOf("page" to "newsfeed")
                )

                if (intent.getBooleanExtra(IntentKeys.IS_TAG, false)) {
                    fragment = NewsfeedFragment()
                    title = context.getString(R.string.frag_name_newsfeed)
                    tabBar = TabBar(isFromTab = true, "shopapp://feeds")
                } else {
                    title = context.getString(R.string.frag_name_newsfeed)
                }
            }

            context.getString(R.string.frag_name_category_review) -> {
                // This page uses webview as its DejavuPage name rather than a name tied to the
                // branch.
                dejavuPage = DejavuPage(
                    "webview",
                    mapOf("page" to "webview")
                )

                if (intent.getBooleanExtra(IntentKeys.IS_TAG, false)) {
                    fragment = WebviewFragment().also {
                        // The title and URL extras are forwarded under the same IntentKeys keys.
                        it.arguments = bundleOf(
                            IntentKeys.TITLE to intent.getStringExtra(IntentKeys.TITLE),
                            IntentKeys.URL to intent.getStringExtra(IntentKeys.URL)
                        )
                    }
                    title = context.getString(R.string.frag_name_category_review)
                    // Unlike the other tabs, this tab link is a web address rather than an in-app
                    // scheme link.
                    tabBar = TabBar(isFromTab = true, "https://m.shop.example/reviewfeed")
                    isTabSelected = false
                } else {
                    title = context.getString(R.string.frag_name_category_review)
                }
            }

            else -> IntentRouter()
        }
    }

}
