/*
 * Empty indicator and divider lambdas, so a TabRow can draw neither of them.
 */
package kuo.android.app.page.category

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable

object ThirdLevelCategoriesTabsSingletons {
  @JvmField
  val emptyIndicator: @Composable (List<TabPosition>) -> Unit = {
  }

  @JvmField
  val emptyDivider: @Composable () -> Unit = {
  }
}
