package com.dradadex.projectx.model

/** How the cart info came about; EDITED_CART: after a line's package was changed in the cart. */
enum class CartStatus { EDITED_CART }
