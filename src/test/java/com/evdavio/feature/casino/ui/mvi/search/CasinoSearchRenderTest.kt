/*
 * Hosts CasinoSearchFragment in a bare Robolectric activity and calls its render method directly
 * with two view states in turn, reading the binding and shimmer after each. The first state
 * carries an error text, so that text must show in the empty state while the list hides and the
 * shimmer stays visible. The second state has no error, so the empty state must hide and go back
 * to its default text, the list must show, the shimmer must hide, and the results holder must
 * cache exactly the new page. Koin is stopped after the test so the next test can start it again.
 */
package com.evdavio.feature.casino.ui.mvi.search

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.registration.ViewFunctionAdapter
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import searchbinding.CasinoSearchBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class CasinoSearchRenderTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun aStateShowsItsErrorAndLoadingThenAClearedPageShowsTheListAgain() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CasinoSearchFragment()
        // commitNow attaches the fragment synchronously, so its binding and views exist before the
        // cast and the first render.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as CasinoSearchBinding
        // Lets the test call render with a state directly, with no view model emitting it; each
        // call below passes one CasinoSearchViewState.
        val render = ViewFunctionAdapter(1, fragment, CasinoSearchFragment::class.java, "render", "render(Ljava/lang/Object;)V", 0, 2)

        render(CasinoSearchViewState(listOf(SearchResultItem(1, false)), emptyList(), "q", 0, false, true, false, "Search failed"))
        assertEquals("Search failed", binding.emptyState.noResults.text.toString())
        assertEquals(View.VISIBLE, binding.emptyState.noResults.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)
        // The shimmer is created lazily; reading its value here creates it if render had not
        // already done so.
        assertEquals(View.VISIBLE, (fragment.shimmerLazy.value as View).visibility)

        val page = listOf(SearchResultItem(2, true))
        // The earlier render wrote the error into the no-results view, so this render must restore
        // the default text as well as hide the view.
        render(CasinoSearchViewState(page, emptyList(), "q", 1, true, false, false, null))
        assertEquals(View.GONE, binding.emptyState.noResults.visibility)
        assertEquals("No games found", binding.emptyState.noResults.text.toString())
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
        assertEquals(View.GONE, (fragment.shimmerLazy.value as View).visibility)
        // The holder must now cache only the new page (item 2), not the item list from the first
        // state.
        assertEquals(page, fragment.resultsHolder.cache)
    }
}
