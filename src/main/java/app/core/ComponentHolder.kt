/*
 * Holds a static composition local of any nullable value, which defaults to null.
 */
package app.core

import androidx.compose.runtime.staticCompositionLocalOf

object ComponentHolder {
    @JvmField
    val lazyValue = staticCompositionLocalOf<Any?> { null }
}
