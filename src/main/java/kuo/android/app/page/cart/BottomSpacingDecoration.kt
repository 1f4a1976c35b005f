/*
 * Adds the same bottom gap under every RecyclerView item; the spacing is given in dp and converted
 * to pixels on each layout pass.
 */
package kuo.android.app.page.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.Utils

class BottomSpacingDecoration(private val spacing: Int): RecyclerView.ItemDecoration()
{
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    )
    {
        outRect.bottom = Utils.dpToPx(spacing)
    }
}
