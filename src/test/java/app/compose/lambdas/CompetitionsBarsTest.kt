/*
 * Wires a competitions view model built from the app's Koin modules to the title button and the
 * tab selector, then drives both with semantics clicks. Tapping a tab must pass through the bound
 * callback into the view model, which rewrites the selection flags in its state. Tapping the title
 * must set the shared visibility flag that opens the overlay. Koin is started inside the test, so
 * the After hook stops it before the next test.
 */
package app.compose.lambdas

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.tabs.CompetitionTab
import com.evdavio.feature.velderio.competition.ui.CompetitionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.init.DispatchingFunction1
import org.junit.After
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class CompetitionsBarsTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun aTappedTabIsSelectedInTheViewModelAndTheTitleButtonOpensTheOverlay() {
        // The fifth CompetitionTab field is the selection flag under test. Featured starts true
        // and A-Z starts false.
        val state = ViewState("All competitions", listOf(CompetitionTab("Featured", "f", true, 7, true), CompetitionTab("A-Z", "az", false, 9, false)))
        // The view model as the app's Koin builds it (the Application's modules; app.velderio.di.diModule).
        startKoin { androidContext(RuntimeEnvironment.getApplication()); DispatchingFunction1(0)(this) }
        // The state is pushed into the view model so the selection update starts from these tabs.
        // The composables are given the same state object directly.
        val viewModel = GlobalContext.get().get<CompetitionViewModel>().apply { uiState.value = state }
        // The tab bar's callback as the screen binds it: a reference to the view model's tab selection.
        val onSelect = AdaptedFunction(1, viewModel, CompetitionViewModel::class.java, "onTabSelected", "onTabSelected(I)V", 0)
        // Shared with TextButtonKt; the title button must set it to true.
        val visible = mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                TextButtonKt(state, visible)
                // The tab selector gets a plain lambda that forwards to the bound reference, so a
                // tap reaches the view model's onTabSelected.
                TabSelectorContentKt(state) { onSelect(it) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Finds the first clickable node whose subtree contains the given text. Selected is read
        // from that node, so the node must be the tab itself.
        val clickable = { text: String ->
            all.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && text in nodes(node).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        }

        assertEquals(true, clickable("Featured").config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, clickable("A-Z").config.getOrNull(SemanticsProperties.Selected))
        // The view model's state is read right after the click without idling the looper, so the
        // update must be in place when the click returns.
        clickable("A-Z").config[SemanticsActions.OnClick].action!!.invoke()
        // Only the selection flags change: Featured goes to false and A-Z to true. The other four
        // fields of each tab keep their values.
        assertEquals(listOf(CompetitionTab("Featured", "f", true, 7, false), CompetitionTab("A-Z", "az", false, 9, true)), viewModel.uiState.value.tabs)

        // The state's title labels the button, and clicking it must flip the visibility state.
        clickable("All competitions").config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(visible.value)
    }
}
