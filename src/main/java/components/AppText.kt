package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import theme.LocalAppTypography

/** Body text that stops at [maxLines], cut as [overflow] says. */
@Composable
fun AppText(
    modifier: Modifier,
    text: String,
    color: Color,
    maxLines: Int,
    textAlign: TextAlign,
    overflow: TextOverflow,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        textAlign = textAlign,
        overflow = overflow,
        style = LocalAppTypography.current.body,
    )
}
