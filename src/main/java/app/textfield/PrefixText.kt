package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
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
        // 0x2 and h() is true.
        if (changed and 0x3 != 0x2 || !composer.h()) {
            val prefix = text
            // A null or empty prefix emits nothing at all, so no padded spacer is left behind.
            if (prefix != null && prefix.length > 0) {
                TextComposables.text(
                    prefix,
                    androidx.compose.foundation.layout.M_2.j(
                        Modifier,
                        0.0f,
                        0.0f,
                        0.0f,
                        6.0f,
                        7
                    ),
                    colors.prefixColor(composer),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 48, 0, 131064
                )
            }
        } else {
            composer.D()
        }
    }

}
