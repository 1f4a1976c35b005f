package kuo.android.app.page.favorite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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

/**
 * Draws one filter chip. The chip shows the title, plus an inline icon for multiple-choice
 * filters, with a border and text colour that follow selection, and a click handler.
 */
class FilterItemContent(
    private val filters: List<FavoriteFilter>,
    private val fragment: XMyFavoriteFragment,
    private val activeBorderColor: Color,
    private val inactiveBorderColor: Color,
    private val selectedOptions: SnapshotStateList<FavoriteFilterOption>,
    private val activeTextColor: Color,
    private val inactiveTextColor: Color,
    private val filterState: MutableState<FavoriteFilter?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller leaves these bits unset, the argument is compared here and the result is
        // folded into dirty.
        if (changed and 6 == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // When nothing relevant changed and skipping is allowed, the body is not run and the
        // previous output is kept.
        if (composer.shouldExecute(dirty and 147 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            // The index must be within filters, or this throws.
            val filter = filters[index]
            composer.startReplaceableGroup(114985426)
            Spacer(Modifier.padding(start = 8.dp), composer, 6)
            val builder = AnnotatedString.Builder()
            builder.append(fragment.filterTitle(filter))
            // The inline slot key must match the "imageId" key in the content map below, or the
            // icon is not drawn.
            if (filter.type == "multiple") builder.appendInlineContent("imageId")
            val annotated = builder.toAnnotatedString()
            composer.startReplaceableGroup(1943380833)
            // Only multiple-choice filters supply inline content, sized 16 by 16. Other types get
            // an empty map, so their titles have no placeholder.
            val content = if (filter.type == "multiple") mapOf(
                "imageId" to InlineTextContent(
                    Placeholder(
                        fragment.getDpTextUnit(16, composer, 6),
                        fragment.getDpTextUnit(16, composer, 6),
                        PlaceholderVerticalAlign.e()
                    ), rememberComposableLambda(
                        586498055,
                        true,
                        FilterLabelContent(
                            fragment,
                            filter,
                            filterState,
                            selectedOptions
                        ),
                        composer,
                        54
                    )
                )
            ) else mapOf()
            composer.endReplaceableGroup()
            // A multiple-choice filter counts as selected when the view model holds at least one
            // selected option for its name. Other types use isSelected.
            val selected = if (filter.type == "multiple") fragment.fViewModel.getSelectedOptions(filter.name).size > 0 else filter.isSelected
            composer.startReplaceableGroup(1943422178)
            // Each modifier lambda is remembered in its own group and rebuilt only when the
            // fragment or border colour changes. Keeping the groups in this order keeps the
            // remembered slots aligned across recompositions.
            val activeChanged = composer.changedInstance(fragment) or composer.changed(activeBorderColor.value.toLong())
            var activeModifier = composer.rememberedValue()
            if (activeChanged || activeModifier == Composer.Empty) {
                activeModifier = ActiveFilterModifier(fragment, activeBorderColor)
                composer.updateRememberedValue(activeModifier)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1943428166)
            val inactiveChanged = composer.changedInstance(fragment) or composer.changed(inactiveBorderColor.value.toLong())
            var inactiveModifier = composer.rememberedValue()
            if (inactiveChanged || inactiveModifier == Composer.Empty) {
                inactiveModifier = InactiveFilterModifier(fragment, inactiveBorderColor)
                composer.updateRememberedValue(inactiveModifier)
            }
            composer.endReplaceableGroup()
            val modifier1 = Modifier.conditional(
                selected,
                activeModifier as Modifier.() -> Modifier,
                inactiveModifier as Modifier.() -> Modifier
            )
            // This uses the same rule as selected, so the first and second modifier choices always
            // agree.
            val isActive = if (filter.type == "multiple") fragment.fViewModel.getSelectedOptions(filter.name).size > 0 else filter.isSelected
            composer.startReplaceableGroup(1943444066)
            val activeAltChanged = composer.changedInstance(fragment) or composer.changed(activeBorderColor.value.toLong())
            var activeModifierAlt = composer.rememberedValue()
            if (activeAltChanged || activeModifierAlt == Composer.Empty) {
                activeModifierAlt = ActiveFilterModifierAlt(fragment, activeBorderColor)
                composer.updateRememberedValue(activeModifierAlt)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1943450054)
            val inactiveAltChanged = composer.changedInstance(fragment) or composer.changed(inactiveBorderColor.value.toLong())
            var inactiveModifierAlt = composer.rememberedValue()
            if (inactiveAltChanged || inactiveModifierAlt == Composer.Empty) {
                inactiveModifierAlt = InactiveFilterModifierAlt(fragment, inactiveBorderColor)
                composer.updateRememberedValue(inactiveModifierAlt)
            }
            composer.endReplaceableGroup()
            val modifier2 = modifier1.conditional(
                isActive,
                activeModifierAlt as Modifier.() -> Modifier,
                inactiveModifierAlt as Modifier.() -> Modifier
            ).padding(horizontal = 8.dp, vertical = 5.dp)
            composer.startReplaceableGroup(1943460320)
            // The click handler is rebuilt when the fragment, filter, index or option list
            // changes, so a tap never acts on a stale filter or index.
            val clickChanged = composer.changedInstance(fragment) or composer.changedInstance(filter) or
                ((dirty and 112 xor 48 > 32 && composer.changed(index)) || dirty and 48 == 32) or
                composer.changed(selectedOptions)
            var handler = composer.rememberedValue()
            if (clickChanged || handler == Composer.Empty) {
                handler = FilterClickAction(fragment, filter, filterState, selectedOptions, index)
                composer.updateRememberedValue(handler)
            }
            composer.endReplaceableGroup()
            // The text colour follows the same selection rule as the border.
            Text(
                text = annotated,
                modifier = modifier2.clickable(onClick = handler as () -> Unit),
                color = if (filter.type == "multiple") {
                    if (fragment.fViewModel.getSelectedOptions(filter.name).size > 0) activeTextColor else inactiveTextColor
                } else {
                    if (filter.isSelected) activeTextColor else inactiveTextColor
                },
                fontSize = 14.sp,
                inlineContent = content,
                `$composer` = composer,
                `$changed` = 24576,
                `$changed1` = 0
            )
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        // When skipped, the previous content for this item stays in place.
        composer.skipToGroupEnd()
    }
}
