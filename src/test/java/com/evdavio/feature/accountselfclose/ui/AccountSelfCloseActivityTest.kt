/*
 * Drives the account self-close activity through its Compose semantics tree against a local
 * AppServer. Koin is started before each test and stopped after it. open passes the screen's texts
 * in through the intent, clickable invokes the click action of the node labelled with a given
 * text, and dialogTexts reads every text of the dialog that is currently showing. One test checks
 * a successful closure and its confirmation. The other uses a server that refuses the closure and
 * checks that the error dialog can be dismissed while the screen stays open.
 */
package com.evdavio.feature.accountselfclose.ui

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.init.DispatchingFunction1
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class AccountSelfCloseActivityTest {
    /**
     * The server is created with each test instance, so each test starts from the server's initial
     * account state.
     */
    private val server = AppServer.start()

    @Before
    fun koin() {
        // The view model and its API as the Application's Koin modules build them.
        startKoin { androidContext(RuntimeEnvironment.getApplication()); DispatchingFunction1(0)(this) }
    }

    @After
    fun stop() {
        // Koin is stopped before the server.
        stopKoin()
        server.stop()
    }

    private fun open(): AccountSelfCloseActivity {
        // The texts are positional. "Close my account" is the button label, "Your account is
        // closed" the confirmation, and "OK" the confirmation's dismiss button.
        val translations = AccountSelfCloseTranslations(
            "Close account", "", "We are sorry to see you go.", "Reopening", "Close my account", "Your account is closed", "OK"
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountSelfCloseActivity::class.java)
            .putExtra("key_accountSelfClose_translations", translations)
        return Robolectric.buildActivity(AccountSelfCloseActivity::class.java, intent).setup().get()
    }

    /**
     * Takes the first node that has a click action and whose Text includes exactly the given
     * string, then invokes that action. If no node matches, first throws and the test fails.
     */
    private fun clickable(view: View, text: String) = nodes(root(view)!!.semanticsOwner.rootSemanticsNode).first { n ->
        SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Returns an empty list when there is no dialog or the latest one is not showing. The unmerged
     * tree is used so that each text in the dialog is listed on its own.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let { root(it) }?.let { r -> nodes(r.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun theClosureButtonClosesTheAccountAndTheConfirmationLeavesTheScreen() {
        val activity = open()
        clickable(activity.window.decorView, "Close my account")
        // The confirmation dialog's text appearing marks that the closure request has been
        // answered.
        awaitFrames(::dialogTexts) { "Your account is closed" in dialogTexts() }
        // The server must have recorded the account as closed.
        assertTrue(server.accountClosed)

        // Tapping the confirmation's OK button must finish the activity.
        clickable(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedClosureShowsTheErrorAndKeepsTheScreen() {
        // An account that is already closed makes the server refuse the closure.
        server.accountClosed = true
        val activity = open()
        clickable(activity.window.decorView, "Close my account")
        // This error text does not come from the passed texts.
        awaitFrames(::dialogTexts) { "Something went wrong. Please try again later." in dialogTexts() }

        // The error dialog is dismissed through its control labelled with this text.
        clickable(ShadowDialog.getLatestDialog().window!!.decorView, "You cannot select this option")
        // An empty list means no dialog is showing any longer.
        awaitFrames(::dialogTexts) { dialogTexts().isEmpty() }
        assertFalse(activity.isFinishing)
        // The button can be tapped again.
        assertTrue(nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).any { n ->
            SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Close my account" }
        })
    }
}
