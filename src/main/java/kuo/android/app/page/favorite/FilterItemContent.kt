/*
 * Draws one chip of the favorite-filter list as composable text: the filter title, followed by an
 * inline icon from FilterLabelContent for multiple-choice filters. For multiple-choice filters,
 * selection comes from the view model's chosen options; for other filters, it comes from the
 * filter's own flag. That flag picks the border modifiers, the second modifier pair and the text
 * colour. Taps run a remembered FilterClickAction that writes the shared filterState and
 * selectedOptions.
 */
package kuo.android.app.page.favorite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradadex.projectx.model.FavoriteFilter
import com.dradadex.projectx.model.FavoriteFilterOption
import com.dradadex.projectx.utils.conditional

class FilterItemContent(
    private val filters: List<FavoriteFilter>,
    private val fragment: XMyFavoriteFragment,
    private val activeBorderColor: Color,
    private val inactiveBorderColor: Color,
    private val selectedOptions: SnapshotStateList<FavoriteFilterOption>,
    private val activeTextColor: Color,
    private val inactiveTextColor: Color,
    private val filterState: MutableState<FavoriteFilter?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index is a position in filters; an out-of-range index throws.
        val filter = filters[index]
        // Emits an 8 dp leading gap as a separate node placed before the chip text.
        Spacer(Modifier.padding(start = 8.dp))
        val builder = AnnotatedString.Builder()
        builder.append(fragment.filterTitle(filter))
        // The id must match the key in the inline-content map below, otherwise no icon is drawn
        // for the placeholder.
        if (filter.type == "multiple") builder.appendInlineContent("imageId")
        val annotated = builder.toAnnotatedString()
        // Width and height are both fragment.getDpTextUnit(16), centred vertically on the text
        // line; other filter types pass an empty map.
        val content = if (filter.type == "multiple") mapOf(
            "imageId" to InlineTextContent(
                Placeholder(
                    fragment.getDpTextUnit(16),
                    fragment.getDpTextUnit(16),
                    PlaceholderVerticalAlign.Center
                )
            ) { FilterLabelContent(fragment, filter, filterState, selectedOptions)(it) }
        ) else mapOf()
        // Example: a multiple filter with two chosen options counts as selected even if isSelected
        // is false, while a checkbox filter looks only at isSelected.
        val selected = if (filter.type == "multiple") fragment.fViewModel.getSelectedOptions(filter.name).size > 0 else filter.isSelected
        // Each modifier lambda is remembered and rebuilt only when the fragment or border colour
        // changes.
        val activeModifier = remember(fragment, activeBorderColor) { ActiveFilterModifier(fragment, activeBorderColor) }
        val inactiveModifier = remember(fragment, inactiveBorderColor) { InactiveFilterModifier(fragment, inactiveBorderColor) }
        val borderModifier = Modifier.conditional(selected, activeModifier, inactiveModifier)
        val isActive = if (filter.type == "multiple") fragment.fViewModel.getSelectedOptions(filter.name).size > 0 else filter.isSelected
        val activeModifierAlt = remember(fragment, activeBorderColor) { ActiveFilterModifierAlt(fragment, activeBorderColor) }
        val inactiveModifierAlt = remember(fragment, inactiveBorderColor) { InactiveFilterModifierAlt(fragment, inactiveBorderColor) }
        // The second pair is chained after the border choice, and the 8 dp horizontal and 5 dp
        // vertical padding comes last, so it sits inside both.
        val chipModifier = borderModifier.conditional(isActive, activeModifierAlt, inactiveModifierAlt)
            .padding(horizontal = 8.dp, vertical = 5.dp)
        // The click handler is rebuilt when the filter, index or option list changes, so a tap
        // never acts on a stale filter or index.
        val handler = remember(fragment, filter, index, selectedOptions) {
            FilterClickAction(fragment, filter, filterState, selectedOptions, index)
        }
        Text(
            text = annotated,
            modifier = chipModifier.clickable(onClick = handler),
            color = if (selected) activeTextColor else inactiveTextColor,
            fontSize = 14.sp,
            inlineContent = content,
        )
    }
}
