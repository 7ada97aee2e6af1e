package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.Button

/** The design system's filled button with its word; greyed out and inert when not [enabled]. */
@Composable
fun BvButton(onClick: () -> Unit, text: String, modifier: Modifier = Modifier, enabled: Boolean = true) =
    Button(onClick, text, modifier, enabled)
