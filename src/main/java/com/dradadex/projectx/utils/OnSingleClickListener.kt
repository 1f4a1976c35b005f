/*
 * Debounces clicks: taps are ignored until the previous action and its cooldown finish, all in the
 * supplied scope.
 */
package com.dradadex.projectx.utils

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 此類別用於需要防止重複點擊情境，預設間隔1000毫秒才可以進行下一次點擊
 */
abstract class OnSingleClickListener(private val coroutineScope: CoroutineScope) : View.OnClickListener {
  private var buttonIsClicked = false
  private var delayMillis = 1000L

  abstract fun onSingleClick(view: View)

  override fun onClick(v: View) {
    if (buttonIsClicked) {
      return
    }
    // Set before launching so taps arriving before the coroutine starts are dropped.
    buttonIsClicked = true
    coroutineScope.launch {
      onSingleClick(v)
      // Lockout lasts the action's run time plus delayMillis.
      delay(delayMillis)
      buttonIsClicked = false
    }
  }

  /**
   * 設置決定下一次可點擊之間格時間(毫秒)
   */
  fun setDelayMillis(delayMillis: Long): OnSingleClickListener {
    this.delayMillis = delayMillis
    return this
  }
}
