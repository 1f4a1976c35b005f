package kuo.android.app.page.category

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

/**
 * Empty slots that make TabRow draw no selection indicator and no divider.
 */
object SubcategoriesTabsSingletons {
  @JvmField
  val lambda1: @Composable (List<TabPosition>) -> Unit = {
  }

  @JvmField
  val lambda2: @Composable () -> Unit = {
  }
}
