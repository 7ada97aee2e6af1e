/*
 * Checks that HowDoesItWorkView shows and hides its explanation on heading taps, treating child 0
 * as the heading and child 1 as the content.
 */
package com.evdavio.commons.presentation.views.custom

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HowDoesItWorkViewTest {
    @Test
    fun aTapOnTheHeadingShowsTheExplanationAndASecondHidesIt() {
        val view = HowDoesItWorkView(RuntimeEnvironment.getApplication())
        // Child 1 is read once before the taps, so both assertions watch the same content view.
        val content = view.getChildAt(1)

        view.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, content.visibility)
        view.getChildAt(0).performClick()
        assertEquals(View.GONE, content.visibility)
    }
}
