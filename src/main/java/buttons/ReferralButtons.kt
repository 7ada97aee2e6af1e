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

/** The main action: the app's filled button with its word. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, padding: PaddingValues = ButtonDefaults.ContentPadding, onClick: () -> Unit) =
    Button(onClick, text, modifier, padding = padding)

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
