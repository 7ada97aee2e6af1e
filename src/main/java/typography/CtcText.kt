package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.textfield.TextComposable
import theme.LocalAppTypography

/** A crack-the-code line of text at the caller's size, letter spacing and line height. */
@Composable
fun CtcText(
    text: String,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
) = TextComposable(
    text, modifier, color,
    LocalAppTypography.current.body.copy(fontSize = fontSize, letterSpacing = letterSpacing, lineHeight = lineHeight),
)
