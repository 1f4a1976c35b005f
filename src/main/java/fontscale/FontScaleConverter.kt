package fontscale

import java.util.Arrays
import kotlin.math.abs
import kotlin.math.sign

/**
 * Implement the [ScaleConverter] by a list of scaled sp-dp points. The points are linear
 * interpolated to make a full curve of the scale function.
 */
class FontScaleConverter(
        /**
         * The array of sp points.
         */
        private val spValues: FloatArray,

        /**
         * The corresponding dp points to the sp points.
         */
        private val dpValues: FloatArray
) : ScaleConverter {

    /**
     * A non-empty array guarantees that index 0 and the last index exist in interpolateValue.
     * Binary search also needs both arrays sorted ascending, which is not checked.
     */
    init {
        require(
                spValues.size == dpValues.size && spValues.isNotEmpty()
        ) { "Array lengths must match and be nonzero" }
    }

    override fun spToDp(sp: Float): Float {
        return interpolateValue(sp, spValues, dpValues)
    }

    override fun dpToSp(dp: Float): Float {
        return interpolateValue(dp, dpValues, spValues)
    }

    /**
     * Compares array contents rather than references, which matches hashCode.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null) return false
        if (o !is FontScaleConverter) {
            return false
        }
        val that = o
        return spValues.contentEquals(that.spValues) &&
                dpValues.contentEquals(that.dpValues)
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(spValues) * 31 + Arrays.hashCode(dpValues)
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + Arrays.toString(spValues) +
                ", toDpValues=" + Arrays.toString(dpValues) +
                '}'
    }

    companion object {
        /**
         * Interpolate linearly on the input curve to construct the target curve.
         *
         * @param inputValue the input sp/dp
         * @param mapping    the sorted points that [inputValue] is looked up in
         * @param toMaping   the output points matching [mapping], with the same number of elements
         */
        private fun interpolateValue(
                inputValue: Float,
                mapping: FloatArray, toMaping: FloatArray
        ): Float {
            // The lookup uses the magnitude, and the sign is put back at the end. This makes the
            // curve odd, so spToDp(-x) == -spToDp(x). sign(0f) is 0, so an input of zero always
            // yields 0.
            val value = abs(inputValue)
            val valueSign = sign(inputValue)

            val index = Arrays.binarySearch(mapping, value)
            val interpolatedValue: Float
            if (index >= 0) {
                interpolatedValue = toMaping[index]
            } else {
                // This is binarySearch()'s method of returning the negative index where the element should
                // be inserted to keep things sorted.
                // We invert this, and then use the value of the element before this as the lower bound
                // for interpolation.
                val insertionPoint = -(index + 1)
                val lowerBoundIndex = insertionPoint - 1
                // lowerBoundIndex is between -1 and size - 1. When it equals size - 1 the input is
                // above the last point, and insertionPoint would be out of bounds.
                if (lowerBoundIndex < mapping.size - 1) {
                    // Interpolate between the element before & after the insertion point.
                    var lowerX = 0f
                    // -1 means the input is below the first point. The origin is then used as the
                    // lower end, so small values scale toward zero.
                    if (lowerBoundIndex != -1) {
                        lowerX = mapping[lowerBoundIndex]
                    }
                    var upperX = mapping[insertionPoint]
                    var lowerY = 0f
                    if (lowerBoundIndex != -1) {
                        lowerY = toMaping[lowerBoundIndex]
                    }
                    var upperY = toMaping[insertionPoint]

                    if (lowerBoundIndex == -1) {
                        // Below the first point, interpolate between the origin and the first point.
                        upperX = mapping[0]
                        upperY = toMaping[0]
                    }

                    interpolatedValue = Interpolator.linear(
                            lowerY,
                            upperY,
                            lowerX,
                            upperX,
                            value
                    )
                } else {
                    // Beyond the last point, scale by the ratio of the last pair of points.
                    val prevMax = mapping[mapping.size - 1]
                    val nextMax = toMaping[toMaping.size - 1]
                    // This branch returns directly, using the signed input, so the sign is not
                    // applied a second time. For example, a last pair of 100 sp → 150 dp maps 200
                    // to 300. A last point of 0 would divide by zero, so 0 is returned instead.
                    return if (prevMax == 0f) {
                        0f
                    } else {
                        inputValue * (nextMax / prevMax)
                    }
                }
            }
            return valueSign * interpolatedValue
        }
    }
}
