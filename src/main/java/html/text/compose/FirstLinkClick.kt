/*
 * Click action for a single link. It sends the first link's URL to onLinkClick when one is given,
 * or else opens it through uriHandler, and it always reports the click as handled.
 */
package html.text.compose

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

class FirstLinkClick(
    private val links: List<AnnotatedString.Range<String>>,
    private val onLinkClick: Function1<String?, Unit?>?,
    private val uriHandler: UriHandler?,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // links must not be empty.
        val url = links[0].item
        if (onLinkClick != null) {
            onLinkClick.invoke(url)
            return true
        }
        uriHandler!!.openUri(url)
        return true
    }
}
