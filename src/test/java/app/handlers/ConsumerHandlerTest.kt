/*
 * Sets up a SelfExclusionFragment with a presenter from the test application's app component and
 * loads page data with two time periods and spinner labels led by a prompt. ConsumerHandler is
 * then fed position strings to check which period the presenter selects, and that a non-numeric
 * string throws.
 */
package app.handlers

import androidx.appcompat.app.AppCompatActivity
import app.init.AppContext
import com.evdavio.apiclient.data.models.account.SelfExclusionTimePeriodModel
import com.evdavio.feature.obrevo.ui.views.fragments.SelfExclusionFragment
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import pagedata.SelfExclusionPageData

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class ConsumerHandlerTest {

    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun thePickedPeriodsPositionSelectsItsPeriodAndANonNumberThrows() {
        // The activity is only needed to build the Navigator that the presenter takes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SelfExclusionFragment()
        fragment.presenter = (RuntimeEnvironment.getApplication() as AppContext).getDeps().appComponent.selfExclusionPresenter(Navigator(activity))
        val week = SelfExclusionTimePeriodModel("7", "1 week")
        val month = SelfExclusionTimePeriodModel("30", "1 month")
        // The labels list has one more entry than timeperiods because the prompt comes first.
        fragment.presenter.setData(SelfExclusionPageData(SelfExclusionPageData.Content(
            SelfExclusionPageData.Model(timeperiods = listOf(week, month)), listOf("Pick", "1 week", "1 month"))))
        val consumer = ConsumerHandler(fragment, 1)

        // Position 0 of the spinner is its prompt, so position 2 is the second period.
        consumer.accept("2")
        assertEquals(month, fragment.presenter.selectedPeriod)
        // The string is parsed as an integer, so a word fails with NumberFormatException, which
        // reaches the caller.
        assertThrows(NumberFormatException::class.java) { consumer.accept("one") }
    }
}
