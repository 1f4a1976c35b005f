package com.dradadex.projectx.checkout

/**
 * What changed the saved address list: an address was added, or one was removed (the chosen buyer
 * address, the chosen receiver address, or one that was not chosen).
 */
enum class UserAddressAction {
    ADD,
    REMOVE_SELECTED_FROM_BUYER,
    REMOVE_SELECTED_FROM_RECEIVER,
    REMOVE_UNSELECTED
}
