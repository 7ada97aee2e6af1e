/*
 * Robolectric tests under ObbeVikTestApp for DispatchFunction. The first test injects a
 * StakeAndObbeVikFragment, builds its view model with the injected factory, and dispatches true
 * twice: once with a signed-in account and once after the account is cleared, checking the
 * isChecked, isVisible and isSaving flags each time. The second test maps a TimeoutContentResponse
 * to TimeoutContent through a TextProvider that supplies the missing password hint. Koin is
 * stopped after each test so the next application start can start it again.
 */
package app.ui.callbacks2

import com.evdavio.apiclient.data.models.account.sgp.TimeoutContentResponse
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import com.evdavio.feature.obrevo.ui.viewmodels.StakeAndObbeVikViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikFragment
import limits.LimitsComponentProvider
import obrevo.di.StakeLimitsInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import portal.TimeoutContent
import providers.TextProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class DispatchFunctionTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theLimitsToggleGoesAwayOnlyWhileNobodyIsSignedIn() {
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        val fragment = StakeAndObbeVikFragment()
        // single() fails the test unless exactly one StakeLimitsInjector is among the provided
        // components.
        LimitsComponentProvider(app.getDeps()).components().filterIsInstance<StakeLimitsInjector>().single()
            .injectStakeAndObbeVikFragment(fragment)
        val viewModel = fragment.viewModelFactory.create(StakeAndObbeVikViewModel::class.java)
        val accounts = app.getDeps().appComponent.accountManagerProxy()

        accounts.signIn("bob")
        DispatchFunction(viewModel, 8).invoke(true)
        // With bob signed in, the toggle is visible, unchecked and not saving.
        assertEquals(listOf(false, true, false), listOf(viewModel.isChecked.value, viewModel.isVisible.value, viewModel.isSaving.value))

        accounts.clearAccount()
        DispatchFunction(viewModel, 8).invoke(true)
        // With no account, the same call hides the toggle and sets saving.
        assertEquals(listOf(false, false, true), listOf(viewModel.isChecked.value, viewModel.isVisible.value, viewModel.isSaving.value))
    }

    @Test
    fun aTimeoutAnswerWithoutAHintTakesTheAppsOwn() {
        // The TextProvider lambda returns "Password" for any key, so the hint can only come from
        // it.
        val content = DispatchFunction(TextProvider { "Password" }, 10)
            .invoke(TimeoutContentResponse(buttonTextDefault = "Take a break")) as TimeoutContent
        assertEquals("Password", content.passwordHint)
        assertEquals("Take a break", content.buttonTextDefault)
        // The response gives no options, so the content holds none.
        assertEquals(0, content.options.size)
    }
}
