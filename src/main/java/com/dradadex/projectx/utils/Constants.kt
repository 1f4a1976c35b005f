package com.dradadex.projectx.utils

/**
 * Request codes, argument keys and dejavu page names shared by the shop module's screens.
 */
object Constants {
    /** Request code (and "flag" extra) of the login an order page opens; the app's container answers it as 103 too. */
    const val flag_order_login = 103
    /** ItemActivity hands it to ItemFragment: the item was opened from a campaign. */
    const val IS_CAMPAIGN = "is_campaign"
    /** The page names the rating popup is opened for (its skip time is kept per page). */
    const val dejavu_page_orders = "orders"
    const val dejavu_page_main = "main"
    /** The member's points and account overview on the shop's web site (RetrofitApiHelper.apiUrl4Buy123). */
    const val API_BUY123_ACCOUNT_OVERVIEW_HTML = "account/overview.html"
}
