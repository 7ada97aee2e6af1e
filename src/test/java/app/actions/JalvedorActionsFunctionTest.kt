/*
 * Checks that a presenter sends each action to the processor for its type, by pushing actions into
 * its actions subject and watching both its results stream and the messages logged through Timber.
 * A tree planted in presenter() collects every logged message in order, and the @After method
 * uproots it so no tree carries over to the next test. Each test builds its presenter through
 * presenter() and subscribes with test() before sending anything.
 */
package app.actions

import com.evdavio.feature.jalvedor.domain.entity.ErrorDetails
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import jalvedor.action.AcceptAction
import jalvedor.action.ErrorDetailsAction
import jalvedor.action.PlaceBetDelay
import jalvedor.state.PlaceBetState
import com.evdavio.R
import jalvedor.action.ResetPlaceBet
import jalvedor.action.StakeChangeEvent
import jalvedor.action.ToggleState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.StateHolder
import testsupport.quickBetslipPresenter
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class JalvedorActionsFunctionTest {

    /**
     * Every message logged while the tree is planted, in order; the tests compare the whole list,
     * so any extra log line fails them.
     */
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }

    @After
    fun uproot() = Timber.uproot(tree)

    /**
     * The tree is planted before the presenter is built, so messages logged while building it are
     * captured too.
     */
    private fun presenter(): JalvedorPresenter {
        Timber.plant(tree)
        return quickBetslipPresenter()
    }

    @Test
    fun eachActionReachesItsTypesProcessorAndAnUnlistedOneNone() {
        val presenter = presenter()
        // The test observer records results from here on, so actions are sent only after it
        // subscribes.
        val results = presenter.results.test()

        presenter.actions.onNext(ToggleState(true))
        // Resetting the place-bet button has no entry in the routing, so no processor gets it.
        presenter.actions.onNext(ResetPlaceBet)
        presenter.actions.onNext(StakeChangeEvent(2.5, false))

        // The toggle's processor logs the each-way change and hands on the toggle's on/off state.
        assertEquals(listOf("eachWayChanged"), logged)
        // Three actions give two results: the toggle and the stake change give one each and the
        // reset gives none.
        results.assertValueCount(2)
        // The toggle's result is a StateHolder whose enabled flag matches the true passed to
        // ToggleState.
        results.assertValueAt(0) { it is StateHolder && it.enabled }
        results.assertValueAt(1, StakeChangeEvent(2.5, false))

        // Accepting the changed prices is noted in the log and the action handed on.
        presenter.actions.onNext(AcceptAction)
        assertEquals(listOf("eachWayChanged", "acceptPriceChanges"), logged)
        results.assertValueAt(2, AcceptAction)
    }

    @Test
    fun errorDetailsAreReportedThenHandedOnAndTheirEndNoted() {
        val presenter = presenter()
        val results = presenter.results.test()
        val action = ErrorDetailsAction(null, listOf(ErrorDetails(7, 12, "stake too high")))

        presenter.actions.onNext(action)

        results.assertValues(action)
        // The error report comes first, then the closing note.
        assertEquals(listOf("Betslip error: errorDetails", "errorDetails"), logged)
    }

    @Test
    fun aDelayedPlacementWithNoStakeIsRefusedWithTheStakeMessageAndItsEndNoted() {
        val presenter = presenter()
        val results = presenter.results.test()

        presenter.actions.onNext(PlaceBetDelay("5s"))

        // With no stake set, the result carries the delay as given, the insufficient-stake message
        // and false.
        results.assertValues(PlaceBetState("5s", R.string.message_insufficient_stake, false))
        assertEquals(listOf("placeBet"), logged)
    }
}
