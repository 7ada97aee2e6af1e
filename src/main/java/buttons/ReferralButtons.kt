package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FloatingActionButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.Button
import app.buttons.SecondaryOutlinedButton
import app.textfield.ButtonText
import theme.LocalAppColors

/** The main action: the app's filled button with its word; it can't be pressed unless [enabled]. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, padding: PaddingValues = ButtonDefaults.ContentPadding, onClick: () -> Unit) =
    Button(onClick, text, modifier, enabled = enabled, padding = padding)

/** The action beside the main one: outlined in the accent colour. */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    val color = LocalAppColors.current.accent
    SecondaryOutlinedButton(onClick, modifier, color) { ButtonText(text, color = color) }
}

/** A round button that floats over the content, in the accent colour. */
@Composable
fun FloatingButton(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable () -> Unit) =
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = LocalAppColors.current.accent,
        contentColor = LocalAppColors.current.onAccent,
        content = content,
    )

/**
 * The form's main action: [content] on the accent colour, a spinner instead while [loading]; icons
 * beside the content when given, and the theme's accent unless [containerColor] says otherwise.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier,
    loading: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    containerColor: androidx.compose.ui.graphics.Color?,
    contentColor: androidx.compose.ui.graphics.Color?,
    content: @Composable () -> Unit,
) {
    val colors = LocalAppColors.current
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !loading,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor ?: colors.accent, contentColor = contentColor ?: colors.onAccent),
    ) {
        if (loading) {
            androidx.compose.material3.CircularProgressIndicator(color = contentColor ?: colors.onAccent)
        } else {
            leadingIcon?.invoke()
            content()
            trailingIcon?.invoke()
        }
    }
}

/** A borderless button that shows only its [content], e.g. an icon or a link's words. */
@Composable
fun TextLinkButton(onClick: () -> Unit, content: @Composable () -> Unit) =
    androidx.compose.material3.TextButton(onClick = onClick, colors = ButtonDefaults.textButtonColors(contentColor = LocalAppColors.current.accent)) { content() }
