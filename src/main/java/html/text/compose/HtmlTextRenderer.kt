/*
 * Renders an HTML string as Compose text whose links change colour once tapped. The HTML is parsed
 * into an annotated string. The caller's base style covers all of it, then the parsed spans go on
 * top with their colours swapped, and each URL link gets a colour and a "url" annotation. Tap
 * detection goes to linkTapSuspend, together with the stored layout, the text and a tap callback.
 * Tapped addresses are kept in remembered state, so a tap rebuilds the text with that link's
 * visited colour.
 */
package html.text.compose

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The app's HTML text in the form its restart lambda ([HtmlTextLambda]) replays: colours, text units and the
 * overflow arrive packed, with the Composer and the two changed words last. [htmlText] is shown in [text]'s
 * style, its span colours swapped through [colorMap], its links in [linkColor] ([visitedColor] once tapped);
 * a tapped link's address goes to [onLinkClick].
 */
object HtmlTextRenderer {

    /**
     * Packed arguments are unpacked here. The two link colours become Colors from their raw bits,
     * letterSpacing and lineHeight become TextUnits, and overflow becomes a TextOverflow. changed
     * and changed1 are not read. The lambda is run with the given composer, which must not be
     * null, and a changed word of 0.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(
        modifier: Modifier, htmlText: String, text: SpanStyle, colorMap: Map<Color?, Color?>, linkColor: Long,
        visitedColor: Long, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        decoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, maxLines: Int, softWrap: Boolean,
        overflow: Int, inlineContent: Map<String?, InlineTextContent?>, onLayout: (TextLayoutResult) -> Unit,
        textStyle: TextStyle?, onLinkClick: (String) -> Unit, composer: Composer?, changed: Int, changed1: Int,
    ) {
        // Kotlin source hands no Composer to a composable: the text runs as a composable lambda.
        (@Composable {
            // Addresses tapped so far. Adding one is a state change, so it triggers recomposition.
            val visited = remember { mutableStateListOf<String>() }
            // The key includes a copy of the visited list, so each new tap gives a new key and the
            // colours are worked out again. The same HTML, style and map with no new tap reuse the
            // cached text.
            val annotated = remember(htmlText, text, colorMap, visited.toList()) {
                val html = AnnotatedString.fromHtml(htmlText)
                buildAnnotatedString {
                    append(html.text)
                    // The base style is laid first, so each span added after it takes precedence
                    // over it for the properties the span sets.
                    addStyle(text, 0, html.length)
                    // Each parsed span keeps its range. Only its colour is replaced, and only when
                    // colorMap has an entry for that colour. An unmapped colour, or a null entry,
                    // leaves the span's colour as it is.
                    html.spanStyles.forEach { addStyle(it.item.copy(color = colorMap[it.item.color] ?: it.item.color), it.start, it.end) }
                    for (link in html.getLinkAnnotations(0, html.length)) {
                        // Only URL links are coloured and annotated. Any other kind of link
                        // annotation is skipped.
                        val url = (link.item as? LinkAnnotation.Url)?.url ?: continue
                        val color = if (url in visited) visitedColor else linkColor
                        // The Long holds the raw bits of a Color, read back through toULong.
                        addStyle(SpanStyle(color = Color(color.toULong())), link.start, link.end)
                        // The address is stored under the "url" tag over the link's range, so a
                        // tap position can be mapped back to it.
                        addStringAnnotation("url", url, link.start, link.end)
                    }
                }
            }
            // Holds the latest layout from onTextLayout, so tap handling reads the current layout
            // rather than one captured earlier.
            val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
            // A null address is recorded and reported as an empty string. It is added to visited
            // before onLinkClick runs.
            val onTap: (String?) -> Unit = { url -> visited.add(url.orEmpty()); onLinkClick(url.orEmpty()) }
            Text(
                annotated,
                modifier.pointerInput(annotated) { linkTapSuspend(this, layout, annotated, onTap, null) },
                fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
                letterSpacing = TextUnit(letterSpacing), textDecoration = decoration, textAlign = textAlign,
                lineHeight = TextUnit(lineHeight), overflow = TextOverflow(overflow), softWrap = softWrap,
                maxLines = maxLines, inlineContent = inlineContent as Map<String, InlineTextContent>,
                onTextLayout = { layout.value = it; onLayout(it) }, style = textStyle ?: TextStyle.Default,
            )
        } as (Composer, Int) -> Unit)(composer!!, 0)
    }
}
