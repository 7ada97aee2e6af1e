package portal

import androidx.compose.runtime.Composable
import app.textfield.TextComposable
import theme.LocalAppTypography

/** A title in the theme's title style. */
@Composable
fun TitleText(text: String) = TextComposable(text, style = LocalAppTypography.current.title)
