/*
 * Shows HTML-formatted text whose URL links can be tapped. The HTML is parsed once for each text
 * and accent colour. Each URL link becomes an accent-coloured, underlined span with a "url" string
 * annotation. Those annotations feed both the tap handler and the accessibility link actions.
 */
package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import html.text.compose.LinkSemantics
import html.text.compose.linkTapSuspend
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Shows [text] as HTML (bold, breaks, links). A tap on a link, or a link's accessibility action, hands its
 * address to [onOpenUri] (the app's link tap and link semantics, over "url" annotations).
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
    // Keyed on the text and the colour, so a recomposition with the same values reuses the parsed
    // result.
    val annotated = remember(text, linkColor) {
        val html = AnnotatedString.fromHtml(text)
        buildAnnotatedString {
            // Copying only the text, span styles and paragraph styles leaves out fromHtml's own
            // link annotations, so links work only through the annotations added below.
            append(AnnotatedString(html.text, html.spanStyles, html.paragraphStyles))
            for (link in html.getLinkAnnotations(0, html.length)) {
                // Links that are not URLs get neither the style nor the annotation, so they show
                // as plain text.
                val url = (link.item as? LinkAnnotation.Url)?.url ?: continue
                addStyle(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline), link.start, link.end)
                addStringAnnotation("url", url, link.start, link.end)
            }
        }
    }
    // Null until the first layout; onTextLayout stores each new layout here for the tap handler to
    // read.
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // A null address reaches onOpenUri as an empty string.
    val onLinkClick: (String?) -> Unit = { onOpenUri(it.orEmpty()) }
    val uriHandler = LocalUriHandler.current
    val links = annotated.getStringAnnotations("url", 0, annotated.length)
    // The pointerInput block restarts only when the annotated text or onOpenUri changes.
    Text(
        annotated,
        modifier
            .pointerInput(annotated, onOpenUri) { linkTapSuspend(this, layout, annotated, onLinkClick, uriHandler) }
            .semantics { LinkSemantics(links, annotated, onLinkClick, uriHandler)(this) },
        color = LocalAppColors.current.textPrimary,
        maxLines = maxLines,
        overflow = overflow,
        style = style,
        onTextLayout = { layout.value = it },
    )
}
