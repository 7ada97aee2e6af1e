package html.text.compose

import androidx.compose.ui.platform.r1_2
import androidx.compose.ui.text.AnnotatedString

class SingleLinkClick(
    private val link: AnnotatedString.Range<String>,
    private val onLinkClick: Function1<String?, Unit?>?,
    private val uriHandler: r1_2?,
) : Function0<Boolean?> {
    /**
     * Same routing as FirstLinkClick for one link: the callback first, otherwise uriHandler, which
     * must be non-null.
     */
    override fun invoke(): Boolean {
        val url = link.item
        if (onLinkClick != null) {
            onLinkClick.invoke(url)
            return true
        }
        uriHandler!!.a(url)
        return true
    }
}
