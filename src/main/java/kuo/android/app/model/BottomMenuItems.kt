/*
 * Keeps one shared list of bottom tab-bar items. The list is filled from the tab-bar API, then
 * from the last saved copy, then from built-in defaults. getOrLoadMenus is the entry point: once
 * the list holds anything it is returned as is. Otherwise loadMenus fetches the server array,
 * saves its text under KEY_BOTTOM_MENUS and parses it through setMenusByData. Without a data
 * array, loadDefaultMenus parses the saved text and falls back to addDefaultMenus. Entries whose
 * link mentions chatbot go to chatbotItem rather than the tab list.
 */
package kuo.android.app.model

import android.content.Context
import com.dradadex.projectx.utils.XLog
import kuo.android.app.utils.IntentKeys
import kuo.android.app.utils.Logger
import kuo.android.app.utils.PreferenceStore
import app.net.ApiClient
import org.json.JSONArray
import org.json.JSONObject
import com.dradadex.projectx.R

class BottomMenuItems private constructor() : ArrayList<BottomMenuItem>() {
    companion object {
        /**
         * The only instance, since the constructor is private; every caller reads and fills this
         * one list.
         */
        val instance = BottomMenuItems()

        private val TAG: String = BottomMenuItems::class.java.getSimpleName()
        /**
         * Set by setMenusByData when a chatbot entry is parsed; it stays null if no loaded data
         * had one and is not reset when tabs are refilled.
         */
        private var chatbotItem: BottomMenuItem? = null

        /** Whether the link opens one of the loaded tabs (contains a tab's link, as MainActivityNew picks its tab). */
        fun isBottomMenuItem(link: String): Boolean = instance.any { it.link.isNotEmpty() && link.contains(it.link) }
    }

    /**
     * The network is contacted only while the list is empty; a load that yields only a chatbot
     * entry leaves it empty, so the next call fetches again.
     */
    fun getOrLoadMenus(context: Context?): BottomMenuItems {
        if (size > 0) {
            return this
        } else {
            return loadMenus(context)
        }
    }

    private fun loadMenus(context: Context?): BottomMenuItems {
        // A list that already has items is returned untouched, with no request made.
        if (size != 0) {
            Logger.debug(TAG, "BottomMenuItems size != 0")
            return this
        } else {
            Logger.debug(TAG, "BottomMenuItems size = 0")
        }
        // The response may be null; the safe call below then sends the flow to the saved or
        // default menus.
        var response: JSONObject? = ApiClient.getInstance(context).fetchJsonBlocking(
            context,
            ApiClient.primaryApiUrl,
            "/tab-bar/v2?version=v202409",
            10
        )
        try {
            // Checked again after the request: a list already holding MAX_BOTTOM_MENUS or more
            // items ignores the fetched data.
            if (size >= IntentKeys.MAX_BOTTOM_MENUS) {
                return this
            } else if (response?.optJSONArray("data") == null) {
                return loadDefaultMenus(context)
            } else {
                // Cache the menus so they can be restored when the request fails later
                PreferenceStore(context).putString(
                    IntentKeys.KEY_BOTTOM_MENUS,
                    if (response?.optJSONArray("data") == null) "" else response!!.optJSONArray("data")
                        .toString()
                )
                // setMenusByData appends rather than replaces, so it relies on the size checks
                // above to avoid duplicate tabs.
                setMenusByData(if (response?.optJSONArray("data") == null) JSONArray() else response!!.optJSONArray(
                    "data"
                ))
                return this
            }
        } catch (e: Exception) {
            // The exception is only printed; the list is returned with whatever items were added
            // before the failure.
            e.printStackTrace()
        }
        return this
    }

    private fun loadDefaultMenus(context: Context?): BottomMenuItems {
        if (size >= IntentKeys.MAX_BOTTOM_MENUS) {
            return this
        } else {
            XLog.e(TAG, "getDefaultBottomMenus")
            try {
                // Reads the array text saved by an earlier successful loadMenus; a non-empty array
                // is parsed exactly like a live response.
                val jsonNewData = JSONArray(PreferenceStore(context).getString(IntentKeys.KEY_BOTTOM_MENUS))
                if (jsonNewData.length() > 0) {
                    setMenusByData(jsonNewData)
                    return this
                } else {
                    addDefaultMenus(context)
                    return this
                }
            } catch (e: Exception) {
                // Stored text that does not parse as a JSON array throws, so the built-in defaults
                // are used instead.
                e.printStackTrace()
                addDefaultMenus(context)
            }
        }
        return this
    }

    /**
     * Appends DEFAULT_BOTTOM_MENU_COUNT items. Indexes 0 to 4 get fixed names, sorting "1" to "5",
     * a link made of a string-resource prefix plus a path, and remote default and pressed images.
     * Any higher index adds a blank BottomMenuItem(). Room is checked once, before the loop, not
     * per item.
     */
    private fun addDefaultMenus(context: Context?) {
        if (size < IntentKeys.MAX_BOTTOM_MENUS) {
            for (i in 0..<IntentKeys.DEFAULT_BOTTOM_MENU_COUNT) {
                var menu = BottomMenuItem()
                when (i) {
                    0 -> {
                        menu =
                            BottomMenuItem(
                                "所有好康",
                                context?.getString(R.string.deeplink_prefix) + context?.getString(
                                    R.string.tab_all_deals_path
                                ),
                                "1",
                                "https://s3.store.example/tab_bar/default_image/311191b697b466e82287ee3944351f51.png",
                                "https://s3.store.example/tab_bar/pressed_image/f4855c4b885b495f7ea708fd332cfbb8.png",
                                ""
                            )
                    }

                    // Only this tab builds its link from category_deeplink_prefix instead of
                    // deeplink_prefix.
                    1 -> {
                        menu =
                            BottomMenuItem(
                                "熱門分類",
                                context?.getString(R.string.category_deeplink_prefix) + context?.getString(
                                    R.string.tab_categories_path
                                ),
                                "2",
                                "https://s3.store.example/tab_bar/default_image/9601ccafb14f5c2782c56cbbae86df95.png",
                                "https://s3.store.example/tab_bar/pressed_image/133fda5903bde92ea15416e7624c666c.png",
                                ""
                            )
                    }

                    2 -> {
                        menu =
                            BottomMenuItem(
                                "我的優惠券",
                                context?.getString(R.string.deeplink_prefix) + context?.getString(
                                    R.string.tab_coupons_path
                                ),
                                "3",
                                "https://s3.store.example/tab_bar/default_image/4f1e47057babbb7d6c6bf825377c88b6.png",
                                "https://s3.store.example/tab_bar/pressed_image/d01ca70788c1e9f65a9291063ccbbc6d.png",
                                ""
                            )
                    }

                    3 -> {
                        menu =
                            BottomMenuItem(
                                "最愛+1",
                                context?.getString(R.string.deeplink_prefix) + context?.getString(
                                    R.string.tab_favorites_path
                                ),
                                "4",
                                "https://s3.store.example/tab_bar/default_image/daf34ec4c4c7bc500f37226f155b8ca3.png",
                                "https://s3.store.example/tab_bar/pressed_image/af6669fadd96d6a747b3c5c51a1eaa50.png",
                                ""
                            )
                    }

                    4 -> {
                        menu =
                            BottomMenuItem(
                                "會員中心",
                                context?.getString(R.string.deeplink_prefix) + context?.getString(
                                    R.string.tab_member_center_path
                                ),
                                "5",
                                "https://s3.store.example/tab_bar/default_image/246cce01d69f9512f84ffc5f46ade2c5.png",
                                "https://s3.store.example/tab_bar/pressed_image/3779e2b77721c73e5d48071406803d05.png",
                                ""
                            )
                    }
                }
                add(menu)
            }
        }
    }

    /**
     * Reads entries in array order and never sorts by the sorting value. For example, with an
     * array longer than the cap, only indexes 0 to MAX_BOTTOM_MENUS - 1 are read.
     */
    private fun setMenusByData(jsonNewData: JSONArray) {
        // This local size shadows the list's size and holds the smaller of the array length and
        // the cap.
        var size = IntentKeys.MAX_BOTTOM_MENUS
        if (jsonNewData.length() <= IntentKeys.MAX_BOTTOM_MENUS) {
            size = jsonNewData.length()
        }
        Logger.error(TAG, "setMenusByData size : " + size)

        for (index in 0..<size) {
            // A null or non-object slot becomes an empty JSONObject, so it still adds an item
            // whose fields are all empty, since optString returns empty for missing keys.
            val menu = jsonNewData.optJSONObject(index) ?: JSONObject()
            // The chatbot entry is kept apart from the tab list
            if (menu.optString("link").contains("chatbot")) {
                // A chatbot entry still uses one capped slot, so the tab list can end up shorter
                // than the cap; among several chatbot entries the last one wins.
                chatbotItem = BottomMenuItem(
                    menu.optString("name"),
                    menu.optString("link"),
                    menu.optString("sorting"),
                    menu.optString("default_image"),
                    menu.optString("pressed_image"),
                    menu.optString("notification")
                )
            } else {
                val menuItem = BottomMenuItem(
                    menu.optString("name"),
                    menu.optString("link"),
                    menu.optString("sorting"),
                    menu.optString("default_image"),
                    menu.optString("pressed_image"),
                    menu.optString("notification")
                )

                add(menuItem)
            }
        }
    }

    /**
     * Has a value only after setMenusByData has parsed a chatbot entry.
     */
    fun getChatbotItem(): BottomMenuItem? {
        return chatbotItem
    }

    /**
     * Returns true when the deeplink contains any tab's link as a substring. A tab with an empty
     * link is skipped.
     */
    fun containsDeeplink(deeplink: String): Boolean {
        try {
            for (item in this) {
                if (item.link.isNotEmpty() && deeplink.contains(item.link)) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * These overrides only delegate to ArrayList and change no behaviour.
     */
    override fun contains(element: BottomMenuItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BottomMenuItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BottomMenuItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: BottomMenuItem): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size
}
