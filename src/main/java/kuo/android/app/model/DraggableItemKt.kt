/*
 * Renders a full-width stack: endContent, then startContent, then a foreground box with content
 * that slides horizontally as the AnchoredDraggableState changes. The foreground box feeds drags
 * into the state and reads its offset back. The drag is reversed and the offset is negated, so
 * content follows the finger.
 */
package kuo.android.app.model

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * 可水平拖曳的項目：底層依序放置 endContent 與 startContent，上層的 content 可沿水平方向拖曳。
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun <T> DraggableItem(
    state: AnchoredDraggableState<T>,
    content: @Composable BoxScope.() -> Unit,
    startContent: (@Composable BoxScope.() -> Unit)? = {},
    endContent: (@Composable BoxScope.() -> Unit)? = {}
) {
    val height = remember { -1f }
    Box(modifier = Modifier.fillMaxWidth()) {
        // Box draws children in order, so content sits on top; passing null skips a layer.
        if (endContent != null) {
            endContent(this)
        }
        if (startContent != null) {
            startContent(this)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .offset { calculateOffset(state) }
                .anchoredDraggable(state, reverseDirection = true, orientation = Orientation.Horizontal)
        ) {
            content()
        }
    }
}

/**
 * 依拖曳狀態計算內容的水平位移（方向與拖曳偏移相反）。
 */
@OptIn(ExperimentalFoundationApi::class)
private fun <T> Density.calculateOffset(state: AnchoredDraggableState<T>): IntOffset {
  // requireOffset throws if the state has no offset yet; after a 40.4 px rightward drag the
  // reversed state holds -40.4, which rounds to -40 and is negated to x = +40.
  return IntOffset(-state.requireOffset().roundToInt(), 0)
}
