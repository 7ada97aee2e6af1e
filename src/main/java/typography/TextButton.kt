package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.textfield.TextComposable
import theme.AppTheme

/** A word that acts as a button: the caller's [modifier] makes it clickable. */
@Composable
fun TextButton(text: String, modifier: Modifier, contentColor: Color) {
    TextComposable(text, modifier, contentColor, AppTheme.typography.button)
}
