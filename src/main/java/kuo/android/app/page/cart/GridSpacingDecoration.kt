/*
 * Spaces grid cells by setting padding on each item view rather than filling the offset rectangle.
 * getItemOffsets picks the padding from the adapter position and span size, and asks the two
 * private helpers for the left and right values of ordinary cells. Every choice rests only on the
 * position, spanCount and headerCount.
 */
package kuo.android.app.page.cart

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradadex.projectx.utils.Utils

class GridSpacingDecoration(private val spanCount:Int, private val headerCount:Int): RecyclerView.ItemDecoration()
{
    private val tag = GridSpacingDecoration::class.java.simpleName

    /**
     * Mirrors leftPadding: for the same arguments it returns 4 dp where leftPadding returns 8, and
     * the reverse, so each ordinary cell gets 12 dp of horizontal padding.
     */
    private fun rightPadding(
        position:Int,
        isLeft:Boolean
    ):Int
    {
        if(isLeft == true)
        {
            // Positions at or past headerCount + spanCount swap the pair; when headerCount is 0
            // this branch is never taken, whatever the position.
            if(headerCount != 0 && position >= (headerCount + spanCount))
            {
                return when(spanCount % 2)
                {
                    0 ->
                    {
                        Utils.dpToPx(4)
                    }

                    else ->
                    {
                        Utils.dpToPx(8)
                    }
                }
            }
            else
            {
                return when(spanCount % 2)
                {
                    0 ->
                    {
                        Utils.dpToPx(8)
                    }

                    else ->
                    {
                        Utils.dpToPx(4)
                    }
                }
            }
        }
        else
        {
            if(headerCount != 0 && position >= (headerCount + spanCount))
            {
                return when(spanCount % 2)
                {
                    0 ->
                    {
                        Utils.dpToPx(8)
                    }

                    else ->
                    {
                        Utils.dpToPx(4)
                    }
                }
            }
            else
            {
                return when(spanCount % 2)
                {
                    0 ->
                    {
                        Utils.dpToPx(4)
                    }

                    else ->
                    {
                        Utils.dpToPx(8)
                    }
                }
            }
        }
    }

    /**
     * Returns 4 or 8 dp from three yes/no choices: isLeft, whether the position lies past
     * headerCount + spanCount (only with a nonzero headerCount), and whether spanCount is even.
     * Flipping any one of them swaps the result.
     */
    private fun leftPadding(
        position:Int,
        isLeft:Boolean
    ):Int
    {
        if(isLeft == true)
        {
            if(headerCount != 0 && position >= (headerCount + spanCount))
            {
                return when(spanCount % 2)
                {
                    0 ->
                    {
                        Utils.dpToPx(8)
                    }

                    else ->
                    {
                        Utils.dpToPx(4)
                    }
                }
            }
            else
            {
                return when(spanCount % 2)
                {
                    0 ->
                    {
                        Utils.dpToPx(4)
                    }

                    else ->
                    {
                        Utils.dpToPx(8)
                    }
                }
            }
        }
        else
        {
            if(headerCount != 0 && position >= (headerCount + spanCount))
            {
                return when(spanCount % 2)
                {
                    0 ->
                    {
                        Utils.dpToPx(4)
                    }

                    else ->
                    {
                        Utils.dpToPx(8)
                    }
                }
            }
            else
            {
                return when(spanCount % 2)
                {
                    0 ->
                    {
                        Utils.dpToPx(8)
                    }

                    else ->
                    {
                        Utils.dpToPx(4)
                    }
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    )
    {
        // The base call zeroes outRect, so no offset is added; spacing comes only from the view
        // padding set below.
        super.getItemOffsets(outRect, view, parent, state)
        val params =  view.layoutParams
        // Non-grid layout params leave spanSize null, which is not 2, so such views still get
        // padded.
        val spanSize = if(params is GridLayoutManager.LayoutParams)
        {
            params.spanSize
        }
        else
        {
            null
        }

        // A view being removed can report NO_POSITION (-1); -1 % 2 is -1 in Kotlin, so it takes
        // the odd-position branch.
        val position = parent.getChildAdapterPosition(view)
        if(spanSize != 2)
        {
            // The two positions just after spanCount get fixed padding with a 10 dp top and skip
            // the parity rule; for spanCount 2 these are positions 3 and 4.
            if(position == (spanCount + 1))
            {
                view.setPadding(Utils.dpToPx(8), Utils.dpToPx(10), Utils.dpToPx(4), Utils.dpToPx(8))
            }
            else if(position == (spanCount + 2))
            {
                view.setPadding(Utils.dpToPx(4), Utils.dpToPx(10), Utils.dpToPx(8), Utils.dpToPx(8))
            }
            else
            {
                // Even positions are padded as left cells and odd ones as right cells. Example:
                // with spanCount 2 and headerCount 1, position 6 gets (8, 0, 4, 8) dp and position
                // 7 gets (4, 0, 8, 8).
                if((position % 2) == 0)
                {
                    view.setPadding(leftPadding(position, true), 0, rightPadding(position, true), Utils.dpToPx(8))
                }
                else
                {
                    view.setPadding(leftPadding(position, false), 0, rightPadding(position, false), Utils.dpToPx(8))
                }
            }
        }
        else
        {
            // Items spanning two columns get a zero offset and no padding change.
            outRect.set(0, 0, 0, 0)
        }
    }
}
