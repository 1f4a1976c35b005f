/*
 * Draws a horizontally scrolling row of filter chips and keeps their selection in a map owned by
 * the caller, keyed by each filter's position in the list. A click on a chip runs a
 * FilterToggleAction. That action adds or removes the chip's index in the map and then passes the
 * filter to onClick. Each chip takes its colors from whatever the map holds when the row is
 * composed.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dradadex.projectx.model.HotCategoryFilter

import com.dradadex.projectx.R

@Composable
fun CategoryFiltersRow(
    list: List<HotCategoryFilter>?,
    selectedFiltersIndex: MutableMap<Int, HotCategoryFilter>,
    onClick: (HotCategoryFilter) -> Unit
) {
    // A null list draws nothing and leaves the selection map untouched.
    if (list == null)
        return
    val state: LazyListState = rememberLazyListState()
    val unselectedBackground = colorResource(R.color.filterBackground)
    val selectedBackground = colorResource(R.color.selectedFilterBackground)
    val unselectedText = colorResource(R.color.filterText)
    val selectedText = colorResource(R.color.selectedFilterText)
    val modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(bottom = 12.dp)
    // The 12.dp start and end padding sits inside the scrolling content, so the first and last
    // chips are inset but other chips can still scroll to the edge.
    val contentPadding: PaddingValues = PaddingValues(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
    val horizontalArrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy(8.dp)
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement
    ) {
        // No item key is given, so items are tracked by position. ItemKeyLambda fills the
        // content-type slot and returns null for every index.
        items(list.size, null, ItemKeyLambda(list)) { index ->
            val filter = list[index]
            // A filter with a null title shows as an empty chip.
            val title = filter.title ?: ""
            // Selection goes by position: index 2 counts as selected whenever the map has key 2,
            // whatever filter was stored under it.
            val isSelected: Boolean = selectedFiltersIndex.containsKey(index)
            // The toggle is rebuilt only when the map, index, filter or callback changes, so a
            // recomposition keeps the same click handler.
            val toggle = remember(selectedFiltersIndex, index, filter, onClick) {
                FilterToggleAction(selectedFiltersIndex, index, filter, onClick)
            }
            Text(
                text = title,
                modifier = Modifier
                    .selectable(selected = isSelected, onClick = toggle)
                    .background(
                        if (selectedFiltersIndex.containsKey(index)) selectedBackground else unselectedBackground,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 6.dp),
                color = if (selectedFiltersIndex.containsKey(index)) selectedText else unselectedText,
                fontSize = 14.sp
            )
        }
    }
}
