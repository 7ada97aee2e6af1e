package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.Button
import theme.LocalAppColors

/** The design system's filled button with its word; greyed out and inert when not [enabled]. */
@Composable
fun BvButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, enabled: Boolean = true) =
    Button(onClick, text, modifier, enabled)

/** The screen's main action at full width, its content drawn by the caller; inert when not [enabled]. */
@Composable
fun BigPrimaryButton(modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit, content: @Composable () -> Unit) =
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalAppColors.current.accent,
            disabledContainerColor = LocalAppColors.current.surfaceVariant,
        ),
    ) { content() }
