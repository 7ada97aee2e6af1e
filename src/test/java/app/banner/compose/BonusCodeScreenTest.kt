package app.banner.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model.BonusCodeState
import app.viewmodel.BonusCodeViewModel
import com.evdavio.core.di.component.DaggerViewModelComponentProvider
import app.init.AppContext
import app.koin.KoinModules
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's DI as the bonus-code card needs it: Koin's singles (the CTA navigator) and the app component. */
class BonusCodeTestApp : AppContext() {
    override fun onCreate() {
        super.onCreate()
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(this@BonusCodeTestApp); modules(KoinModules.koinMainModule) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BonusCodeTestApp::class)
class BonusCodeScreenTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(activity: ComponentActivity) =
        nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** The card as the screen draws it for the view model's state now (a fresh composition each time). */
    private fun card(viewModel: BonusCodeViewModel): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BonusCodeCard(viewModel.state.value, viewModel::onValueChange, viewModel::onApply, viewModel::onOfferSelected) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun apply(viewModel: BonusCodeViewModel, code: String) {
        viewModel.onValueChange(code)
        viewModel.onApply()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.value.status != BonusCodeState.Status.Loading) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aKnownCodeShowsItsOffersAndAnUnknownOneTheServersReason() {
        server.bonusCodes["WELCOME10"] = listOf(
            mapOf("id" to "7", "title" to "Ten free spins", "summary" to "On the slots", "imageLink" to "", "ribbon" to "",
                "status" to "", "statusLabel" to "", "timeLeft" to "")
        )
        // The view model as BonusCodeScreen builds it, from the application's component.
        val app = RuntimeEnvironment.getApplication() as DaggerViewModelComponentProvider
        val viewModel = app.component().bonusCodeViewModel()

        // Codes are taken whatever their case.
        apply(viewModel, "welcome10")
        val applied = card(viewModel)
        assertTrue(texts(applied).toString(), "Ten free spins" in texts(applied))
        assertTrue(applied.getString(com.evdavio.feature.offers.R.string.offers_bonusCode_success) in texts(applied))

        apply(viewModel, "NOPE")
        val refused = card(viewModel)
        assertTrue(texts(refused).toString(), "The bonus code NOPE does not exist." in texts(refused))
        assertFalse("Ten free spins" in texts(refused))
    }
}
