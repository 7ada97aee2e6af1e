/*
 * Combines a hook implementation with static helpers for colors, bit fields, arrays and sets. As a
 * hook, getValue reads one of three values chosen by kind from static holders, and createMap
 * supplies a fresh concurrent map. The color helpers form a pipeline: blendColors splits each ARGB
 * int into 0..1 channels, converts RGB through toLinear, mixes them, and converts them back with
 * toSrgb before repacking. The array helpers return new arrays, removeAll edits the given set in
 * place, and no helper shares state with another.
 */
package app.di.providers2

import app.data2.ListWrapper
import app.data2.SetView
import hooks.ContextHook
import interpolation.LoginState
import restrictions.RestrictionType
import upload.ProcessingHook
import com.google.android.gms.internal.measurement.G5_2
import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.w4_2
import java.util.concurrent.ConcurrentHashMap

class ColorUtils(val kind: Int) : ProcessingHook, ContextHook {

    /**
     * Only kinds 5 and 6 have their own branch, and every other kind takes the last one. Each
     * branch casts the holder's current value, so a holder with another type throws
     * ClassCastException.
     */
    override fun getValue(): Any? {
        return when(kind) {
            5 -> (H5_2.b.get() as G5_2).d()
            6 -> (t4_2.b.get() as w4_2).N()
            else -> (t4_2.b.get() as w4_2).U()
        }
    }

    /**
     * Each call returns a new, empty ConcurrentHashMap, which rejects null keys and values.
     */
    override fun createMap() = ConcurrentHashMap<Any, Any>()

    companion object {
        // Interpolates two ARGB colors, mixing the RGB channels in linear light
        @JvmStatic
        fun blendColors(color1: Int, ratio: Float, color2: Int): Int {
            // Equal colors, and ratios outside the open range (0, 1), return an input unchanged
            // with no conversion; for example, a ratio of 1.5 returns color2.
            if (color1 == color2) {
                return color1
            }
            if (ratio <= 0.0f) {
                return color1
            }
            if (ratio >= 1.0f) {
                return color2
            }
            // Alpha is only scaled to 0..1 and is never passed through toLinear, so it is mixed as
            // a plain fraction.
            val a1 = ((color1 shr 24) and 0xff).toFloat() / 255.0f
            val r1 = toLinear(((color1 shr 16) and 0xff).toFloat() / 255.0f)
            val g1 = toLinear(((color1 shr 8) and 0xff).toFloat() / 255.0f)
            val b1 = toLinear((color1 and 0xff).toFloat() / 255.0f)
            val r2 = toLinear(((color2 shr 16) and 0xff).toFloat() / 255.0f)
            val g2 = toLinear(((color2 shr 8) and 0xff).toFloat() / 255.0f)
            val b2 = toLinear((color2 and 0xff).toFloat() / 255.0f)
            val a1mix = LoginState.lerp((color2 shr 24 and 0xff).toFloat() / 255.0f, a1, ratio, a1)
            val r1mix = LoginState.lerp(r2, r1, ratio, r1)
            val g1mix = LoginState.lerp(g2, g1, ratio, g1)
            val b1mix = LoginState.lerp(b2, b1, ratio, b1)
            val r3 = 255.0f * toSrgb(r1mix)
            val g3 = 255.0f * toSrgb(g1mix)
            // Each channel is rounded back to 0..255 and repacked with alpha in bits 24 to 31, red
            // in 16 to 23, green in 8 to 15 and blue in 0 to 7.
            return (Math.round(255.0f * toSrgb(b1mix)) shl 0) or (0 shl 24) or (Math.round(255.0f * a1mix) shl 24) or (Math.round(r3) shl 16) or (Math.round(g3) shl 8)
        }

        @JvmStatic
        fun sumHashCodes(hashCodes: Set<*>): Int {
            // Null elements add 0, an overflowing sum wraps, and an empty set gives 0; since
            // addition is commutative, iteration order does not matter.
            var sum = 0
            for (element in hashCodes) {
                sum += element?.hashCode() ?: 0
            }
            return sum
        }

        // sRGB channel value to linear light
        @JvmStatic
        fun toLinear(l: Float): Float {
            // Below the cutoff the curve is linear, so 0.02 maps to about 0.00155; above it the
            // power curve applies, so 0.5 maps to about 0.214.
            if (l <= 0.04045f) {
                return l / 12.92f
            }
            return Math.pow(((l + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        // Linear light back to an sRGB channel value
        @JvmStatic
        fun toSrgb(l: Float): Float {
            // This is the inverse of toLinear: 0.002 maps to 0.02584 on the linear part, and 0.214
            // maps back to about 0.5 on the power part.
            if (l <= 0.0031308f) {
                return l * 12.92f
            }
            return ((1.0549999475479126f * Math.pow(l.toDouble(), 0.4166666567325592)) - 0.054999999701976776).toFloat()
        }

        @JvmStatic
        fun extractBits(a: Int, b: Int): Int {
            // Returns the five-bit field starting at bit b; for a = 96 and b = 5, 96 shr 5 is 3,
            // and 3 and 31 is 3.
            return (a shr b) and 31
        }

        @JvmStatic
        fun insertElement(index: Int, element: Any?, array: Array<Any?>): Array<Any?> {
            // index must lie in 0..array.size, otherwise copyInto throws; for example, [a, b] with
            // index 1 and element x gives [a, x, b].
            var array2 = arrayOfNulls<Any?>(array.size + 1)
            array.copyInto(array2, 0, 0, index)
            array.copyInto(array2, index + 1, index, array.size)
            array2[index] = element
            return array2
        }

        @JvmStatic
        fun removeElement(i: Int, elements: Array<Any?>): Array<Any?> {
            // i must lie in 0 until elements.size; for example, [a, b, c] with i = 1 gives [a, c],
            // and an empty input throws because the new size is negative.
            val array = arrayOfNulls<Any>(elements.size - 1)
            elements.copyInto(array, 0, 0, i)
            elements.copyInto(array, i, i+1, elements.size)
            return array
        }

        @JvmStatic
        fun isDisabled(restrictionType: RestrictionType, disabledRestrictions: Array<Boolean>): Boolean {
            // Returns the negation of the entry at the restriction's ordinal, and an ordinal past
            // the end defaults to true, so the result is false.
            return !disabledRestrictions.getOrElse(restrictionType.ordinal) { true }
        }

        // Removes every element of the collection from the set, walking the smaller side
        @JvmStatic
        fun removeAll(set: SetView<Any?>, elements: Collection<*>): Boolean {
            var collection: Collection<*> = elements
            // A ListWrapper is swapped for its elements(), so the size check and the contains
            // calls below work on the inner collection.
            if (collection is ListWrapper<*>) {
                collection = collection.elements()
            }
            var changed = false
            // For a larger Set argument, walking the target is cheaper: a target of 3 against a
            // set of 100 costs 3 lookups. Removal goes through the iterator so the set is not
            // changed behind it.
            if (collection is Set<*> && collection.size > set.size) {
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    if (collection.contains(iterator.next())) {
                        iterator.remove()
                        changed = true
                    }
                }
                return changed
            }
            for (element in collection) {
                // The or keeps changed true once any removal has succeeded.
                changed = changed or set.remove(element)
            }
            return changed
        }
    }
}
