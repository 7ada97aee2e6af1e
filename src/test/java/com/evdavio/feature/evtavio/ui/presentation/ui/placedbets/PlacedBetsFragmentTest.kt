package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.casino.lobby.UiActionHandler
import app.composables.ActionFunction0Dispatch
import app.evtavio.state.PlacedBetsState
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.rendering.PlacedBetsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlacedBetsFragmentTest {

    @Test
    fun aPostedStateIsListedWithoutAnimationsAndAResubmitReportsTheChange() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PlacedBetsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        UiActionHandler(fragment, 7)(PlacedBetsState(listOf(PlacedBet("1"), PlacedBet("2"))))

        assertNull(fragment.binding.recyclerView.itemAnimator)
        assertEquals(2, fragment.binding.recyclerView.adapter!!.itemCount)

        var changed = false
        fragment.placedBetsAdapter.callbacks = PlacedBetsAdapter.Callbacks({ changed = true }) { _, _ -> }
        ActionFunction0Dispatch(fragment.placedBetsAdapter, 6)()
        assertEquals(listOf(PlacedBet("1"), PlacedBet("2")), fragment.placedBetsAdapter.items)
        assertEquals(true, changed)
    }

    @Test
    fun scrollingTheListToItsEndAsksForTheNextPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PlacedBetsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        UiActionHandler(fragment, 7)(PlacedBetsState((1..100).map { PlacedBet("$it") }))
        val list = fragment.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        list.scrollBy(0, 400)
        assertEquals(0, fragment.placedBetsViewModel().requestedPage.value)
        list.scrollBy(0, 1_000_000)
        assertEquals(1, fragment.placedBetsViewModel().requestedPage.value)
    }
}
