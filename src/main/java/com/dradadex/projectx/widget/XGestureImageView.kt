/*
 * An ImageView that zooms by pinch or double tap and pans its image through one Matrix applied in
 * onDraw, and reports taps, long presses, zoom state and large flings to listeners. onTouchEvent
 * feeds each event to a ScaleGestureDetector and, when no pinch is under way, to a
 * GestureDetector. Their callbacks change mCurrentScale and post scales or translations onto
 * mCurrentMatrix, then invalidate. checkBorder pulls the mapped bounds back over any edge they
 * uncover, and reset returns to identity and scale 1.
 */
package com.dradadex.projectx.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.getScreenPixelsSize
import com.dradadex.projectx.widget.XGestureImageView.XGestureImageViewAction.OnHorizontalFling
import com.dradadex.projectx.widget.XGestureImageView.XGestureImageViewAction.OnVerticalFling
import kotlin.math.abs

class XGestureImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr){
    private var mScaleDetector: ScaleGestureDetector? = null
    private var mGestureDetector: GestureDetector? = null
    private var mClickListener: OnClickListener? = null
    private var mLongPressListener: OnLongPressListener? = null
    private var mPhotoZoomListener: PhotoZoomListener? = null
    private var xGestureImageViewCallback: XGestureImageViewCallback? = null
    /**
     * Cumulative transform concatenated onto the canvas in onDraw. It is created in init and
     * returned to identity by reset.
     */
    private var mCurrentMatrix: Matrix? = null
    /**
     * Product of the applied zoom factors, kept in step with the matrix. A value of 1 means
     * unzoomed, and this value decides whether panning and double-tap zoom happen.
     */
    private var mCurrentScale = 1f
    /**
     * Pivot for pinch scaling. The first pinch that zooms in sets it to the view centre, because a
     * value of zero is treated as unset.
     */
    private var mMidX: Float = 0f
    private var mMidY: Float = 0f

    private val verticalMinDistance: Double
    private val horizontalMinDistance: Double
    private val minHorizontalVelocity: Int
    private val minVerticalVelocity: Int

    init {
        // The fling thresholds come from the screen size. On a 1080×2000 screen, a vertical fling
        // must travel more than 560 px and a horizontal fling more than 270 px.
        verticalMinDistance = context.getScreenPixelsSize()["Height"]?.let { it*0.28 } ?: height*0.28
        horizontalMinDistance = context.getScreenPixelsSize()["Width"]?.let { it*0.25 } ?: width*0.25
        minHorizontalVelocity = 6800
        minVerticalVelocity = 6000
        init()
    }

    sealed class XGestureImageViewAction {
        data class OnVerticalFling(val isScrollToTop: Boolean) : XGestureImageViewAction()
        data class OnHorizontalFling(val isScrollToLeft: Boolean) : XGestureImageViewAction()
    }

    interface PhotoZoomListener {
        fun onZoom(zoomedIn: Boolean)
    }

    interface XGestureImageViewCallback {
        fun xGestureImageViewInteraction(action: XGestureImageViewAction)
    }

    interface OnClickListener {
        fun onClick()
    }

    interface OnLongPressListener {
        fun onLongPress()
    }

    /**
     * Shifts the image so no gap shows between its mapped bounds and the view edges. A 100 px wide
     * view zoomed 2× about its centre has bounds −50..150; after a 60 px pan right they run
     * 10..210, so left > 0 and deltaX = −10. Right and bottom are checked last, so when both sides
     * show a gap their correction wins.
     */
    private fun checkBorder() {
        val displayRect = getDisplayRect(mCurrentMatrix)

        var deltaX = 0F
        var deltaY = 0F
        var needsTranslate = false

        if (displayRect.left > 0) {
            deltaX = -displayRect.left
            needsTranslate = true
        }
        if (displayRect.top > 0) {
            deltaY = -displayRect.top
            needsTranslate = true
        }
        if (displayRect.right < width) {
            deltaX = width - displayRect.right
            needsTranslate = true
        }
        if (displayRect.bottom < height) {
            deltaY = height - displayRect.bottom
            needsTranslate = true
        }
        if (needsTranslate) {
            mCurrentMatrix?.postTranslate(deltaX, deltaY)
            invalidate()
        }
    }

    /**
     * Maps the view's own bounds, not the drawable's, through the matrix; a null matrix leaves
     * them unchanged.
     */
    private fun getDisplayRect(matrix: Matrix?): RectF {
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        matrix?.mapRect(rectF)
        return rectF
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scaleFactor = detector.scaleFactor
                // Pinch factors multiply. At 1.5, a factor of 0.6 gives 0.9, which is not above 1,
                // so the view resets instead of zooming out below scale 1.
                val newScale = mCurrentScale * scaleFactor
                if (newScale > 1f) {
                    if (mMidX == 0F) {
                        mMidX = width / 2f
                    }
                    if (mMidY == 0F) {
                        mMidY = height / 2f
                    }

                    mCurrentScale = newScale
                    if (mCurrentMatrix == null) {
                        mCurrentMatrix = Matrix()
                    }
                    mCurrentMatrix?.postScale(scaleFactor, scaleFactor, mMidX, mMidY)
                    invalidate()
                } else {
                    reset()
                }
                XLog.d("XGestureImageView", "onScale, newScale=$newScale, mMidX=$mMidX, mMidY=$mMidY")
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                super.onScaleEnd(detector)
                // Reports zoomed in only above 1.06, so a pinch that ends barely past 1 counts as
                // not zoomed.
                if (mCurrentScale < 1) {
                    reset()
                }
                XLog.e("XGestureImageView", "onScaleEnd, mCurrentScale=$mCurrentScale")
                mPhotoZoomListener?.onZoom(mCurrentScale > 1.06f)
                checkBorder()
            }
        }

        mScaleDetector = ScaleGestureDetector(context, scaleListener)
        mCurrentMatrix = Matrix()

        val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                XLog.w("XGestureImageView22", "onFling, velocityX=$velocityX, velocityY=$velocityY" +
                    ", e1?.pointerCount=${e1?.pointerCount}, e2?.pointerCount=${e2.pointerCount}")

                // Without a down event no distance can be measured, so the fling returns true
                // without any callback.
                if (e1 == null) return true

                XLog.e(
                    "XGestureImageView2222",
                    "onFling, X位移=${abs(e1.x - e2.x)}, Y位移=${abs(e1.y - e2.y)}"
                )

                // The dominant axis decides the kind of fling, and each direction needs both
                // distance and speed over its thresholds. A finger moving left (e1.x > e2.x) sends
                // OnHorizontalFling(false) and moving right sends true; moving up sends
                // OnVerticalFling(false) and moving down sends true.
                if (abs(e1.x - e2.x) > abs(e1.y - e2.y)) {
                    if ((e1.x - e2.x > horizontalMinDistance
                                    && abs(velocityX) > minHorizontalVelocity)) {
                        XLog.i("XGestureImageView222", "向左手勢")
                        xGestureImageViewCallback?.xGestureImageViewInteraction(OnHorizontalFling(false))
                    } else if (e2.x - e1.x > horizontalMinDistance
                            && abs(velocityX) > minHorizontalVelocity) {
                        XLog.i("XGestureImageView222", "向右手勢")
                        xGestureImageViewCallback?.xGestureImageViewInteraction(OnHorizontalFling(true))
                    }
                } else {
                    if (e1.y - e2.y > verticalMinDistance
                            && Math.abs(velocityY) > minVerticalVelocity) {
                        XLog.d("XGestureImageView222", "向上手勢")
                        xGestureImageViewCallback?.xGestureImageViewInteraction(OnVerticalFling(false))
                    } else if (e2.y - e1.y > verticalMinDistance
                            && Math.abs(velocityY) > minVerticalVelocity) {
                        XLog.d("XGestureImageView222", "向下手勢")
                        xGestureImageViewCallback?.xGestureImageViewInteraction(OnVerticalFling(true))
                    }
                }
                return false
            }

            // Fires only after the detector rules out a double tap, so a double tap does not also
            // count as a click.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mClickListener?.onClick()
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                mLongPressListener?.onLongPress()
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // Acts as a toggle. Any scale above 1 resets to 1, and scale 1 becomes 2× pivoted
                // on the tap point, so that point stays under the finger.
                if (mCurrentScale > 1) {
                    reset()
                    checkBorder()
                } else if (mCurrentScale == 1f) {
                    val x = e.x
                    val y = e.y
                    mCurrentScale = 2f
                    mCurrentMatrix?.postScale(mCurrentScale, mCurrentScale, x, y)
                    invalidate()
                }
                mPhotoZoomListener?.onZoom(mCurrentScale > 1)
                return true
            }

            // Panning happens only while zoomed. GestureDetector reports distance as previous
            // minus current position, so the value is negated to make the image follow the finger.
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (mCurrentScale > 1) {
                    if (mCurrentMatrix == null) {
                        mCurrentMatrix = Matrix()
                    }
                    mCurrentMatrix?.postTranslate(-distanceX, -distanceY)
                    invalidate()
                    checkBorder()
                }
                return true
            }
        }

        mGestureDetector = GestureDetector(context, gestureListener)
    }

    fun setOnClickListener(listener: OnClickListener?) {
        mClickListener = listener
    }

    fun setOnLongPressListener(listener: OnLongPressListener?) {
        mLongPressListener = listener
    }

    fun setOnPhotoZoomListener(listener: PhotoZoomListener?) {
        mPhotoZoomListener = listener
    }


    fun setXGestureImageViewCallback(callback: XGestureImageViewCallback?) {
        xGestureImageViewCallback = callback
    }

    override fun onDraw(canvas: Canvas) {
        // The matrix is concatenated inside a save/restore pair, so the zoom applies only to the
        // image drawing and not to later drawing on this canvas.
        val count = canvas.save()
        canvas.concat(mCurrentMatrix)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event. The gesture detector is skipped mid-pinch, so
        // two-finger movement is not also read as a scroll or fling. Returning true keeps the rest
        // of the gesture coming to this view.
        mScaleDetector?.onTouchEvent(event)
        if (mScaleDetector?.isInProgress == false) {
            mGestureDetector?.onTouchEvent(event)
        }
        return true
    }

    /**
     * Clears zoom and pan back to the identity transform and tells the zoom listener the image is
     * not zoomed.
     */
    fun reset() {
        mCurrentMatrix?.reset()
        mCurrentScale = 1f
        mPhotoZoomListener?.onZoom(false)
        invalidate()
    }
}
