/*
 * Computes per-item padding for a RecyclerView driven by a LinearLayoutManager, from up to three
 * dp-valued settings objects: Edge for outer margins, and Horizontal and Vertical for side insets
 * or one uniform spacing between items. getItemOffsets sorts each child by adapter position and
 * item count into one of three cases: exactly two items, the first or last of any other count, or
 * a middle item. It then branches on whether an Edge is given and on the orientation flag from the
 * constructor, which the code never reads from the layout manager itself. Every value is read
 * through getters that return absolute values and goes through Utils.dpToPx before it lands in
 * outRect. Sides not assigned on a path keep whatever the rect held when it was passed in.
 */
package com.dradadex.projectx.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

/**
 * The orientation comes in as a flag, so it must match the list's real orientation for the
 * left/right versus top/bottom branches to work on the right axis.
 */
class SpacingItemDecoration(private val edge: Edge? = null,
                            private val horizontal: Horizontal? = null,
                            private val vertical: Vertical? = null,
                            private val isOrientationEqualToHorizontal: Boolean
                            ) : RecyclerView.ItemDecoration() {
    /**
     * At least one of the three settings must be non-null; the check throws a plain Throwable,
     * which a catch of Exception alone will not intercept.
     */
    init {
        XLog.i(javaClass.simpleName, "init")
        if (edge == null && horizontal == null && vertical == null) {
            throw Throwable("${javaClass.simpleName} 異常 : edge, horizontal, vertical 至少設定一個")
        }
    }

    /**
     * RecyclerView calls this for each child during layout, so the result depends only on the
     * child's adapter position, the item count and the fixed settings, and is recomputed on every
     * pass.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        XLog.i(javaClass.simpleName,"getItemOffsets, state.itemCount=${state.itemCount}, remainingScrollHorizontal=${state.remainingScrollHorizontal}, remainingScrollVertical=${state.remainingScrollVertical}")

        // An empty adapter gets no offsets at all, and nothing below runs.
        if (state.itemCount <= 0) {
            return
        }
        // The is-check also accepts subclasses of LinearLayoutManager such as GridLayoutManager;
        // any other layout manager, or none, reaches the throw at the end.
        if (parent.layoutManager is LinearLayoutManager) {
            XLog.v(javaClass.simpleName,"999getItemOffsets, isOrientationEqualToHorizontal=$isOrientationEqualToHorizontal, " +
                    "isEdgeItem(position = ${parent.getChildAdapterPosition(view)})=${isEdgeItem(state.itemCount, parent.getChildAdapterPosition(view))}")
            // The first and last positions take the edge path; with a single item, position 0 is
            // both and takes the first-item sub-branches.
            if (isEdgeItem(state.itemCount, parent.getChildAdapterPosition(view))) {
                // With exactly two items both are edge items, so the first item must also carry
                // the inner gap on its trailing side.
                if (state.itemCount == 2) {
                    // Without an Edge, the outer margins come from Horizontal and Vertical.
                    if (edge == null) {
                        // top and bottom
                        if (vertical?.verticalSpacing == null) {
                            vertical?.top?.let {
                                outRect.top = Utils.dpToPx(it) }
                            vertical?.bottom?.let {
                                outRect.bottom = Utils.dpToPx(it)
                            }
                        } else {
                            // A set verticalSpacing overrides top and bottom, giving both items
                            // that spacing above and below.
                            outRect.top = Utils.dpToPx(vertical?.verticalSpacing!!)
                            outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                        }
                        // left and right
                        if (isOrientationEqualToHorizontal) {
                            // Horizontal two-item trace with horizontalSpacing 8: item 0 gets left
                            // 8 and right 8, item 1 gets right 8 only, so the row reads 8, item,
                            // 8, item, 8 in dp.
                            if (horizontal?.horizontalSpacing == null) {
                                if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                    horizontal?.left?.let {
                                        outRect.left = Utils.dpToPx(it)
                                    }
                                    // When left is absent, item 0's right comes from
                                    // horizontal.right, so the gap between the two items equals
                                    // the trailing margin.
                                    if (horizontal?.left == null) {
                                        horizontal?.right?.let {
                                            outRect.right = Utils.dpToPx(it)
                                        }
                                    } else {
                                        // right 沿用 left
                                        horizontal.left?.let {
                                            outRect.right = Utils.dpToPx(it)
                                        }
                                    }
                                } else { // item的位置是最後一個
                                    horizontal?.right?.let {
                                        outRect.right = Utils.dpToPx(it)
                                    }
                                }
                            } else {
                                // With horizontalSpacing set, Horizontal's left and right are not
                                // read on this path.
                                if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                    outRect.left = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                    outRect.right = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                } else { // item的位置是最後一個
                                    outRect.right = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                }
                            }
                        } else { // top and bottom
                            // In a vertical list, top and bottom set above are replaced here per
                            // position, and any side not touched here keeps its value from that
                            // block.
                            if (vertical != null) {
                                if (vertical.verticalSpacing == null) {
                                    if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                        vertical.top?.let {
                                            outRect.top = Utils.dpToPx(it)
                                        }
                                        if (vertical.top == null) {
                                            vertical.bottom?.let {
                                                outRect.bottom = Utils.dpToPx(it)
                                            }
                                        } else {
                                            // bottom 沿用 top
                                            outRect.top = Utils.dpToPx(vertical.top!!)
                                            outRect.bottom = Utils.dpToPx(vertical.top!!)
                                        }
                                    } else { // item的位置是最後一個
                                        // The last item keeps the top assigned above from
                                        // vertical.top; only its bottom is set here.
                                        vertical.bottom?.let {
                                            outRect.bottom = Utils.dpToPx(it)
                                        }
                                    }
                                } else {
                                    if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                        outRect.top = Utils.dpToPx(vertical.verticalSpacing!!)
                                        outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                                    } else { // item的位置是最後一個
                                        outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                                    }
                                }
                            }
                        }
                    } else {
                        // top
                        if (edge.top == null) {
                            // An Edge value wins over the matching Vertical value; Vertical only
                            // fills a side the Edge leaves null.
                            vertical?.top?.let {
                                outRect.top = Utils.dpToPx(it) }
                        } else {
                            outRect.top = Utils.dpToPx(edge.top!!)
                        }
                        // bottom
                        if (edge.bottom == null) {
                            vertical?.bottom?.let {
                                outRect.bottom = Utils.dpToPx(it) }
                        } else {
                            outRect.bottom = Utils.dpToPx(edge.bottom!!)
                        }
                        // left and right
                        if (isOrientationEqualToHorizontal) {
                            // Item 0 uses edge.left for both sides when given, so the inner gap
                            // matches the left margin; without edge.left only its right is set,
                            // from edge.right, and its left keeps its incoming value.
                            if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                if (edge.left == null) {
                                    edge.right?.let {
                                        outRect.right = Utils.dpToPx(it)
                                    }
                                } else {
                                    // right 沿用 left
                                    outRect.left = Utils.dpToPx(edge.left!!)
                                    outRect.right = Utils.dpToPx(edge.left!!)
                                }
                            } else { // item的位置是最後一個
                                edge.right?.let {
                                    outRect.right = Utils.dpToPx(it)
                                }
                            }
                        } else { // top and bottom
                            // The same rule on the vertical axis: edge.top, when given, pads both
                            // sides of item 0; otherwise edge.bottom pads only its bottom.
                            if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                if (edge.top == null) {
                                    edge.bottom?.let {
                                        outRect.bottom = Utils.dpToPx(it)
                                    }
                                } else {
                                    // bottom 沿用 top
                                    outRect.top = Utils.dpToPx(edge.top!!)
                                    outRect.bottom = Utils.dpToPx(edge.top!!)
                                }
                            } else { // item的位置是最後一個
                                edge.bottom?.let {
                                    outRect.bottom = Utils.dpToPx(it)
                                }
                            }
                        }
                    }
                } else {
                    // The first or last item of a one-item list or of a list of three or more;
                    // only its outer side is assigned, because the inner gap comes from the
                    // neighbouring middle item.
                    if (edge == null) {
                        // top and bottom
                        if (vertical?.verticalSpacing == null) {
                            vertical?.top?.let {
                                outRect.top = Utils.dpToPx(it) }
                            vertical?.bottom?.let {
                                outRect.bottom = Utils.dpToPx(it)
                            }
                        } else if (isOrientationEqualToHorizontal) {
                            // verticalSpacing pads top and bottom here only for a horizontal row;
                            // in a vertical list the per-position block below sets just the outer
                            // side.
                            outRect.top = Utils.dpToPx(vertical?.verticalSpacing!!)
                            outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                        }
                        // left and right
                        if (isOrientationEqualToHorizontal) {
                            // With horizontalSpacing 8 the first item gets left 8 and the last
                            // gets right 8; the gaps between items come from the middle items'
                            // insets.
                            if (horizontal?.horizontalSpacing == null) {
                                if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                    horizontal?.left?.let {
                                        outRect.left = Utils.dpToPx(it)
                                    }
                                } else { // item的位置是最後一個
                                    horizontal?.right?.let {
                                        outRect.right = Utils.dpToPx(it)
                                    }
                                }
                            } else {
                                if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                    outRect.left = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                } else { // item的位置是最後一個
                                    outRect.right = Utils.dpToPx(horizontal.horizontalSpacing!!)
                                }
                            }
                        } else { // top and bottom
                            // The end items of a vertical list get the same side insets as its
                            // middle items before their outer side is set.
                            setSideInsets(outRect)
                            if (vertical != null) {
                                if (vertical.verticalSpacing == null) {
                                    if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                        vertical.top?.let {
                                            outRect.top = Utils.dpToPx(it)
                                        }
                                    } else { // item的位置是最後一個
                                        vertical.bottom?.let {
                                            outRect.bottom = Utils.dpToPx(it)
                                        }
                                    }
                                } else {
                                    if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                        outRect.top = Utils.dpToPx(vertical.verticalSpacing!!)
                                    } else { // item的位置是最後一個
                                        outRect.bottom = Utils.dpToPx(vertical.verticalSpacing!!)
                                    }
                                }
                            }
                        }
                    } else {
                        // top
                        if (edge.top == null || !isOrientationEqualToHorizontal) {
                            // In a vertical list Edge's top and bottom are applied below, per
                            // position, so here both ends first take Vertical's top and bottom.
                            vertical?.top?.let {
                                outRect.top = Utils.dpToPx(it) }
                        } else {
                            outRect.top = Utils.dpToPx(edge.top!!)
                        }
                        // bottom
                        if (edge.bottom == null || !isOrientationEqualToHorizontal) {
                            vertical?.bottom?.let {
                                outRect.bottom = Utils.dpToPx(it) }
                        } else {
                            outRect.bottom = Utils.dpToPx(edge.bottom!!)
                        }
                        // left and right
                        if (isOrientationEqualToHorizontal) {
                            // Only the outer side of each end item takes the Edge value; a null
                            // edge.left or edge.right leaves that side untouched.
                            if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                edge.left?.let {
                                    outRect.left = Utils.dpToPx(it)
                                }
                            } else { // item的位置是最後一個
                                edge.right?.let {
                                    outRect.right = Utils.dpToPx(it)
                                }
                            }
                        } else { // top and bottom
                            setSideInsets(outRect)
                            // The first item's top and the last item's bottom take edge.top and
                            // edge.bottom when non-null, replacing any Vertical value set above.
                            if (parent.getChildAdapterPosition(view) == 0) { // item的位置是0
                                edge.top?.let {
                                    outRect.top = Utils.dpToPx(it)
                                }
                            } else { // item的位置是最後一個
                                edge.bottom?.let {
                                    outRect.bottom = Utils.dpToPx(it)
                                }
                            }
                        }
                    }
                }
            } else { // 不是邊界
                // Middle items use the Horizontal and Vertical settings on both axes, whatever the
                // orientation flag says.
                if (horizontal?.horizontalSpacing == null) {
                    horizontal?.left?.let {
                        outRect.left = Utils.dpToPx(it) }
                    horizontal?.right?.let {
                        outRect.right = Utils.dpToPx(it) }
                } else {
                    // Each middle item takes the spacing on its left, and the one just before the
                    // last also on its right. A four-item row with spacing 8 gives item 0 left 8,
                    // items 1 and 2 left 8, item 2 right 8 and item 3 right 8, so 8 on each outer
                    // side and 8 between each pair.
                    horizontal.horizontalSpacing?.let { horizontalSpacing ->
                        outRect.left = Utils.dpToPx(horizontalSpacing)
                        if (parent.getChildAdapterPosition(view) == state.itemCount - 2) {
                            outRect.right = Utils.dpToPx(horizontalSpacing)
                        }
                    }
                }
                if (vertical?.verticalSpacing == null) {
                    vertical?.top?.let {
                        outRect.top = Utils.dpToPx(it) }
                    vertical?.bottom?.let {
                        outRect.bottom = Utils.dpToPx(it) }
                } else {
                    // The same rule on the vertical axis: each middle item takes verticalSpacing
                    // on top, and the one just before the last also on the bottom.
                    vertical.verticalSpacing?.let { verticalSpacing ->
                        outRect.top = Utils.dpToPx(verticalSpacing)
                        if (parent.getChildAdapterPosition(view) == state.itemCount - 2) {
                            outRect.bottom = Utils.dpToPx(verticalSpacing)
                        }
                    }
                }
            }
        } else {
            // Reached for any layout manager that is not a LinearLayoutManager, including a
            // RecyclerView with none set.
            throw Throwable("${javaClass.simpleName} 僅支援 LinearLayoutManager")
        }
        // Logs the final offsets; not reached on the empty-list return or the throw.
        XLog.w(this.javaClass.simpleName,"999getItemOffsets, position=${parent.getChildAdapterPosition(view)}, " +
                "horizontal.horizontalSpacing=${horizontal?.horizontalSpacing}, horizontal.left=${horizontal?.left}, horizontal.right=${horizontal?.right}")
    }

    /** A vertical list's first and last items get the side insets that its middle items get. */
    private fun setSideInsets(outRect: Rect) {
        // With horizontalSpacing set only the left side is filled, the same as for a middle item
        // that is not second to last.
        if (horizontal?.horizontalSpacing == null) {
            horizontal?.left?.let {
                outRect.left = Utils.dpToPx(it) }
            horizontal?.right?.let {
                outRect.right = Utils.dpToPx(it) }
        } else {
            outRect.left = Utils.dpToPx(horizontal.horizontalSpacing!!)
        }
    }

    /**
     * True for the first and last adapter positions; with one item both conditions hold at
     * position 0.
     */
    private fun isEdgeItem(itemCount: Int, position: Int): Boolean {
        return position == 0 || position == itemCount - 1
    }

    /**
     * Holds outer margins in dp for the list's end items; at least one side must be given, and
     * each getter returns the absolute value, so -4 reads as 4.
     */
    class Edge(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        private val className = Edge::class.java.simpleName
        /**
         * 左邊界
         */
        val left: Int? = left
            get() = field?.absoluteValue
        /**
         * 上邊界
         */
        val top: Int? = top
            get() = field?.absoluteValue
        /**
         * 右邊界
         */
        val right: Int? = right
            get() = field?.absoluteValue
        /**
         * 下邊界
         */
        val bottom: Int? = bottom
            get() = field?.absoluteValue

        init {
            XLog.i("SpacingItemDecoration","$className, init, $className")
            // The checks read the raw constructor parameters rather than the absolute-value
            // getters, which gives the same nullness either way.
            if (left == null && top == null && right == null && bottom == null) {
                throw Throwable("SpacingItemDecoration $className 異常 : 未輸入")
            }
        }
    }

    /**
     * Holds side insets in dp, or a single horizontalSpacing that the decoration uses in place of
     * left and right whenever it is set.
     */
    class Horizontal(horizontalSpacing: Int? = null, left: Int? = null, right: Int? = null) {
        private val className = Horizontal::class.java.simpleName
        /**
         * 每個item與item間的距離
         */
        val horizontalSpacing: Int? = horizontalSpacing
            get() = field?.absoluteValue
        /**
         * 左邊界
         */
        val left: Int? = left
            get() = field?.absoluteValue
        /**
         * 右邊界
         */
        val right: Int? = right
            get() = field?.absoluteValue

        init {
            XLog.i("SpacingItemDecoration","$className, init")
            // Giving horizontalSpacing together with left or right only logs an error; the object
            // is still built, and the decoration's spacing checks come first, so left and right go
            // unread where spacing is set.
            if (horizontalSpacing != null && (left != null || right != null)) {
                XLog.e("SpacingItemDecoration","$className, init, 設定 horizontalSpacing 後，left or right 的設定將會被忽略")
            } else if (left == null && right == null) {
                // Throws only when all three values are null.
                if (horizontalSpacing == null){
                    throw Throwable("SpacingItemDecoration $className 異常 : 未輸入")
                }
            }
        }
    }

    /**
     * Holds top and bottom insets in dp, or a verticalSpacing that replaces them wherever the
     * decoration checks it first.
     */
    class Vertical(verticalSpacing: Int? = null, top: Int? = null, bottom: Int? = null) {
        private val className = Vertical::class.java.simpleName
        /**
         * 每個item與item間的距離
         */
        val verticalSpacing: Int? = verticalSpacing
            get() = field?.absoluteValue
        /**
         * 上邊界
         */
        val top: Int? = top
            get() = field?.absoluteValue
        /**
         * 下邊界
         */
        val bottom: Int? = bottom
            get() = field?.absoluteValue

        init {
            XLog.i("SpacingItemDecoration","$className, init, $className")
            // Unlike Horizontal, giving verticalSpacing together with top or bottom is accepted
            // without a warning; only all three being null throws.
            if (top == null && bottom == null) {
                if (verticalSpacing == null){
                    throw Throwable("SpacingItemDecoration $className 異常 : 未輸入")
                }
            }
        }
    }
}
