/*
 * Checks that ScrollViewWithMaxHeight caps its measured height at the maxHeight attribute from its
 * attribute set. A child 1000 pixels tall makes the content exceed any cap tested, and
 * measuredHeight measures at an exact width of 200 with the given height spec.
 */
package com.evdavio.feature.velderio.ui.views.dialogs.horses

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import com.evdavio.feature.velderio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScrollViewWithMaxHeightTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Each view gets one child whose minimum height of 1000 exceeds every height used in these
     * tests.
     */
    private fun scrollView(maxHeight: String) = ScrollViewWithMaxHeight(
        activity,
        Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, maxHeight).build(),
    ).apply { addView(View(activity).apply { minimumHeight = 1000 }) }

    private fun measuredHeight(view: ScrollViewWithMaxHeight, heightSpec: Int): Int {
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), heightSpec)
        return view.measuredHeight
    }

    @Test
    fun theHeightFromTheLayoutCapsTheMeasuredHeight() {
        val view = scrollView("300px")

        // The 300px cap wins over an unspecified spec and over a larger exact 500; the tighter
        // AT_MOST 200 gives 200, so the smaller bound applies.
        assertEquals(300, measuredHeight(view, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)))
        assertEquals(300, measuredHeight(view, MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY)))
        assertEquals(200, measuredHeight(view, MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST)))
    }

    @Test
    fun withoutAMaximumTheParentsSpecStands() {
        // A maximum of 0 leaves the height uncapped, and the exact 500 stands.
        val view = scrollView("0px")

        assertEquals(500, measuredHeight(view, MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY)))
    }
}
