/*
 * Draws a white row of sort tabs with no indicator and no divider, and keeps the selected index in
 * the caller's MutableState. A tap changes the tapped SortTabItem in place, stores the new index
 * in that state and then passes the item to onClick. The tab named "price" shows an inline icon
 * after its title that shows its sort direction. The dpTextUnit extension turns dp numbers into sp
 * through the current density, so the text and icon sizes do not change with the user's font
 * scale.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.dradadex.projectx.R

@Composable
fun CategorySortingTabs(
    sortingTabs: List<SortTabItem>,
    selectedTabIndex: MutableState<Int>,
    onClick: (SortTabItem) -> Unit,
) {
    val dividerColor = colorResource(R.color.prif)
    val minimumStringColor = colorResource(R.color.mi)
    val priceStringColor = colorResource(R.color.pr)

    TabRow(
        selectedTabIndex = selectedTabIndex.value,
        contentColor = Color.White,
        containerColor = Color.White,
        indicator = CategorySortingTabsSingletons.emptyIndicator,
        divider = CategorySortingTabsSingletons.emptyDivider,
    ) {
        // Items are mutated in place, not copied, so the new direction and icon show on the next
        // recomposition, which the index write below triggers.
        val onTabClick: (SortTabItem, Int) -> Unit = { sortTabItem, index ->
            if (sortTabItem.name == "price") {
                // Each tap on the price tab flips its direction, even if it was not selected
                // before: "desc" becomes "asc", and "asc" or any other value becomes "desc".
                sortTabItem.direction = if (sortTabItem.direction == "desc") "asc" else "desc"
                sortTabItem.icon = if (sortTabItem.direction == "desc") R.drawable.drop_down_arrow else R.drawable.arrow_drop_up
            } else {
                // This runs before the index is updated, so it resets the tab that was selected
                // until now, not the tapped one. For example, price is "asc", a tap on another tab
                // sets price back to "desc", and the next tap on price gives "asc" again.
                sortingTabs[selectedTabIndex.value].direction = "desc"
            }
            selectedTabIndex.value = index
            onClick(sortTabItem)
        }

        // Each tab reads selectedTabIndex.value while composing, so all tabs recompose when the
        // index changes.
        sortingTabs.forEachIndexed { index, sortItemBody ->
            val selected = selectedTabIndex.value == index
            Tab(selected = selected,
                onClick = { onTabClick(sortItemBody, index) },
                modifier = Modifier.padding(8.dp)) {
                Box(Modifier.fillMaxWidth()) {
                    val title = buildAnnotatedString {
                        append(sortItemBody.title)
                        if (sortItemBody.name == "price") {
                            // The "imageId" key must match the key in the inlineContent map below,
                            // or the icon is not drawn.
                            appendInlineContent("imageId")
                        }
                    }
                    val inlineContent = if (sortItemBody.name == "price") {
                        // The placeholder reserves an 18 by 18 box in the text line, centred
                        // vertically, for the icon.
                        mapOf("imageId" to InlineTextContent(
                            Placeholder(18.dpTextUnit, 18.dpTextUnit, PlaceholderVerticalAlign.Center)
                        ) {
                            // The direction icon is only shown while the price tab is the selected one
                            val iconId = if (sortingTabs[selectedTabIndex.value].name != "price") {
                                R.drawable.sort_default
                            } else {
                                // If the price item has no icon set, the neutral sort icon is
                                // used.
                                sortItemBody.icon ?: R.drawable.sort_default
                            }
                            Image(
                                painter = painterResource(iconId),
                                contentDescription = "",
                                modifier = Modifier.wrapContentSize().padding(start = 4.dp, top = 2.dp)
                            )
                        })
                    } else {
                        emptyMap()
                    }
                    Text(
                        text = title,
                        modifier = Modifier.padding(8.dp).align(Alignment.Center),
                        color = if (selectedTabIndex.value != index) minimumStringColor else priceStringColor,
                        fontSize = 14.dpTextUnit,
                        inlineContent = inlineContent
                    )
                    // A divider is drawn at the right edge of every tab except the last, so
                    // dividers only separate neighbouring tabs.
                    if (index != sortingTabs.size - 1) {
                        VerticalDivider(
                            modifier = Modifier.width(1.dp).height(12.dp).padding(start = 8.dp)
                                .align(Alignment.CenterEnd),
                            color = dividerColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Density.toSp divides by the font scale, so for example 14.dpTextUnit stays 14 dp tall at any
 * font scale setting.
 */
val Int.dpTextUnit: TextUnit
    @Composable
    get() = with(LocalDensity.current) { dp.toSp() }
