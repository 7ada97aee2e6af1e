package app.textfield

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Composable slot that shows an optional prefix before the field text.
 */
internal class PrefixText(
    val text: String?,
    val colors: EvtaVioDataSourceImpl
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // This is the inverse of SuffixText's skip test. It renders unless the low two bits equal
        // 0x2 and the composer is skipping.
        if (changed and 0x3 != 0x2 || !composer.skipping) {
            val prefix = text
            // A null or empty prefix emits nothing at all, so no padded spacer is left behind.
            if (prefix != null && prefix.length > 0) {
                val color = Color(colors.prefixColor(composer).toULong())
                // Kotlin source hands no Composer to a composable: the text runs as a composable lambda.
                @Suppress("UNCHECKED_CAST")
                (@Composable { TextComposable(prefix, Modifier.padding(bottom = 6.0f.dp), color) } as (Composer, Int) -> Unit)(composer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
