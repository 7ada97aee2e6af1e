package buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.FloatingActionButton
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.Button
import app.textfield.ButtonText
import theme.LocalAppColors

/** The main action: the app's filled button with its word. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) = Button(onClick, text, modifier)

/** The action beside the main one: outlined in the accent colour. */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    val color = LocalAppColors.current.accent
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = color),
    ) { ButtonText(text, color = color) }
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
