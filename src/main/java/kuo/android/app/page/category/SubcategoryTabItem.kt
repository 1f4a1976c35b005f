/*
 * Draws the body of one subcategory tab: a rounded card with the subcategory's image above its
 * name, plus a small badge under the card when the tab is selected. The class only stores what it
 * is built with and invoke() reads it during composition, so the caller builds a new instance on
 * each recomposition and calls it at once. One flag, from comparing currentIndex with index, picks
 * the fill, border and text colour and whether the badge is drawn.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dradadex.projectx.model.SubCategory
import com.dradadex.projectx.R

/**
 * The colour parameter names do not match their use: selectedColor fills the selected card,
 * selectedTopGradientEnd fills unselected cards, unselectedItemBg is the selected border,
 * onSurface is selected text and primary is unselected text.
 */
internal class SubcategoryTabItem(
    private val currentIndex: Int,
    private val index: Int,
    private val selectedColor: Color,
    private val selectedTopGradientEnd: Color,
    private val unselectedItemBg: Color,
    private val category: SubCategory,
    private val onSurface: Color,
    private val primary: Color
) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    operator fun invoke() {
        // For example currentIndex 2 and index 2 give a selected tab; index 3 gives an unselected
        // one with a light gray border.
        val isSelected = currentIndex == index
        Box(
            modifier = Modifier
        ) {
            // Fill and border share the same 8 dp shape, so the fill stays inside the rounded
            // border.
            Column(
                modifier = Modifier
                    .background(
                        color = if (isSelected) selectedColor else selectedTopGradientEnd,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = if (isSelected) unselectedItemBg else Color.LightGray,
                        shape = RoundedCornerShape(8.dp)
                    )
            ) {
                // The image is fixed at 44 dp with 27 dp on each side, so the card is at least 98
                // dp wide; the name is capped at 100 dp, so the card ends up between 98 and 100 dp
                // wide.
                GlideImage(
                    model = category.bglessImg,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 27.dp, end = 27.dp)
                        .width(44.dp)
                        .height(44.dp),
                ) {
                    // The request builder is given the same bglessImg that is passed as model.
                    it.load(category.bglessImg)
                }

                // 分類名稱
                Text(
                    text = category.name ?: "",
                    modifier = Modifier
                        .widthIn(max = 100.dp)
                        .padding(horizontal = 8.dp, vertical = 5.dp)
                        .align(Alignment.CenterHorizontally),
                    color = if (isSelected) onSurface else primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The badge appears only on the selected tab and is aligned to the bottom centre of
            // the Box that holds the card.
            if (isSelected) {
                Image(
                    painter = painterResource(R.drawable.reward_top_left_gold),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 0.dp)
                        .width(26.dp)
                        .height(14.dp)
                        .align(Alignment.BottomCenter)
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)

                            // Reports the badge's full measured size but places it half its own
                            // height lower: a 14 dp tall badge moves down 7 dp. It hangs below the
                            // card without making the Box any taller.
                            layout(placeable.width, placeable.height) {
                                // 把圖疊到文字區下方
                                placeable.place(0, (placeable.height / 2))
                            }
                        },
                )
            }

        }

    }

}
