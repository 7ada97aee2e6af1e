/*
 * Forwards its stored expanded, enabled, shape, colors and textStyle to
 * TypographyProvider.Container, adding a null, two 0f values and fixed integer arguments.
 */
package app.animation

import androidx.compose.runtime.Composer
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import shapes.ItemShape

/**
 * Lambda that passes its values to [TypographyProvider.Container].
 */
class CrossfadeContentLambda(
    val expanded: Boolean,
    val enabled: Boolean,
    val shape: InteractionSource,
    val colors: Typography,
    val textStyle: ItemShape
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.h()) {
            composer.D()
        } else {
            // The received changed value is not passed on. The call always uses the constant
            // 100663296 and then 200 as its last two integers.
            TypographyProvider.Container(
                expanded,
                enabled,
                shape,
                null,
                colors,
                textStyle,
                0.0f,
                0.0f,
                composer,
                100663296,
                200
            )
        }
    }
}
