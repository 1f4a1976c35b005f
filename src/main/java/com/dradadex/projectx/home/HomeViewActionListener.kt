package com.dradadex.projectx.home

/**
 * Receives every tap of the home list's modules (MainAdapter and its module adapters) as one action.
 */
interface HomeViewActionListener {
    fun onHomepageViewAction(homepageClickAction: HomepageClickAction)
}
