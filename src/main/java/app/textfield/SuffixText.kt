/*
 * Draws an optional suffix as a Function2 that takes the composer and a change mask. A non-null,
 * non-empty text is shown with 6 dp top padding in the color from colors.suffixColor, and null or
 * empty text draws nothing.
 */
package app.textfield

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class SuffixText(val text: String?, val colors: EvtaVioDataSourceImpl) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // For example, changed 0x6 masks to 0x2 and may skip, while 0x1 always takes the render
        // branch.
        if (changed and 0x3 == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (text != null && text.length > 0) {
                val color = Color(colors.suffixColor(composer).toULong())
                // Kotlin source hands no Composer to a composable: the text runs as a composable lambda.
                @Suppress("UNCHECKED_CAST")
                (@Composable { TextComposable(text, Modifier.padding(top = 6.0f.dp), color) } as (Composer, Int) -> Unit)(composer, 0)
            }
        }
    }
}
