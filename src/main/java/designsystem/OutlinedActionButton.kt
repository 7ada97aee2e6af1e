/*
 * Wraps Material 3's OutlinedButton so that its border colour and its content colour both follow
 * enabled, taken from the theme.
 */
package designsystem

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** An outlined button in the accent colour; a disabled one is greyed. */
@Composable
fun OutlinedActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = LocalAppColors.current
    // The border is built by hand because the passed BorderStroke replaces Material's own. It uses
    // textDisabled when disabled, the same colour as disabled content, so the outline and the
    // label grey out together.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = BorderStroke(1.dp, if (enabled) colors.accent else colors.textDisabled),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.accent, disabledContentColor = colors.textDisabled),
        content = content,
    )
}
