/*
 * Counts down to a deadline given as an epoch-time string and shows hours, minutes, seconds and
 * tenths of a second in the text views of an inflated layout. At construction the init block reads
 * XML attributes and sets visibility, separator text, backgrounds, text sizes, colors, font and
 * weight. A caller calls start with a deadline and a scope. The coroutine then recomputes the
 * remaining time from the system clock every 100 ms, writes the fields and calls the
 * CountDownViewListener at time thresholds and at the end. The public setters restyle the view
 * after inflation.
 */
package com.dradadex.projectx.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.dradadex.projectx.R.color
import com.dradadex.projectx.R.drawable
import com.dradadex.projectx.R.string
import com.dradadex.projectx.R.styleable
import com.dradadex.projectx.databinding.LayoutCountDownViewBinding
import com.dradadex.projectx.utils.Utils
import com.dradadex.projectx.utils.XLog
import com.dradadex.projectx.utils.convertToLong
import com.dradadex.projectx.utils.setBackgroundResource as setBackgroundResourceExt
import com.dradadex.projectx.utils.setTextColor as setTextColorExt
import com.dradadex.projectx.utils.setTextColorResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class CountDownView(context: Context, val attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    val binding = LayoutCountDownViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The coroutine that runs the countdown. A non-null value stops start from launching a second
     * loop.
     */
    private var job: Job? = null
    var countDownListener: CountDownViewListener? = null

    /**
     * The deadline the current job was launched for. It is compared on each start call to tell
     * whether the job must be replaced.
     */
    var startedDeadline = ""
    /**
     * Calling again with the same deadline while a job exists does nothing, so repeated calls do
     * not stack loops. A different deadline cancels the old job before a new one is launched.
     */
    fun start(deadline: String, scope: CoroutineScope) {
        if (startedDeadline != deadline) {
            cancelJob()
            startedDeadline = deadline
        }
        if (job == null) {
            // The job is launched on Main, so the listener callbacks run on the main thread.
            job = scope.launch(Dispatchers.Main) {
                countDownJob(deadline)
            }
        }
    }

    private fun cancelJob() {
        job?.run {
            cancel()
        }
        job = null
    }

    //0.1秒一次
    private suspend fun countDownJob(endTime: String) {
        // Any exception, including a parse failure, is logged and swallowed. Cancellation throws
        // CancellationException from delay, and this catch also logs it, so onTimeFinish is not
        // called when the job is cancelled.
        try {
            // Values shorter than 13 digits are padded to millisecond length. For example, a
            // 10-digit 1234567890 times 10^3 gives 1234567890000.
            val deadline = if (endTime.length < 13) {
                endTime.convertToLong() * 10.0.pow(13 - endTime.length).toLong()
            } else {
                endTime.convertToLong()
            }

            // This only sets the upper bound of the loop. If the deadline has already passed, the
            // range is empty and the loop goes straight to onTimeFinish.
            val offsetDiff = deadline - System.currentTimeMillis()

            for (remaining in offsetDiff downTo 0L step 100L) {
                // The remaining time is taken again from the clock on each tick, so the delay
                // timing does not make the display drift. The loop really ends when diff goes
                // negative.
                val diff = deadline - System.currentTimeMillis()
                if (diff < 0) break

                // These callbacks fire on every tick while the remaining time is in range, not
                // once. The 10-minute check comes first, so onTimeIn1Hour fires only between 10
                // and 60 minutes.
                if (diff <= 10 * 60 * 1000) {
                    countDownListener?.onTimeIn10Minutes()
                } else if (diff <= 60 * 60 * 1000) {
                    countDownListener?.onTimeIn1Hour()
                }
                //轉換時分秒
                val hh = TimeUnit.MILLISECONDS.toHours(diff)
                // Hours are not wrapped at 24. Worked trace: diff 3,723,456 gives hh 1, a
                // remainder of 123,456 gives mm 2, and a remainder of 3,456 gives ss 3, which
                // leaves 456 for the tenths.
                val mm = TimeUnit.MILLISECONDS.toMinutes(diff - hh * 60 * 60 * 1000)
                val ss = TimeUnit.MILLISECONDS.toSeconds(diff - hh * 60 * 60 * 1000 - mm * 60 * 1000)
                // The remainder times 10, read as microseconds and turned into milliseconds,
                // equals remainder/100. So 456 becomes 4560 µs, which becomes 4, the tenths digit.
                val ms = TimeUnit.MICROSECONDS.toMillis((diff - hh * 60 * 60 * 1000 - mm * 60 * 1000 - ss * 1000) * 10)

                // One format resource is used for hours, minutes and seconds.
                val timeString = resources.getString(string.daily_count_down)
                withContext(Dispatchers.Main) {
                    binding.tvH.text = String.format(timeString, hh)
                    binding.tvM.text = String.format(timeString, mm)
                    binding.tvS.text = String.format(timeString, ss)
                    binding.tvSs.text = String.format("%1d", ms)
                }
                // This delay is where cancellation takes effect.
                delay(100L)
            }
            // Reached after the loop ends without an exception, including when the deadline had
            // already passed at start.
            countDownListener?.onTimeFinish()

        } catch (e: Exception) {
            XLog.i("CountDownView", "countDownJob: exception : ${e.message}")
        }
    }

    private fun initAttrs() {
        // Every attribute must be read before the recycle call at the end of this method.
        val attribute = context.obtainStyledAttributes(attributeSet, styleable.CountDownView)
        val showHour = attribute.getBoolean(styleable.CountDownView_setHourVisibility, true)
        if (showHour) {
            binding.tvH.visibility = VISIBLE
            binding.tvHoursDot.visibility = VISIBLE
        } else {
            binding.tvH.visibility = GONE
            binding.tvHoursDot.visibility = GONE
        }
        val showMs = attribute.getBoolean(styleable.CountDownView_setMillisSecondVisibility, true)
        if (showMs) {
            binding.tvSs.visibility = VISIBLE
            binding.tvMillisDot.visibility = VISIBLE
        } else {
            binding.tvSs.visibility = GONE
            binding.tvMillisDot.visibility = GONE
        }

        // tvMillisDot is the separator that is hidden together with tvSs.
        val colonIsChinese = attribute.getBoolean(styleable.CountDownView_colonTypeChinese, false)
        if (colonIsChinese) {
            binding.tvHoursDot.text = "時"
            binding.tvMinuteDot.text = "分"
            binding.tvMillisDot.text = "秒"
        } else {
            binding.tvHoursDot.text = ":"
            binding.tvMinuteDot.text = ":"
            binding.tvMillisDot.text = ":"
        }

        val timeBackground = attribute.getResourceId(styleable.CountDownView_timeBackground, drawable.bg_corner_white_4)
        setTimeBackgroundRes(timeBackground)
        // This defaults to the time background. It is applied only when it differs, because
        // otherwise tvSs already got it from setTimeBackgroundRes.
        val millisSecondBackground = attribute.getResourceId(styleable.CountDownView_millisSecondTimeBackground, timeBackground)
        if (millisSecondBackground != timeBackground) {
            setMillisSecondTimeBackground(millisSecondBackground)
        }
        // Dimensions are read as pixels and applied with COMPLEX_UNIT_PX, so they are not scaled
        // again.
        setTimeNumberSize(attribute.getDimensionPixelSize(styleable.CountDownView_timeNumberSize, Utils.dpToPx(12)).toFloat())
        setTimeNumberColorRes(attribute.getResourceId(styleable.CountDownView_timeNumberColor, color.black))
        setColonSize(attribute.getDimensionPixelSize(styleable.CountDownView_colonSize, Utils.dpToPx(12)).toFloat())
        setColonColorRes(attribute.getResourceId(styleable.CountDownView_colonColor, color.black))
        // This must run before setTextBold, which builds on each view's current typeface. A value
        // of 0 means no font attribute was set, and the default typeface is kept.
        setFont(attribute.getResourceId(styleable.CountDownView_font, 0))
        setTextBold(attribute.getBoolean(styleable.CountDownView_bold, true))
        attribute.recycle()
    }

    private fun setColonColorRes(colorRes: Int) {
        binding.tvMillisDot.setTextColorResource(colorRes)
        binding.tvHoursDot.setTextColorResource(colorRes)
        binding.tvMinuteDot.setTextColorResource(colorRes)
    }

    private fun setColonSize(textSizePx: Float) {
        binding.tvMillisDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        binding.tvHoursDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        binding.tvMinuteDot.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    }

    private fun setFont(fontRes: Int) {
        if (fontRes == 0) return
        val font = ResourcesCompat.getFont(context, fontRes)
        binding.tvH.typeface = font
        binding.tvM.typeface = font
        binding.tvS.typeface = font
        binding.tvSs.typeface = font
        // The minimum widths and the tvSs padding are set only when a custom font is given.
        binding.tvH.minEms = 2
        binding.tvM.minEms = 2
        binding.tvS.minEms = 2
        binding.tvSs.minEms = 1
        binding.tvSs.setPadding(Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2), Utils.dpToPx(2))
    }

    private fun setMillisSecondTimeBackground(bgRes: Int) {
        binding.tvSs.setBackgroundResourceExt(bgRes)
    }

    private fun setTextBold(isBold: Boolean) {
        // Passing each view's current typeface keeps the family chosen by setFont and changes only
        // the weight.
        val weight = if (isBold) Typeface.BOLD else Typeface.NORMAL
        binding.tvH.setTypeface(binding.tvH.typeface, weight)
        binding.tvM.setTypeface(binding.tvM.typeface, weight)
        binding.tvS.setTypeface(binding.tvS.typeface, weight)
        binding.tvSs.setTypeface(binding.tvSs.typeface, weight)
        binding.tvMillisDot.setTypeface(binding.tvMillisDot.typeface, weight)
        binding.tvHoursDot.setTypeface(binding.tvHoursDot.typeface, weight)
        binding.tvMinuteDot.setTypeface(binding.tvMinuteDot.typeface, weight)
    }

    private fun setTimeBackgroundRes(bgRes: Int) {
        binding.tvH.setBackgroundResourceExt(bgRes)
        binding.tvM.setBackgroundResourceExt(bgRes)
        binding.tvS.setBackgroundResourceExt(bgRes)
        binding.tvSs.setBackgroundResourceExt(bgRes)
    }

    private fun setTimeNumberColorRes(colorRes: Int) {
        binding.tvH.setTextColorResource(colorRes)
        binding.tvM.setTextColorResource(colorRes)
        binding.tvS.setTextColorResource(colorRes)
        binding.tvSs.setTextColorResource(colorRes)
    }

    private fun setTimeNumberSize(textSizePx: Float) {
        binding.tvH.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        binding.tvM.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        binding.tvS.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
        binding.tvSs.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx)
    }

    /**
     * Takes a color value, while setColonColorRes takes a color resource id.
     */
    fun setColonColor(color: Int) {
        binding.tvMillisDot.setTextColorExt(color)
        binding.tvHoursDot.setTextColorExt(color)
        binding.tvMinuteDot.setTextColorExt(color)
    }

    fun setHourVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.tvH.visibility = VISIBLE
            binding.tvHoursDot.visibility = VISIBLE
        } else {
            binding.tvH.visibility = GONE
            binding.tvHoursDot.visibility = GONE
        }
    }

    fun setMillisSecondVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.tvSs.visibility = VISIBLE
            binding.tvMillisDot.visibility = VISIBLE
        } else {
            binding.tvSs.visibility = GONE
            binding.tvMillisDot.visibility = GONE
        }
    }

    /**
     * One Shape built from the bg_corner_white_4 id and the given color is passed to all four
     * number views.
     */
    fun setTimeBackgroundColor(color: Int) {
        val cornerRadius = drawable.bg_corner_white_4
        val colorFilter = Shape(cornerRadius, color)
        Utils.setBackgroundShape(binding.root.context, binding.tvH, colorFilter)
        Utils.setBackgroundShape(binding.root.context, binding.tvM, colorFilter)
        Utils.setBackgroundShape(binding.root.context, binding.tvS, colorFilter)
        Utils.setBackgroundShape(binding.root.context, binding.tvSs, colorFilter)
    }

    fun setTimeNumberColor(color: Int) {
        binding.tvH.setTextColorExt(color)
        binding.tvM.setTextColorExt(color)
        binding.tvS.setTextColorExt(color)
        binding.tvSs.setTextColorExt(color)
    }

    /**
     * The callbacks are invoked from the countdown coroutine on the main thread. The threshold
     * methods may be called many times in a row.
     */
    interface CountDownViewListener {
        fun onTimeIn10Minutes()
        fun onTimeIn1Hour()
        fun onTimeFinish()
    }

    /**
     * The init block is placed last, but property initializers run in textual order. This means
     * binding is already inflated when initAttrs uses it. Moving this block above binding would
     * break that.
     */
    init {
        initAttrs()
    }
}
