package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import android.os.Looper.getMainLooper
import app.account.presenters.ActionHandler
import bettype.BetListType
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import mappers.PlacedBetMapper.PlacedBetRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlacedBetsViewModelTest {

    @Test
    fun aPageOfPlacedBetsIsCachedByIdAndPublishedAsRows() {
        val model = PlacedBetsViewModel()

        ActionHandler(model, 6)(listOf(PlacedBet("b1"), PlacedBet("b2")))
        shadowOf(getMainLooper()).idle()

        assertEquals(setOf("b1", "b2"), model.betIdCache.ids)
        assertEquals(listOf(PlacedBetRow("b1", BetListType.Placed), PlacedBetRow("b2", BetListType.Placed)), model.placedBets.value)
    }
}
