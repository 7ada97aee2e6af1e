/*
 * Tests the scorecast coupon view, built from player records and outcome items that carry their
 * market outcomes. A PlayerEntry and a TeamScore posted on the shared Bus pick a player and a
 * score. Together they select the matching outcome item and enable the add/remove button. Tapping
 * the player or score text opens filterDialog, whose arguments carry the offered choices. Each
 * test registers the scorecast injector in the service locator before building the coupon.
 */
package com.evdavio.feature.velderio.ui.views.custom.inplay.eventlevel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.coupon.PlayerEntry
import app.coupon.TeamScore
import app.jalvedor.messages.CalrinexOutcomeEvent
import com.evdavio.apiclient.data.models.common.PriceModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketOutcomeModel
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketResultModel
import com.evdavio.core.bus.Bus
import injection.ScorecastCouponInjector
import locator.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outcomeitems.OutcomeItem
import players.PlayerName
import scorecast.PlayerRecord
import scorecast.PlayerScore

@RunWith(RobolectricTestRunner::class)
class ScorecastCouponComponentTest {

    /**
     * Bus subscriber that keeps each CalrinexOutcomeEvent posted while it is registered.
     */
    class Bets {
        val posted = mutableListOf<CalrinexOutcomeEvent>()

        @Subscribe
        fun on(event: CalrinexOutcomeEvent) { posted += event }
    }

    /**
     * Builds one England scorecast record: the player fills the first two fields, and the score is
     * given plain, prefixed with "England", and combined. For example, record("Kane", "2 - 1", …)
     * yields "England 2 - 1" and "Kane / England 2 - 1", the texts the coupon shows after that
     * pick; every record is priced 9/1 (10.0).
     */
    private fun record(player: String, score: String, title: String) =
        PlayerRecord(player, player, "England", score, "England $score", "$player / England $score", "9/1", MarketOutcomeModel(PriceModel("9/1", 10.0), title))

    @Test
    fun thePlayerFilterOffersEveryPlayerAndAPickedPlayerAndScoreSelectTheirOutcome() {
        ServiceLocator.register(listOf(ScorecastCouponInjector()))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val records = arrayListOf(record("Saka", "1 - 0", "Saka - England 1:0"), record("Kane", "2 - 1", "Kane - England 2:1"))
        // Only the second item gets marketOutcome here; the second test sets it on neither.
        val outcomes = arrayListOf(OutcomeItem("e1", model = records[0].outcome), OutcomeItem("e1", model = records[1].outcome, marketOutcome = records[1].outcome))
        val coupon = ScorecastCouponComponent(activity, MarketResultModel(), records, outcomes, null)
        activity.setContentView(coupon)
        // Nothing is picked yet, so the button starts disabled.
        assertFalse(coupon.addRemoveButton.isEnabled)

        coupon.playerTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog offers the players in name order, Kane before Saka, though the records list
        // Saka first.
        val offered = coupon.filterDialog.requireArguments().getParcelableArrayList<PlayerName>("PLAYER_NAMES")!!
        assertEquals(listOf("Kane", "Saka"), offered.map { it.name })

        Bus.getInstance().post(PlayerEntry(2, "Kane"))
        coupon.awaitingResponse = true
        // Kane with 2 - 1 matches Kane's record, so only the second outcome item becomes selected
        // and both texts show the picked record.
        Bus.getInstance().post(TeamScore(1, "England", "2 - 1"))

        assertEquals(listOf(false, true), outcomes.map { it.selected })
        assertEquals("Kane / England 2 - 1", coupon.playerTextView.text.toString())
        assertEquals("England 2 - 1", coupon.scoreTextView.text.toString())
        assertTrue(coupon.addRemoveButton.isEnabled)

        coupon.filterDialog.dismissNow()
        coupon.scoreTextView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once a player is picked, the score dialog offers only that player's scores, labelled
        // with the combined text.
        val scores = coupon.filterDialog.requireArguments().getParcelableArrayList<PlayerScore>("POSSIBLE_SCORES")!!
        assertEquals(listOf("Kane / England 2 - 1"), scores.map { it.label })

        val bets = Bets().also { Bus.getInstance().register(it) }
        // Add posts one outcome event on the Bus for event e1 with property PreEventLevel, then
        // clears every selection.
        coupon.addRemoveButton.performClick()
        Bus.getInstance().unregister(bets)
        assertEquals(listOf("e1" to "PreEventLevel"), bets.posted.map { it.eventId to it.eventProperty })
        assertEquals(listOf(false, false), outcomes.map { it.selected })
    }

    @Test
    fun pickingTheSameOutcomeAgainKeepsItAndAPickWithNoOutcomeLeavesNothingToAdd() {
        ServiceLocator.register(listOf(ScorecastCouponInjector()))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val records = arrayListOf(record("Saka", "1 - 0", "Saka - England 1:0"), record("Kane", "2 - 1", "Kane - England 2:1"))
        val outcomes = arrayListOf(OutcomeItem("e1", model = records[0].outcome), OutcomeItem("e1", model = records[1].outcome))
        val coupon = ScorecastCouponComponent(activity, MarketResultModel(), records, outcomes, null)
        activity.setContentView(coupon)

        coupon.awaitingResponse = true
        Bus.getInstance().post(PlayerEntry(2, "Kane"))
        coupon.awaitingResponse = true
        // Posting the same score a second time keeps Kane's outcome selected rather than toggling
        // it off.
        Bus.getInstance().post(TeamScore(1, "England", "2 - 1"))
        coupon.awaitingResponse = true
        Bus.getInstance().post(TeamScore(1, "England", "2 - 1"))
        assertEquals(listOf(false, true), outcomes.map { it.selected })

        coupon.awaitingResponse = true
        // Switching to Saka, whose only record is 1 - 0, with no new score posted, clears the
        // selection and disables the button.
        Bus.getInstance().post(PlayerEntry(1, "Saka"))
        assertEquals(listOf(false, false), outcomes.map { it.selected })
        assertFalse(coupon.addRemoveButton.isEnabled)
    }
}
