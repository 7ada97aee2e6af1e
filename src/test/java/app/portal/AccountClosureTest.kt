/*
 * Tests the account-closure support page against a local AppServer. viewModel() builds
 * AccountClosureViewModel over the gambling-support use case, repository and API service, with a
 * messenger that holds the activity weakly. loaded() then pumps the main looper until the first
 * load finishes. One test composes the page and checks that the served organisation's texts
 * appear. Its contact tap opens the dialler with the number, and its footer tap emits a closure
 * request. Another stops the server first and expects loading to end with no cards and a toast.
 * The last builds the view model through the app's registered components and a DispatchingLambda
 * factory.
 */
package app.portal

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewmodel.CreationExtras
import app.offers.compose.DispatchingLambda
import app.di.providers.GamblingSupportUseCase
import app.ui.messages.AndroidMessenger
import appserver.AppServer
import com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService
import com.evdavio.bettingapp.R
import com.evdavio.core.api.API
import com.evdavio.feature.obrevo.domain.data.repository.GamblingSupportRepositoryImpl
import com.evdavio.feature.obrevo.ui.viewmodels.AccountClosureViewModel
import cta.CtaNavigator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutTestApp
import components.ComponentRegistry
import limits.LimitsComponentProvider
import obrevo.di.AccountClosureViewModelProvider
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class AccountClosureTest {

    private val server = AppServer.start()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * The messenger holds only a weak reference to the activity, which the test keeps alive as a
     * field.
     */
    private fun viewModel(): AccountClosureViewModel {
        val api = API.retrofit.create(SaferGamblingPortalApiService.ObreVo::class.java)
        return loaded(AccountClosureViewModel(
            GamblingSupportUseCase(GamblingSupportRepositoryImpl(api)),
            AndroidMessenger(WeakReference(activity)),
            CtaNavigator(),
        ))
    }

    /**
     * Polls up to 200 times, about four seconds with 20 ms sleeps, idling the looper each time. It
     * returns as soon as loading ends and otherwise returns the view model still loading, which
     * the tests' assertions then catch.
     */
    private fun loaded(viewModel: AccountClosureViewModel): AccountClosureViewModel {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!viewModel.state.value.isLoading) return viewModel
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun theServersOrganisationIsShownAndLeadsToTheDiallerAndTheClosure() = runBlocking {
        server.supportCards.add(mapOf("description" to "Free advice", "contactDetails" to "0808 8020 133"))
        val viewModel = viewModel()
        // The page has already loaded, so stopping the server here leaves the composed content to
        // come only from the view model's state.
        server.stop()
        activity.setContent { PortalStateContentFunction(viewModel, 0).invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Every Text value of every node is flattened into one list, so a card's description and
        // number are found wherever they sit.
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.containsAll(listOf("Free advice", "0808 8020 133")))

        // The clickable node is chosen because its own subtree contains the support_contact label
        // text.
        val contact = all.first { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == activity.getString(R.string.support_contact) } == true } }
        contact.config[SemanticsActions.OnClick].action!!.invoke()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The part of the dial URI after its scheme is expected to be the served number unchanged.
        assertEquals("0808 8020 133", dial.data!!.schemeSpecificPart)

        val footer = all.first { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == activity.getString(R.string.support_close_account) } == true } }
        footer.config[SemanticsActions.OnClick].action!!.invoke()
        // first() suspends inside runBlocking until a closure request is emitted.
        assertEquals(Unit, viewModel.closureRequests.first())
    }

    @Test
    fun anUnreachableServerEndsTheLoadingWithNoCardsAndAMessage() {
        // Stopping the server before loading makes the request fail.
        server.stop()
        val viewModel = viewModel()

        assertEquals(false, viewModel.state.value.isLoading)
        assertEquals(emptyList<Any>(), viewModel.state.value.supportCards)
        // The failure is expected to show a non-empty toast through the messenger.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    @Config(application = TimeOutTestApp::class)
    fun theAppsComponentsBuildThePageForItsViewModelFactory() {
        server.supportCards.add(mapOf("description" to "Free advice", "contactDetails" to "0808 8020 133"))
        val app = RuntimeEnvironment.getApplication() as TimeOutTestApp
        // Only the AccountClosureViewModelProvider components from the limits provider are
        // registered.
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<AccountClosureViewModelProvider>())
        // The view-model factory's initializer asks the app's registered provider (ProviderInjector over GamblingSupportComponentImpl).
        val viewModel = loaded(DispatchingLambda(2)(CreationExtras.Empty) as AccountClosureViewModel)
        // The server is stopped only after loaded() returns, so the state checked below comes from
        // that load.
        server.stop()

        assertEquals(listOf("0808 8020 133"), viewModel.state.value.supportCards.map { it.contactDetails })
    }
}
