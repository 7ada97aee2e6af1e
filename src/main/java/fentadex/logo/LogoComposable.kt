/*
 * Draws a logo block as a row: a 40dp image from the current value of
 * ProviderHolder.firstProvider, an 8dp gap, then a column with the model's title above its
 * subtitle. The caller's modifier applies only to the outer row.
 */
package fentadex.logo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.textfield.SubtitleText
import app.textfield.TextComposable
import model.LogoModel
import ui.style.ProviderHolder

object LogoComposable {
    @Composable
    fun show(
        model: LogoModel,
        modifier: Modifier?
    ) {
        // The parameter has no default, so callers pass null to mean no extra modifiers, and the
        // plain Modifier is used instead.
        Row(modifier = modifier ?: Modifier, verticalAlignment = Alignment.Top) {
            val logoScheme = ProviderHolder.firstProvider.current
            val logoPainter = logoScheme.logo()
            // The image centers itself vertically, although the row aligns its children to the
            // top, so only the text column sits at the top. Inside shrinks a larger painter to fit
            // 40dp but never enlarges a smaller one.
            Image(
                painter = logoPainter,
                contentDescription = "Logo",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(40.dp),
                contentScale = ContentScale.Inside
            )

            Spacer(Modifier.size(8.dp))

            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(vertical = 8.dp)
            ) {
                TextComposable(model.title)
                SubtitleText(model.subtitle)
            }
        }
    }
}
