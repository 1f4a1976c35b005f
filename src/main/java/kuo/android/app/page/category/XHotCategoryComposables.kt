/*
 * Holds two composable lambdas as object fields, so each use passes the same instance instead of
 * building a new lambda. One is a 12dp white full-width spacer for placing between lazy-list
 * items, and the other is a back-to-top image.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dradadex.projectx.R

object XHotCategoryComposables {

    /**
     * The LazyItemScope receiver lets this lambda be passed directly as lazy-list item content.
     */
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        val spaceModifier = Modifier.fillMaxWidth().height(12.dp).background(Color.White)
        Spacer(spaceModifier)
    }

    /**
     * ContentScale.Fit scales the drawable to fit its bounds without cropping and keeps its aspect
     * ratio.
     */
    val backToTopLambda: @Composable () -> Unit = {
        val resId = R.drawable.back_to_top
        val contentDesc = "backToTop"
        val painterRes = painterResource(resId)
        Image(
            painter = painterRes,
            contentDescription = contentDesc,
            contentScale = ContentScale.Fit,
        )
    }
}
