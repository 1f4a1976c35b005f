/*
 * Draws the main category row as a horizontally scrolling tab strip with a rounded white
 * indicator, followed by a 10 dp band in the same background colour. The caller owns the
 * selection: taps are only reported through onClick with the tab's index and item, and the
 * highlight moves when a new selectedTabIndex is passed in.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dradadex.projectx.R
import com.dradadex.projectx.model.MainCategory
import com.dradadex.projectx.utils.XLog

/**
 * A null tabs list renders nothing; otherwise selectedTabIndex has to lie within tabs, because the
 * indicator indexes tabPositions with it.
 */
@Composable
fun MainCategoryTabs(
    tabs: ArrayList<MainCategory>?,
    selectedTabIndex: Int,
    onClick: (index: Int, tab: MainCategory) -> Unit
) {
    // Runs on each recomposition and before the null check, so a null list is logged too.
    XLog.e(XHotCategoryFragment.TAG, "MainCategoryTabs : $tabs")
    if(tabs == null) return

    Column {
        // The divider slot is left empty, so no line is drawn between the tabs and the band below.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            containerColor = colorResource(R.color.tabBackground),
            contentColor = colorResource(R.color.tabBackground),
            edgePadding = 8.dp,
            indicator = { tabPositions ->
                TabRowDefaults.PrimaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                    width = 52.dp,
                    height = 4.dp,
                    color = Color.White,
                    shape = RoundedCornerShape(size = 6.dp)
                )
            },
            divider = { },
            tabs = {
                tabs.forEachIndexed { i: Int, tab: MainCategory ->
                    Tab(
                        selected = selectedTabIndex == i,
                        onClick = { onClick(i, tab) },
                        modifier = Modifier.padding(8.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A null name shows an empty label, yet the tab is still drawn and
                            // clickable.
                            Text(
                                tab.name ?: "",
                                modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                                color = Color.White,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        )
        // Continues the tab background colour for 10 dp beneath the strip, across the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .background(colorResource(R.color.tabBackground))
        )
    }
}
