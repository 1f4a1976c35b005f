/*
 * Chooses what stands in for a paged category list, based only on its refresh load state: a
 * spinner while a refresh is running, and a "no matching results" message with a clear-filter
 * button when loading finished with zero items while the view model still holds selected filters.
 * The button only forwards to onClearFilterClick; nothing here changes the filters or the paging
 * data.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.dradadex.projectx.R
import kuo.android.app.utils.ButtonStyleConfig

/**
 * 這是一個 Empty View 檢視；
 * */
@Composable
fun EmptyViewOrLoadingView(
    fViewModel: XHotCategoryFragmentViewModel,
    categoryCommodities: LazyPagingItems<*>,
    onClearFilterClick: () -> Unit
) {
    // Only the refresh state is read, so append and prepend loads for later pages never switch
    // this view.
    when (categoryCommodities.loadState.refresh) {
        is LoadState.Loading -> {
            // The Box fills the parent, and the indicator's own align places it 150dp below the
            // top, centred horizontally, rather than at the Box's TopStart.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(top = 150.dp).align(Alignment.TopCenter),
                    color = colorResource(R.color.primary),
                )
            }
        }
        is LoadState.NotLoading -> if (categoryCommodities.itemCount == 0) {
            // With no selected filters, an empty result draws nothing here. A non-zero item count
            // also draws nothing.
            if ( fViewModel.selectedFilters.isNotEmpty() ) {
                val buttonColor = colorResource(R.color.primary)
                // The 40dp horizontal padding keeps the image and text off the screen edges. Each
                // child overrides the Column's Start alignment with align(CenterHorizontally).
                val columnModifier: Modifier = Modifier.fillMaxSize().padding(horizontal = 40.dp)
                Column(modifier = columnModifier, horizontalAlignment = Alignment.Start) {
                    val painter = painterResource(R.drawable.empty_filter_result)
                    Image(
                        painter,
                        contentDescription = null,
                        modifier = Modifier.width(280.dp).height(240.dp).align(Alignment.CenterHorizontally)
                    )
                    Text(
                        text = "沒有符合您篩選的結果",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorResource(R.color.emptyHintText),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(46.dp))
                    // Keying remember on onClearFilterClick reuses the same onClick lambda across
                    // recompositions. A new lambda is built only when the caller passes a
                    // different callback, so an old handler is not kept.
                    val onClearClick = remember(onClearFilterClick) { { onClearFilterClick() } }
                    // Zero content padding leaves the button's size to clearFilterLabel. The 4dp
                    // rounded background comes from the modifier.
                    Button(
                        onClick = onClearClick,
                        modifier = Modifier.background(buttonColor, RoundedCornerShape(4.dp)).align(Alignment.CenterHorizontally),
                        contentPadding = PaddingValues(0.dp, 0.dp),
                        interactionSource = ButtonStyleConfig(),
                        content = EmptyViewSingletons.clearFilterLabel,
                    )
                    // This 46dp spacer matches the one above the button, so the button has equal
                    // space above and below it.
                    Spacer(modifier = Modifier.height(46.dp))
                }
            }
        }
        is LoadState.Error -> {
        }
    }
}
