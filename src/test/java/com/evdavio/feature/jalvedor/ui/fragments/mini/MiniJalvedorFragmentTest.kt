/*
 * Pushes one refresh action through the quick betslip's presenter and checks what the fragment
 * draws on its quick-bet view: the event title, the empty-stake label on the place button and the
 * suspended warning.
 */
package com.evdavio.feature.jalvedor.ui.fragments.mini

import androidx.appcompat.app.AppCompatActivity
import com.evdavio.bettingapp.R
import databinding.MiniBetslipBinding
import jalvedor.action.Refresh
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.quickBetslipPresenter

@RunWith(RobolectricTestRunner::class)
class MiniJalvedorFragmentTest {

    @Test
    fun aRefreshedSelectionIsDrawnOnTheQuickBet() {
        val presenter = quickBetslipPresenter()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The presenter is set on the fragment before the commit, so it is in place when the
        // fragment's views are created.
        val fragment = MiniJalvedorFragment().apply { jalvedorPresenter = presenter }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Emitted straight onto the presenter's actions, as if the presenter had produced the
        // refresh itself.
        presenter.actions.onNext(
            Refresh(true, false, false, false, 0.0, 0.0, 1L, false, false, 50.0, "Arsenal v Chelsea", "k", null, 2L,
                "Match result", "Arsenal", false, false, emptyList())
        )

        val quickBet = (fragment.binding as MiniBetslipBinding).quickBet
        assertEquals("Arsenal v Chelsea", quickBet.betTitle.text.toString())
        // The expected labels are read from the activity's string resources, so the check does not
        // depend on their wording.
        assertEquals(activity.getString(R.string.quick_bet_state_empty_stake), quickBet.placeBetMain.text.toString())
        assertEquals(activity.getString(R.string.quick_bet_suspended), quickBet.quickBetWarning.text.toString())
    }
}
