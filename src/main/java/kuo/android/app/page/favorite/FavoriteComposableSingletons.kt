/*
 * Holds ready-made composable lambdas as fields of one object, so callers can pass the same
 * instances as content slots instead of building new lambdas. One field draws a drawable icon with
 * no receiver. The others run in RowScope and draw a fixed 14sp text label, differing only in
 * text, color, width, padding and alignment. @JvmField turns each property into a plain static
 * field, so Java callers read it directly without a getter.
 */
package kuo.android.app.page.favorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dradadex.projectx.R

internal object FavoriteComposableSingletons {

    /**
     * Has no receiver, so it fits a plain () -> Unit slot, while every other field needs a
     * RowScope; the image scales with ContentScale.Fit to stay whole inside the space given.
     */
    @JvmField
    val backToTopIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_back_to_top),
            contentDescription = "backToTop",
            contentScale = ContentScale.Fit
        )
    }

    /**
     * The label color is read from a color resource at composition, while the other text fields
     * hard-code white.
     */
    @JvmField
    val clearFilterButton: @Composable RowScope.() -> Unit = {
        val fontSize = 14.sp
        val color = colorResource(R.color.clear_filter_text)
        Text(
            text = "清除篩選",
            modifier = Modifier.padding(vertical = 10.dp),
            color = color,
            fontSize = fontSize,
            textAlign = TextAlign.Center
        )
    }

    @JvmField
    val confirmButton: @Composable RowScope.() -> Unit = {
        val fontSize = 14.sp
        val color = Color.White
        Text(
            text = "確定",
            modifier = Modifier.padding(vertical = 10.dp),
            color = color,
            fontSize = fontSize,
            textAlign = TextAlign.Center
        )
    }

    /**
     * fillMaxWidth with TextAlign.Center centers the label across the full row width, and 11dp
     * above and below sets the row height around the text.
     */
    @JvmField
    val productBanner: @Composable RowScope.() -> Unit = {
        val fontSize = 14.sp
        val color = Color.White
        Text(
            text = "趕快逛逛生活好物",
            modifier = Modifier.fillMaxWidth().padding(
                start = 0.dp,
                top = 11.dp,
                end = 0.dp,
                bottom = 11.dp
            ),
            color = color,
            fontSize = fontSize,
            textAlign = TextAlign.Center
        )
    }

    @JvmField
    val clearConditionButton: @Composable RowScope.() -> Unit = {
        val fontSize = 14.sp
        val color = Color.White
        Text(
            text = "清除篩選條件",
            modifier = Modifier.fillMaxWidth().padding(
                start = 0.dp,
                top = 11.dp,
                end = 0.dp,
                bottom = 11.dp
            ),
            color = color,
            fontSize = fontSize,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Has no fillMaxWidth or textAlign, so its width is the text plus 126.5dp on each side, 253dp
     * of padding in all.
     */
    @JvmField
    val loginButton: @Composable RowScope.() -> Unit = {
        val fontSize = 14.sp
        val color = Color.White
        val modifier = Modifier.padding(horizontal = 126.5.dp, vertical = 11.dp)
        Text(
            text = "去登入",
            modifier = modifier,
            color = color,
            fontSize = fontSize
        )
    }

}
