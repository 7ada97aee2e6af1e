package com.evdavio.core.compose.markdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.material3.Text
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import theme.LocalAppColors

/** Markdown text (terms, FAQs): commonmark renders it to HTML, which Compose styles as it shows it. */
@Composable
fun MarkdownText(markdown: String, modifier: Modifier = Modifier) {
    val text = remember(markdown) {
        val html = AnnotatedString.fromHtml(HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown)))
        // The last paragraph's closing line break would show as an empty line under the text.
        html.subSequence(0, html.text.trimEnd().length)
    }
    Text(text = text, modifier = modifier, color = LocalAppColors.current.textPrimary)
}
