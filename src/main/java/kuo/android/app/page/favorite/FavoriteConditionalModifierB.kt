/*
 * Binds the fragment to a fixed Long so it can be passed as a plain Modifier-to-Modifier function.
 */
package kuo.android.app.page.favorite

import androidx.compose.ui.Modifier

/** conditional 修饰符回调，交由 fragment 生成修饰符。 */
internal class FavoriteConditionalModifierB(
    private val fragment: XMyFavoriteFragment,
    private val value: Long,
) : Function1<Modifier, Modifier> {

    override fun invoke(modifier: Modifier): Modifier {
        return conditionalModifier(modifier)
    }

    fun conditionalModifier(modifier: Modifier): Modifier {
        // The same stored value is passed on every call.
        return fragment.applyConditionalModifier(modifier, value)
    }
}
