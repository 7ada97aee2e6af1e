/*
 * Provides a value chosen by an integer selector and gathers standalone helpers. getValue picks
 * one of three static calls for 2, 3 and 4 and a fallback for any other value. The companion's
 * helpers do not depend on each other. They set view state, throw on null inputs with fixed
 * messages, choose a float from the theme and content colour in Compose, and convert strings to
 * UTF-8.
 */
package jalvedor.action

import android.widget.CheckBox
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpd
import com.google.android.gms.internal.measurement.zzrf

import java.io.UnsupportedEncodingException

import upload.ProcessingHook

public class ValueProvider(@JvmField public val value: Int) : ProcessingHook {
    /**
     * Value 3 narrows its result with toInt. Every value other than 2, 3 or 4, including 0 and
     * negatives, takes the else call.
     */
    override fun getValue(): Any? = when (value) {
        2 -> zzow.zzc()
        3 -> zzow.zzag().toInt()
        4 -> zzrf.zzc()
        else -> zzpd.zze()
    }

    public companion object {
        @JvmStatic
        public fun TextView.setTextColorByState(isSelected: Boolean) {
            setTextColor(
                if (isSelected) {
                    // Both colours are resolved from the view's own context on each call.
                    ContextCompat.getColor(context, R.color.green_or_white)
                } else {
                    ContextCompat.getColor(context, R.color.grey_or_white_variant)
                }
            )
        }

        /**
         * Sets the check box of every row, where the row has one.
         */
        @JvmStatic
        public fun TableLayout.setAllRowCheckBoxes(isChecked: Boolean) {
            // Every child must be a TableRow, or the cast throws ClassCastException. Only the
            // first check box found in a row is changed.
            for (index in 0 until childCount) {
                val row = (getChildAt(index) ?: throw IndexOutOfBoundsException()) as TableRow
                val checkBox = row.children.firstOrNull { it is CheckBox } as? CheckBox
                checkBox?.isChecked = isChecked
            }
        }

        /**
         * Throws when [value] is null, naming the class that must be set.
         */
        @JvmStatic
        public fun Class<*>?.checkLateinitSet(value: Any?) {
            if (value == null) {
                // The message uses the receiver's canonical name, so a nested class Outer.Inner
                // gives "Outer.Inner must be set".
                throw IllegalStateException("${this!!.canonicalName} must be set")
            }
        }

        /**
         * Checks that the first [count] elements are not null
         */
        @JvmStatic
        public fun checkNotNullElements(count: Int, values: Array<Any?>?) {
            // A count of 0 returns at once even for a null array, and a count past the array's end
            // throws ArrayIndexOutOfBoundsException. With values [a, null], count 2 throws "at
            // index 1".
            for (i in 0 until count) {
                if (values!![i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        /**
         * Checks that value is not null
         */
        @JvmStatic
        public fun Any?.requireNonNullWithMessage(message: String?) {
            if (this == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Checks that value is not null
         */
        @JvmStatic
        public fun Any?.requireNonNullParameter(name: String?) {
            if (this == null) {
                throw NullPointerException(name)
            }
        }

        @JvmStatic
        public fun checkComponentReturn(value: Any?) {
            // A null value throws with a fixed message, and any non-null value returns with no
            // effect.
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable component method")
            }
        }

        @JvmStatic
        public fun checkProvidesReturn(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Returns [contrast] when the content colour is dark on a dark theme or light on a light theme,
         * otherwise [default].
         */
        @OptIn(InternalComposeApi::class)
        @JvmStatic
        public fun selectByContrast(default: Float, contrast: Float, composer: Composer): Float {
            // Color.value is a ULong, and converting it to Long and back keeps the same bits, so
            // the colour is unchanged.
            val color = composer.consume(LocalContentColor).value.toLong()
            val isDarkTheme = !composer.consume(LocalColors).isLight
            val luminance = Color(color.toULong()).luminance()
            // Luminance runs from 0 to 1. On a dark theme a luminance of 0.2 gives contrast and
            // 0.8 gives default, and on a light theme it is the reverse. Exactly 0.5 gives
            // contrast on either theme.
            return if (if (isDarkTheme) !(luminance > 0.5) else !(luminance < 0.5)) contrast else default
        }

        @JvmStatic
        public val String?.utf8Bytes: ByteArray?
            get() {
                // A null string gives null bytes, whereas utf8Length below gives 0 for null.
                if (this == null) return null
                try {
                    return toByteArray(Charsets.UTF_8)
                } catch (e: UnsupportedEncodingException) {
                    throw Error(e)
                }
            }

        @JvmStatic
        public val String?.utf8Length: Int
            get() {
                if (this == null) return 0
                try {
                    // Counts encoded bytes, not characters: "aé" has two characters but a length
                    // of 3.
                    val bytes = toByteArray(Charsets.UTF_8)
                    return bytes.size
                } catch (e: UnsupportedEncodingException) {
                    throw RuntimeException()
                }
            }
    }
}
