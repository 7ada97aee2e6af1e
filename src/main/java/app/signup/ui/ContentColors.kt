/*
 * Groups three composable color lambdas so colors resolve from the theme at the point of use. The
 * Default subclass treats every instance as one value. Its DEFAULT instance wires them to the
 * theme's primary, secondary and disabled text colors.
 */
package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Primary, secondary and tertiary content colors. */
abstract class ContentColors(
    val primaryColor: @Composable () -> Color,
    val secondaryColor: @Composable () -> Color,
    val tertiaryColor: @Composable () -> Color
) {
    class DefaultContentColors(
        primaryColor: @Composable () -> Color,
        secondaryColor: @Composable () -> Color,
        tertiaryColor: @Composable () -> Color
    ) : ContentColors(
        primaryColor,
        secondaryColor,
        tertiaryColor
    ) {
        override fun equals(other: Any?): Boolean {
            // Any two DefaultContentColors compare equal even if they hold different lambdas.
            return other === this || other is DefaultContentColors
        }

        override fun hashCode(): Int {
            // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
            return -450866338
        }

        override fun toString(): String {
            return "Default"
        }

        companion object {
            val DEFAULT: DefaultContentColors = DefaultContentColors(
                PrimaryColorProvider,
                SecondaryColorProvider,
                TertiaryColorProvider
            )
        }
    }
}
