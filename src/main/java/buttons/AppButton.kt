package buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import theme.LocalAppColors

/**
 * The app's filled button around the caller's content: accent when it can be pressed, muted and inert when not
 * [enabled]. [interactionSource] lets the content share the button's pressed state.
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable () -> Unit,
) = androidx.compose.material3.Button(
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    interactionSource = interactionSource,
    colors = ButtonDefaults.buttonColors(
        containerColor = LocalAppColors.current.accent,
        contentColor = LocalAppColors.current.onAccent,
        disabledContainerColor = LocalAppColors.current.surfaceVariant,
        disabledContentColor = LocalAppColors.current.textDisabled,
    ),
    contentPadding = padding,
) { content() }
