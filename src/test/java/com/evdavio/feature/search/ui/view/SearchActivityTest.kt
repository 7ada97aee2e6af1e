/*
 * Checks how SearchActivity switches its progress bar, tabs, pager and error view. An
 * EventDispatcher call with true leaves only the error visible, and one with false shows the
 * content. The viewModel's tabsHidden flag then controls the tab layout on its own, both alongside
 * those events and without them.
 */
package com.evdavio.feature.search.ui.view

import android.view.View
import app.ui.callbacks2.EventDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Test
    fun aFailedSearchShowsOnlyTheErrorAndAWorkingOneShowsTheTabsUnlessHidden() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val binding = activity.binding
        // Visibilities in a fixed order (progress bar, tabs, pager, error view) so each state is
        // compared as one list.
        val shown = { listOf(binding.progressBar, binding.tabLayout, binding.viewPager, binding.errorLayout.layoutErrorView).map { it.visibility } }

        EventDispatcher(activity, 15)(true)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE), shown())

        EventDispatcher(activity, 15)(false)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), shown())

        // With tabsHidden set, the same false event shows everything except the tabs.
        activity.viewModel.tabsHidden.value = true
        EventDispatcher(activity, 15)(false)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE), shown())
    }

    @Test
    fun hidingTheTabsHidesThemAndShowingThemShowsThemAgain() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Only the flag changes here, and no event is dispatched, yet the tab layout follows it
        // both ways.
        activity.viewModel.tabsHidden.value = true
        assertEquals(View.GONE, activity.binding.tabLayout.visibility)
        activity.viewModel.tabsHidden.value = false
        assertEquals(View.VISIBLE, activity.binding.tabLayout.visibility)
    }
}
