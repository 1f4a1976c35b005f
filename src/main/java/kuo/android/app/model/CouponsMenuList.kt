/*
 * Loads the coupon menu list from the server into one shared list and keeps the menu title
 * alongside it. Each loadMenus call fetches again, whether or not items are already held. The
 * contents are replaced only when the response carries data.menus.
 */
package kuo.android.app.model

import android.content.Context
import kuo.android.app.utils.ApplicationService
import kuo.android.app.utils.Logger
import app.net.ApiClient
import org.json.JSONObject

class CouponsMenuList private constructor() : ArrayList<CouponMenuList>() {
    companion object {
        /**
         * Single shared instance, exposed as a static field to Java callers.
         */
        @JvmField val instance = CouponsMenuList()
        private var TAG: String = CouponsMenuList::class.java.getSimpleName()

        /**
         * Lives in the companion, so it keeps the last title when a later response has no menus
         * array.
         */
        var title: String = "";


    }

    fun getMenuTitle(): String = title

    fun getMenus(context: Context?): CouponsMenuList {
        return loadMenus(context)
    }

    fun loadMenus(context: Context?): CouponsMenuList {
        // This size check only logs; it never skips the request.
        if (size != 0) {
            Logger.debug(TAG, "CouponsMenuList size != 0")
        } else {
            Logger.debug(TAG, "CouponsMenuList size = 0")
        }
        val response = ApiClient.getInstance(context)
            .fetchJsonBlocking(
                context,
                ApiClient.secondaryApiUrl,
                "/user_api/get_mycoupons_menu_list?device_id=" + ApplicationService.androidId,
                10
            )
        try {
            // When data or data.menus is missing, the previous items and title stay as they were.
            if (response.optJSONObject("data") != null) {
                val menus = response.optJSONObject("data").optJSONArray("menus")
                if (menus != null) {
                    // Clearing first makes a reload replace the list; an entry that is not a JSON
                    // object makes the cast throw, keeping only the items added before it.
                    clear()
                    title = response.optJSONObject("data").optString("title")
                    for (index in 0..<menus.length()) {
                        val menu = menus.get(index) as JSONObject
                        val menuItem = CouponMenuList()
                        menuItem.menu_name = menu.optString("menu_name")
                        menuItem.type = menu.optString("type")
                        menuItem.deeplink = menu.optString("deeplink")
                        // optBoolean yields false for a missing key, unlike the true default of
                        // CouponMenuList.
                        menuItem.btn_enable = menu.optBoolean("btn_enable")
                        menuItem.btn_text = menu.optString("btn_text")
                        add(menuItem)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this
    }

    override fun contains(element: CouponMenuList): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CouponMenuList): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CouponMenuList): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: CouponMenuList): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size
}
