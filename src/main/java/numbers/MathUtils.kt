package numbers

/** Rounding of money amounts: callers round cents as `round(value * 100) / 100.0`. */
object MathUtils {

    /** The nearest whole number, halves rounded up. */
    @JvmStatic
    fun round(value: Double): Long = Math.round(value)
}
