package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Shows [text] as HTML (bold, breaks, links). A tap on a link hands its address to [onOpenUri]; the text itself
 * opens nothing.
 */
@Composable
fun HtmlTextWithLink(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalAppTypography.current.body,
    onOpenUri: (String) -> Unit,
) {
    val linkColor = LocalAppColors.current.accent
    val annotated = remember(text, linkColor, onOpenUri) {
        AnnotatedString.fromHtml(
            text,
            linkStyles = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
            linkInteractionListener = LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { onOpenUri(it.url) } },
        )
    }
    Text(annotated, modifier, color = LocalAppColors.current.textPrimary, maxLines = maxLines, overflow = overflow, style = style)
}
