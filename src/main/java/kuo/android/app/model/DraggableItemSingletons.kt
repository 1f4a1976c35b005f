/*
 * Holds two prebuilt three-argument lambdas, each made by k0.f_2.c with its own fixed key and
 * false. Their bodies draw nothing; they only call composer.M() or the u_2 hooks.
 */
package kuo.android.app.model

import androidx.compose.runtime.u_2

object DraggableItemSingletons {
    val lambda1: S7.q_2 = k0.f_2.c(2080222367, false) { scope: androidx.compose.foundation.layout.r_2, composer: androidx.compose.runtime.k_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.M()
        } else {
            if (u_2.L()) u_2.U(2080222367, changed, -1, "kuo.android.app.model.ComposableSingletons\$DraggableItemKt.lambda-1.<anonymous> (DraggableItem.kt:29)")
            if (u_2.L()) u_2.T()
        }
    }

    val lambda2: S7.q_2 = k0.f_2.c(870935448, false) { scope: androidx.compose.foundation.layout.r_2, composer: androidx.compose.runtime.k_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.M()
        } else {
            if (u_2.L()) u_2.U(870935448, changed, -1, "kuo.android.app.model.ComposableSingletons\$DraggableItemKt.lambda-2.<anonymous> (DraggableItem.kt:30)")
            if (u_2.L()) u_2.T()
        }
    }
}
