/*
 * Shows a horizontally scrolling row of tabs, one per third-level category, each drawn as a
 * rounded chip with an icon and a bold name. The caller owns the selected index, and tapping a tab
 * reports its index and category through `onClick`. Selection is shown only by the chip's colours,
 * because the Material indicator and divider are turned off.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dradadex.projectx.model.ThirdLevelCategory
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.conditional
import com.dradadex.projectx.R
import java.util.ArrayList

/**
 * This composable keeps no state of its own, so a tab is highlighted only when the caller changes
 * `selectedIndex` in response to `onClick` and recomposes. The index is the list position, so the
 * caller's index must refer to the same list order.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ThirdLevelCategoriesTabs(
    selectedIndex: Int,
    thirdLevelCategories: ArrayList<ThirdLevelCategory>?,
    onClick: (Int, ThirdLevelCategory) -> Unit
) {
    // A null list draws nothing at all. An empty list still builds a `ScrollableTabRow`, but it
    // has no tabs.
    if (thirdLevelCategories == null) {
        return
    }

    Box(modifier = Modifier) {
        // The four colours are resolved once, outside the loop, and every tab shares them.
        val selectedTextColor = colorResource(id = R.color.tab_text_selected)
        val unselectedTextColor = colorResource(id = R.color.tab_text_unselected)
        val selectedBorderColor = colorResource(id = R.color.tab_border_selected)
        val selectedBackgroundColor = colorResource(id = R.color.tab_background_selected)
        // `indicator` and `divider` are empty lambdas, so no underline or bottom rule is drawn and
        // each chip shows selection itself. `selectedTabIndex` is still passed so the row can
        // scroll the selected tab into view.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            edgePadding = 8.dp,
            indicator = {},
            divider = {}
        ) {
            thirdLevelCategories.forEachIndexed { index, category ->
                val selected = selectedIndex == index
                // A click logs the category, then hands the list position and the category to the
                // caller. For example, tapping the third chip calls `onClick(2, category)`.
                Tab(
                    selected = selected,
                    onClick = {
                        XLog.e(
                            XHotCategoryFragment.TAG,
                            "thirdLevelCategory click : ${category}"
                        )
                        onClick.invoke(index, category)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.Transparent,
                            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                        )
                        // the first tab gets no start spacing, the others are spaced apart by 8.dp
                        .conditional(
                            index == 0,
                            {
                                padding(top = 12.dp, bottom = 12.dp)
                            },
                            {
                                padding(start = 8.dp, top = 12.dp, bottom = 12.dp)
                            }
                        )
                ) {
                    // A selected chip gets the selected background and border colours. An
                    // unselected chip has a transparent background and a light gray border. The
                    // background and the 1dp border use the same 8dp rounded shape, so the border
                    // follows the filled area exactly.
                    Row(
                        modifier = Modifier
                            .background(
                                color = if (selectedIndex == index) selectedBackgroundColor else Color.Transparent,
                                shape = RoundedCornerShape(8.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = if (selectedIndex == index) selectedBorderColor else Color.LightGray,
                                shape = RoundedCornerShape(8.dp)
                            )
                    ) {
                        // The icon occupies a 28dp square with 2dp horizontal and 3dp vertical
                        // padding, which makes the chip about 34dp tall. The same `bglessImg`
                        // value is given both as the model and as the explicit load in the request
                        // transform.
                        GlideImage(
                            model = category.bglessImg,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = 2.dp, vertical = 3.dp)
                                .width(28.dp)
                                .height(28.dp),
                            requestBuilderTransform = {
                                it.load(category.bglessImg)
                            }
                        )
                        // The text is centred vertically against the 34dp icon column, with 7dp
                        // above and below it. Its 8dp end padding is the chip's only right-hand
                        // spacing, since the icon has just 2dp on its left.
                        Text(
                            modifier = Modifier
                                .padding(top = 7.dp, end = 8.dp, bottom = 7.dp)
                                .align(alignment = Alignment.CenterVertically),
                            text = category.name ?: "",
                            color = if (selectedIndex == index) selectedTextColor else unselectedTextColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}
