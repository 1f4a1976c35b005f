/*
 * A shared label slot for RowScope content: white 14 sp text, centred across the full width, with
 * 11 dp of vertical padding.
 */
package kuo.android.app.page.category

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object EmptyViewSingletons {
  /**
   * Because the lambda is built once inside an object, every caller gets the same instance.
   */
  @JvmField
  val clearFilterLabel: @Composable RowScope.() -> Unit = {
    Text(modifier = Modifier.fillMaxWidth().padding(vertical = 11.dp),
        text = "清除篩選條件", fontSize = 14.sp, color = Color.White,
        textAlign = TextAlign.Center)
  }
}
