/*
 * Draws one AwardState. A Shown state becomes a single stroked character, and an Animating state
 * becomes the award's icon, tinted with the theme's icon color and centered in the box.
 */
package renbelor.award

import theme.LocalAppColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.ui.award.strokedText
import icons.painterFor
import theme.AppTheme
import units.DpUnits

@Composable
fun AwardStateContent(it: AwardState) {
    when (it) {
        is AwardState.Shown -> {
            // The result is always one character: null gives "?", 0 to 8 give their own digit, and
            // anything else, such as 12 or -1, is shown as "9".
            val text = when {
                it.number == null -> "?"
                it.number in 0..8 -> it.number.toString()
                else -> "9"
            }

            strokedText(text = text, selected = true, textSize = DpUnits.textUnit(20), strokeWidth = 1.dp)
        }

        is AwardState.Animating -> {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The icon follows the award type that AnimatedAwardCard put into the Animating
                // state.
                val painter = painterFor(it.awardType)
                val tintColor = LocalAppColors.current.iconTint

                val tint = ColorFilter.tint(tintColor)

                Image(
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center).size(CARD_SIZE).fillMaxSize(),
                    painter = painter,
                    colorFilter = tint
                )
            }
        }
    }
}
