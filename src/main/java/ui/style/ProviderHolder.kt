/*
 * Holds two static composition locals whose defaults come from DefaultFactories(5) and
 * DefaultValueFactories(1).
 */
package ui.style

import androidx.compose.runtime.staticCompositionLocalOf
import Oj.DefaultFactories
import Ul.DefaultValueFactories

object ProviderHolder {
    val firstProvider = staticCompositionLocalOf(DefaultFactories(5))
    val secondProvider = staticCompositionLocalOf(DefaultValueFactories(1))
}
