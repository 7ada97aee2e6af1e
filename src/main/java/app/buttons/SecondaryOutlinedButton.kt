/*
 * Draws a Material 3 outlined button in one color chosen by the caller, used for both its 1dp
 * border and its content.
 */
package app.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The secondary action: an outlined button whose border and content take [color]. */
@Composable
fun SecondaryOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color,
    content: @Composable () -> Unit,
) {
    // Setting contentColor through outlinedButtonColors lets text and icons inside content take
    // color without each one setting it.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
    ) { content() }
}
