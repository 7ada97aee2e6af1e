package styledtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.textfield.TextComposable

/** [text] in the given [style]. */
@Composable
fun StyledText(style: TextStyle, text: String) = TextComposable(text, style = style)
