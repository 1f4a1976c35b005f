/*
 * Renders a horizontally scrollable row of subcategory tabs on a background filled with the
 * response_view_bg colour, drawing each tab's look through SubcategoryTabItem and reporting taps
 * through onClick. Selection is not held here: the caller passes selectedSubIndex and must update
 * it from onClick for the highlight to move. The five colours are resolved once per composition
 * and handed by position to every item.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dradadex.projectx.model.SubCategory
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.conditional
import java.util.ArrayList
import com.dradadex.projectx.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubcategoriesTabs(
    selectedSubIndex: Int,
    categories: ArrayList<SubCategory>?,
    onClick: (index: Int, item: SubCategory) -> Unit,
) {
    // Logs the whole list at error level on every recomposition, before the null check, so a null
    // list is logged too.
    XLog.e(XHotCategoryFragment.TAG, "SubcategoriesLazyRow : ${categories}")

    // A null list draws nothing at all, not even the background Box; an empty list still draws an
    // empty row on its background.
    if (categories == null) return

    val hintTextColor = colorResource(id = R.color.response_view_bg)
    val onSurface = colorResource(id = R.color.tab_text_unselected)
    val selectedBorderColor = colorResource(id = R.color.tab_border_selected)
    val selectedItemBg = colorResource(id = R.color.tab_bg_selected)
    val unselectedItemBg = colorResource(id = R.color.tab_bg_unselected)
    Box(
        modifier = Modifier.background(hintTextColor)
    ) {
        // The indicator is an empty Box and the divider is empty, so the only visible highlight
        // comes from SubcategoryTabItem; selectedTabIndex still tells the row which tab is
        // selected.
        ScrollableTabRow(
            selectedTabIndex = selectedSubIndex,
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            edgePadding = 12.dp,
            indicator = { Box {} }, // 不要底線指示器
            divider = {}, // no divider
        ) {
            // The list position is used both to decide selection and as the index passed back to
            // onClick.
            categories.forEachIndexed { index, category ->
                val selected = selectedSubIndex == index
                Tab(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.Transparent,
                            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                        )
                        .conditional(index == 0, {
                            // Tab 0 gets no start padding, so it starts right at the row's 12 dp
                            // edgePadding.
                            padding(top = 12.dp, bottom = 12.dp)
                        }, {
                            // Every later tab gets 8 dp start padding, which is the gap between
                            // neighbouring cards.
                            padding(start = 8.dp, top = 12.dp, bottom = 12.dp)
                        })
                        ,
                    selected = selected,
                    onClick = {
                        XLog.e(XHotCategoryFragment.TAG, "subcategory tab click : ${category}")
                        onClick(index, category)
                    },
                ) {
                    // Arguments are positional, so order sets roles: selectedItemBg fills the
                    // selected card, unselectedItemBg fills unselected cards, selectedBorderColor
                    // borders the selected card, hintTextColor colours selected text and onSurface
                    // unselected text. The trailing () calls the new instance at once.
                    SubcategoryTabItem(
                        selectedSubIndex,
                        index,
                        selectedItemBg,
                        unselectedItemBg,
                        selectedBorderColor,
                        category,
                        hintTextColor,
                        onSurface
                    )()
                }
            }
        }
    }
}
