/*
 * Checks the betslip feature's component as the application registers it. Once the component is
 * initialised, the full and quick betslip fragments take their presenters from it and share one
 * data provider of bets. The test then drives one action through each betslip, a remove tap on the
 * full list and a typed stake on the quick one. This shows that each presenter is wired to its
 * views.
 */
package com.evdavio.feature.jalvedor.ui.di.components

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.jalvedor.mini.StakeConsumer
import betslipfeature.JalvedorComponentProvider
import com.evdavio.bettingapp.R
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import databinding.FullBetslipBinding
import databinding.MiniBetslipBinding
import jalvedor.action.StakeChangeEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class JalvedorComponentTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun bothBetslipsTakeTheirPresentersFromTheBetslipModulesFactoriesOverOneSetOfBets() {
        // As the Application registers it at start.
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // single() fails the test unless the provider yields exactly one component. The component
        // is initialised before either fragment is added, in the same order as at application
        // start.
        JalvedorComponent.init(JalvedorComponentProvider(app.getDeps()).components().single() as JalvedorComponent)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val full = FullJalvedorFragment()
        val mini = MiniJalvedorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, full).add(android.R.id.content, mini).commitNow()
        // Both presenters hold the very same provider object, so a bet added through one betslip
        // is visible to the other.
        assertSame(full.presenter.dataProvider, mini.jalvedorPresenter.dataProvider)
        // The pinned resource is false; the factory passes it negated.
        assertTrue(full.presenter.layoutFlag)

        // The full betslip's remove tap takes the bet off.
        val selections = full.presenter.dataProvider.selections
        selections[7] = SingleBet(BetOutcome(7, "Home", OddsPrice(2.0, "1/1")), false)
        full.showBets()
        val list = (full.binding as FullBetslipBinding).jalvedorBetList
        // The list is measured and laid out by hand so it binds its rows; without this,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.view_jalvedor_bet_modal_remove)!!.performClick()
        assertTrue(selections.isEmpty())

        // The quick betslip's typed stake reaches its presenter.
        val sent = mini.jalvedorPresenter.actions.test()
        // Feeding 2.5 through a StakeConsumer built over the quick betslip's stake section should
        // produce exactly one stake change event on the presenter's actions, with its flag false.
        StakeConsumer((mini.binding as MiniBetslipBinding).stakeSection, mini).accept(2.5)
        sent.assertValue(StakeChangeEvent(2.5, false))
    }
}
