/*
 * Renders the how-to-play page's text: the list sets each code detail's text as its own line in a
 * column, and the footer sets the disclaimer in smaller, secondary-coloured type.
 */
package renbelor.award

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdavio.feature.renbelor.zone.ui.presentation.CtcAction
import domain.CtcContent
import theme.LocalAppColors
import typography.CtcText
import units.DpUnits

/** The page's how-to-play lines: each code's text, in order, 8dp apart. */
@Composable
fun HowToPlayList(model: CtcContent, onAction: (CtcAction) -> Unit, modifier: Modifier) {
    // spacedBy puts 8dp only between neighbouring lines, with none above the first or below the
    // last.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Lines come in the list's order, and an empty codeDetails list draws an empty column.
        model.codeDetails.forEach { code ->
            CtcText(
                text = code.text,
                modifier = Modifier,
                color = LocalAppColors.current.textPrimary,
                fontSize = DpUnits.textUnit(14),
                letterSpacing = DpUnits.textUnit(0.21),
                lineHeight = DpUnits.textUnit(16)
            )
        }
    }
}

/** The page's footer: the competition's disclaimer. */
@Composable
fun HowToPlayFooter(model: CtcContent) {
    // Its 10 size and 12 line height sit below the list's 14 and 16, so the disclaimer reads as
    // fine print.
    CtcText(
        text = model.footer.disclaimer,
        modifier = Modifier,
        color = LocalAppColors.current.textSecondary,
        fontSize = DpUnits.textUnit(10),
        letterSpacing = DpUnits.textUnit(0.21),
        lineHeight = DpUnits.textUnit(12)
    )
}
