package com.dradadex.projectx.item

/**
 * The points wallet lives in the host app; the item page only uses its login request code (a
 * login for the wallet comes back with this code as the result, and the page then reloads the
 * points, see ItemFragment.onActivityResult 616).
 */
object PointsWalletFragment {
    const val XPROJ_TO_WALLET_LOGIN = 616
}
