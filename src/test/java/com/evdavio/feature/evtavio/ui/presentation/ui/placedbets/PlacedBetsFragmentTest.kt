package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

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
}
