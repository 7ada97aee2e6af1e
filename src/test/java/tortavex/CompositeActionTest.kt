/*
 * Checks email completion: "ann@gm" gets the rest of "@gmail.com", a domain part that doesn't
 * begin that domain gets nothing, and a name without "@" gets the whole domain.
 */
package tortavex

import org.junit.Assert.assertEquals
import org.junit.Test

class CompositeActionTest {

    @Test
    fun aTypedEmailIsCompletedFromTheDomainItsDomainPartBegins() {
        assertEquals("ail.com", CompositeAction(2, "ann@gm", "@gmail.com")())
        assertEquals("", CompositeAction(2, "ann@x", "@gmail.com")())
        assertEquals("@gmail.com", CompositeAction(2, "ann", "@gmail.com")())
    }
}
