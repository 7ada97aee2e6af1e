package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.textfield.TextComposable
import theme.LocalAppTypography

/** The small hint line of an input field, in the colour of the input's status. */
@Composable
fun HintText(text: String, modifier: Modifier, color: Color) =
    TextComposable(text, modifier, color, LocalAppTypography.current.caption)
