package app.textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2

internal class SuffixText(val text: String?, val colors: EvtaVioDataSourceImpl) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        if (changed and 0x3 == 0x2 && composer.h()) {
            composer.D()
        } else {
            // A null or empty suffix emits nothing. The check covers both cases because text is
            // nullable.
            if (text != null && text.length > 0) {
                FilterComposables.text(
                    text,
                    androidx.compose.foundation.layout.M_2.j(
                        Modifier,
                        0.0f,
                        6.0f,
                        0.0f,
                        0.0f,
                        13
                    ),
                    colors.suffixColor(composer),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 48, 0, 131064
                )
            }
        }
    }
}
