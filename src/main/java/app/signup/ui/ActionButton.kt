/*
 * Draws a "next" button as an accent-colored row with a small arrow icon and the next label,
 * centered with 4dp between them. The caller's modifier, or a blank Modifier when null, comes
 * first, so size and placement set by the caller wrap the click area, background and padding added
 * here.
 */
package app.signup.ui

import theme.LocalAppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun ActionButton(
    modifier: Modifier?,
    onClick: () -> Unit
) {
    // Keyed on onClick, so the wrapper lambda is rebuilt only when the caller passes a different
    // onClick.
    val invokeClickAction = remember(onClick) { { onClick() } }

    // Clickable is applied before background and padding, so the 16dp padding is part of the
    // tappable area.
    Row(
        modifier = (modifier ?: Modifier)
            .clickable(onClick = invokeClickAction)
            .background(
                color = LocalAppColors.current.accent,
                shape = RectangleShape
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(
            space = 4.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon reuses the next string as its description, so screen readers read the same
        // words as the visible text.
        Icon(
            painter = painterResource(id = R.drawable.arrow_back_thin),
            contentDescription = stringResource(id = R.string.next),
            modifier = Modifier.size(12.dp)
        )

        // Only the text takes onAccent here; the icon has no tint set.
        Text(
            text = stringResource(id = R.string.next),
            color = LocalAppColors.current.onAccent
        )
    }
}
