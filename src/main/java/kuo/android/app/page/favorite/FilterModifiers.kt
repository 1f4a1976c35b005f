package kuo.android.app.page.favorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dradadex.projectx.R
import com.dradadex.projectx.model.FavoriteFilter
import com.dradadex.projectx.model.FavoriteFilterOption

/** Border of a chosen filter chip, in the given colour. */
internal class ActiveFilterModifier(private val fragment: XMyFavoriteFragment, private val color: Color) : (Modifier) -> Modifier {
    override fun invoke(m: Modifier) = FavoriteConditionalModifierA(fragment, color.value.toLong())(m)
}

/** Border of a filter chip that is not chosen. */
internal class InactiveFilterModifier(private val fragment: XMyFavoriteFragment, private val color: Color) : (Modifier) -> Modifier {
    override fun invoke(m: Modifier) = FavoriteConditionalModifierB(fragment, color.value.toLong())(m)
}

/** Background of a chosen filter chip: a light tint of its border colour. */
internal class ActiveFilterModifierAlt(private val fragment: XMyFavoriteFragment, private val color: Color) : (Modifier) -> Modifier {
    override fun invoke(m: Modifier) = m.background(color.copy(alpha = 0.08f), RoundedCornerShape(4.dp))
}

internal class InactiveFilterModifierAlt(private val fragment: XMyFavoriteFragment, private val color: Color) : (Modifier) -> Modifier {
    override fun invoke(m: Modifier) = m.background(Color.White, RoundedCornerShape(4.dp))
}

/** The arrow after a multiple-choice filter's title: up while its options panel is open. */
internal class FilterLabelContent(
    private val fragment: XMyFavoriteFragment,
    private val filter: FavoriteFilter,
    private val filterState: MutableState<FavoriteFilter?>,
    private val selectedOptions: SnapshotStateList<FavoriteFilterOption>,
) {
    @Composable
    operator fun invoke(alternateText: String) {
        val open = filterState.value?.name == filter.name
        Image(painterResource(if (open) R.drawable.arrow_drop_up else R.drawable.drop_down_arrow), contentDescription = alternateText)
    }
}
