/*
 * A collapsible panel in which a click on a handle child animates a content child between a fixed
 * collapsed height and its full measured height. Styled attributes read at construction supply
 * both child ids, the collapsed height, the duration and two layout flags. onFinishInflate finds
 * the children and starts the content at the collapsed height. Each onMeasure recomputes the full
 * height into mContentHeight, which PanelToggle uses as the expand target or the collapse start.
 * The mExpanded flag is flipped on every click. While an ExpandAnimation runs, it sets the content
 * height on each frame and onMeasure leaves the height alone.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.RelativeLayout
import com.dradadex.projectx.R as AppResources

class ExpandableLayoutXProj @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    private var mExpanded: Boolean = false
    private var mCollapsedHeight: Int = 0
    /**
     * Full height of the content, plus the handle's height when both mIsVertical and
     * mIsAlignContentBottom are true; recomputed on every measure pass.
     */
    private var mContentHeight: Int = 0
    /**
     * Length of each toggle animation in milliseconds; the default is 500.
     */
    private var mAnimationDuration: Int = 0

    private var mHandle: View? = null
    private var mContent: View? = null

    /**
     * Resource ids of the handle and content children; construction throws if either attribute is
     * absent.
     */
    private val mHandleId: Int
    private val mContentId: Int

    private var mIsVertical: Boolean = true
    private var mIsAlignContentBottom: Boolean = true

    /**
     * A no-op listener, so mListener always has a value and the toggle can call it without a null
     * check.
     */
    private inner class DefaultOnExpandListener : OnExpandListener {
        override fun onCollapse(handle: View?, content: View?) {}

        override fun onExpand(handle: View?, content: View?) {}
    }

    private var mListener: OnExpandListener = DefaultOnExpandListener()

    override fun onFinishInflate() {
        super.onFinishInflate()

        mHandle = findViewById(mHandleId)
        if (mHandle == null) {
            throw IllegalArgumentException("The handle attribute is must refer to an existing child.")
        }

        mContent = findViewById(mContentId)
        if (mContent == null) {
            throw IllegalArgumentException("The content attribute must refer to an existing child.")
        }

        // The layout starts collapsed to match mExpanded being false.
        val layoutParams = mContent!!.layoutParams
        layoutParams.height = mCollapsedHeight
        mContent!!.layoutParams = layoutParams

        mHandle!!.setOnClickListener(PanelToggle())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A height spec of 0 is UNSPECIFIED mode, so the content reports its natural height
        // without a parent limit.
        mContent!!.measure(widthMeasureSpec, 0)
        mContentHeight = if (mIsVertical && mIsAlignContentBottom) {
            mContent!!.measuredHeight + mHandle!!.measuredHeight
        } else {
            mContent!!.measuredHeight
        }

        val layoutParams = mContent!!.layoutParams
        // Example: collapsed height 100, content 50 and handle 30 give 80, which is below 100. The
        // target becomes 50, the content height alone, and the handle is hidden because there is
        // nothing to expand.
        if (mContentHeight < mCollapsedHeight) {
            if (mContentHeight > 0) {
                mContentHeight = mContent!!.measuredHeight
            }
            mHandle!!.visibility = View.GONE
        } else {
            // While collapsed the content keeps the collapsed height
            mContentHeight = if (mExpanded) {
                if (mIsVertical && mIsAlignContentBottom) {
                    mContent!!.measuredHeight + mHandle!!.measuredHeight
                } else {
                    mContent!!.measuredHeight
                }
            } else {
                mContentHeight
            }
            mHandle!!.visibility = View.VISIBLE
        }
        // mContentHeight is also the expand target and collapse start used by PanelToggle.
        // While PanelToggle's animation runs, it sets the height each frame.
        val animation = mContent!!.animation
        if (animation == null || animation.hasEnded()) {
            // Expanded panels, and content shorter than the collapsed height, get the full height;
            // otherwise the collapsed height.
            layoutParams.height = if (mExpanded || mContentHeight < mCollapsedHeight) {
                mContentHeight
            } else {
                mCollapsedHeight
            }
        }
        mContent!!.layoutParams = layoutParams
        // The content's layout params are updated first, so RelativeLayout measures the content at
        // the chosen height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The new value is read by the next onMeasure and toggle; this setter does not request a
     * layout by itself.
     */
    fun setCollapsedHeight(collapsedHeight: Int) {
        this.mCollapsedHeight = collapsedHeight
    }

    fun setOnExpandListener(listener: OnExpandListener) {
        this.mListener = listener
    }

    fun setAnimationDuration(animationDuration: Int) {
        this.mAnimationDuration = animationDuration
    }

    /**
     * Both callbacks fire when the toggle starts, before the animation has run.
     */
    interface OnExpandListener {
        fun onCollapse(handle: View?, content: View?)
        fun onExpand(handle: View?, content: View?)
    }

    private inner class PanelToggle : View.OnClickListener {
        override fun onClick(v: View) {
            val animation: Animation
            if (mExpanded) {
                animation = ExpandAnimation(mContentHeight, mCollapsedHeight)
                mListener.onCollapse(mHandle, mContent)
            } else {
                animation = ExpandAnimation(mCollapsedHeight, mContentHeight)
                mListener.onExpand(mHandle, mContent)
            }

            animation.duration = mAnimationDuration.toLong()
            mContent!!.startAnimation(animation)
            // The flag is flipped after the animation starts. Later measure passes therefore
            // compute the new state's height, but leave it unapplied until the animation has
            // ended.
            mExpanded = !mExpanded
        }
    }

    private inner class ExpandAnimation(startHeight: Int, endHeight: Int) : Animation() {
        private val mStartHeight: Int
        private val mDeltaHeight: Int

        init {
            mStartHeight = startHeight
            mDeltaHeight = endHeight - mStartHeight
        }

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val layoutParams = mContent!!.layoutParams
            layoutParams.height =
                (mStartHeight + mDeltaHeight * interpolatedTime).toInt()
            mContent!!.layoutParams = layoutParams
        }

        /**
         * Reports that the animation resizes the view, so the framework lays it out again on each
         * frame.
         */
        override fun willChangeBounds(): Boolean = true
    }

    fun onCollapse() {
        if (mHandle != null && mExpanded) {
            // Collapsing goes through the same click path as a user tap, so the listener and the
            // animation run the same way; nothing happens if the panel is already collapsed.
            mHandle!!.callOnClick() // To collapse manually
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
            AppResources.styleable.ExpandableLayoutXProj, 0, 0)
        mCollapsedHeight = typedArray.getDimension(
            AppResources.styleable.ExpandableLayoutXProj_collapsedHeight, 0f).toInt()
        mIsVertical = typedArray.getBoolean(
            AppResources.styleable.ExpandableLayoutXProj_isVertical, true)
        mIsAlignContentBottom = typedArray.getBoolean(
            AppResources.styleable.ExpandableLayoutXProj_isAlignContentBottom, true)
        mAnimationDuration = typedArray.getInteger(
            AppResources.styleable.ExpandableLayoutXProj_animationDuration, 500)

        mHandleId = typedArray.getResourceId(
            AppResources.styleable.ExpandableLayoutXProj_handle, 0)
        if (mHandleId == 0) {
            throw IllegalArgumentException("The handle attribute is required and must refer "
                    + "to a valid child.")
        }

        mContentId = typedArray.getResourceId(
            AppResources.styleable.ExpandableLayoutXProj_content, 0)
        if (mContentId == 0) {
            throw IllegalArgumentException("The content attribute is required and must refer "
                    + "to a valid child.")
        }

        // The typed array is released only after every attribute has been read. The two throws
        // above exit before this line.
        typedArray.recycle()
    }
}
