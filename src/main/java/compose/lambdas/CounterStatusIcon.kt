/*
 * Draws the code counter's unlocked state: a row with a white open-lock icon centred in the
 * counter's box, followed by a caption. The @JvmName annotations fix the JVM names of the file
 * class and the function, so Java callers reach it as CounterStatusIcon.Icon.
 */
@file:JvmName("CounterStatusIcon")

package compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.textfield.StyledText

/** The counter's place while the codes are open: an open-lock icon in the counter's box, and [text]. */
@Composable
@JvmName("Icon")
internal fun CounterStatusIcon(
	text: String,
	modifier: Modifier = Modifier,
) {
	// Extra space above and below sets this row apart; children sit 8dp apart and are centred
	// vertically so the icon box lines up with the text.
	Row(modifier.padding(top = 24.dp, bottom = 8.dp), Arrangement.spacedBy(8.dp), Alignment.CenterVertically) {
		adaptiveCounter(Modifier) {
			// A null contentDescription marks the icon as decorative, so the text beside it
			// carries the meaning.
			Icon(Icons.Filled.LockOpen, contentDescription = null, Modifier.align(Alignment.Center), tint = Color.White)
		}
		StyledText(text = text)
	}
}
