/*
 * Click action for one particular link. It sends the link's URL to onLinkClick when one is given,
 * or else opens it through uriHandler, and it returns true either way.
 */
package html.text.compose

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

class SingleLinkClick(
    private val link: AnnotatedString.Range<String>,
    private val onLinkClick: Function1<String?, Unit?>?,
    private val uriHandler: UriHandler?,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val url = link.item
        if (onLinkClick != null) {
            onLinkClick.invoke(url)
            return true
        }
        // When onLinkClick is null, uriHandler must be non-null.
        uriHandler!!.openUri(url)
        return true
    }
}
