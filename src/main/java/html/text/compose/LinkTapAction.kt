/*
 * Turns a tap position into a link click by mapping the offset through the latest text layout to a
 * character index. It then follows the first string annotation there, but only when its tag is
 * "url".
 */
package html.text.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult as TextLayoutInfo

class LinkTapAction(
    private val linkState: MutableState<TextLayoutInfo?>,
    private val annotatedString: AnnotatedString?,
    private val onLinkClick: Function1<String?, Unit?>?,
    private val uriHandler: UriHandler?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The layout is null until the text has been laid out once, and taps before that are
        // ignored.
        val layoutResult = linkState.value
        if (layoutResult != null) {
            val position = layoutResult.multiParagraph.getOffsetForPosition(offset)
            // When a layout exists, annotatedString must be non-null. Only the first annotation at
            // that exact index is considered.
            val range = annotatedString!!.getStringAnnotations(position, position).firstOrNull()
            if (range != null && range.tag == "url") {
                val url = range.item
                if (onLinkClick != null) {
                    onLinkClick.invoke(url)
                    return
                }
                uriHandler!!.openUri(url)
            }
        }
    }
}
