/*
 * Checks that FunctionClickableSpan runs its lambda on each onClick: two clicks on a plain View
 * give a count of two.
 */
package app.registration.legal

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FunctionClickableSpanTest {

    @Test
    fun eachClickRunsTheAction() {
        var clicks = 0
        val span = FunctionClickableSpan { clicks++ }
        val view = View(RuntimeEnvironment.getApplication())

        span.onClick(view)
        span.onClick(view)

        assertEquals(2, clicks)
    }
}
