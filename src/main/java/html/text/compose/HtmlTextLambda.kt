/*
 * Captures every argument of one HtmlTextRenderer.render call so the call can be repeated with
 * whatever Composer the runtime passes in. On each invoke it forwards the stored values unchanged
 * and in declaration order. The only additions are the supplied composer and the two stored
 * change-flag words, which first go through GeneralHelpers.spreadBits.
 */
package html.text.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.di.providers2.GeneralHelpers
import androidx.compose.foundation.text.InlineTextContent as InlineContent
import androidx.compose.ui.text.TextLayoutResult as TextLayoutInfo
import androidx.compose.ui.text.SpanStyle as TextSpanStyle

class HtmlTextLambda(
    private val modifier: Modifier,
    private val htmlText: String,
    private val text: TextSpanStyle,
    private val colorMap: Map<Color?, Color?>,
    private val linkColor: Long,
    private val visitedColor: Long,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: Long,
    private val decoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: Long,
    private val maxLines: Int,
    private val softWrap: Boolean,
    private val overflow: Int,
    private val inlineContent: Map<String?, InlineContent?>,
    private val onLayout: (TextLayoutInfo) -> Unit,
    private val textStyle: TextStyle?,
    private val onLinkClick: (String) -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The argument order must follow render's parameter list exactly. Several neighbours share
        // a type, such as the Long colours and sizes or the Int maxLines and overflow, so a swap
        // would still compile but would pass wrong values.
        HtmlTextRenderer.render(
            modifier,
            htmlText,
            text,
            colorMap,
            linkColor,
            visitedColor,
            fontStyle,
            fontWeight,
            fontFamily,
            letterSpacing,
            decoration,
            textAlign,
            lineHeight,
            maxLines,
            softWrap,
            overflow,
            inlineContent,
            onLayout,
            textStyle,
            onLinkClick,
            composer,
            GeneralHelpers.spreadBits(changedFlags or 1),
            GeneralHelpers.spreadBits(changedFlags2),
        )
    }
}
