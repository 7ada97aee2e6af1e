/*
 * Checks that FirstLinkClick hands the first link's URL to the click callback when one is given,
 * and opens it through the UriHandler only when the callback is null. The second link is reached
 * in neither case.
 */
package html.text.compose

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class LinkClickTest {
    private val opened = mutableListOf<String>()
    private val uriHandler = object : UriHandler {
        override fun openUri(uri: String) { opened += uri }
    }
    /**
     * Two link ranges; only the first one's URL is expected in either list.
     */
    private val links = listOf(AnnotatedString.Range("https://a.test", 0, 1), AnnotatedString.Range("https://b.test", 2, 3))

    @Test
    fun aTappedLinkGoesToTheCallbackElseTheBrowser() {
        val clicked = mutableListOf<String?>()

        FirstLinkClick(links, { clicked += it }, uriHandler).invoke()
        FirstLinkClick(links, null, uriHandler).invoke()

        assertEquals(listOf<String?>("https://a.test"), clicked)
        assertEquals(listOf("https://a.test"), opened)
    }
}
