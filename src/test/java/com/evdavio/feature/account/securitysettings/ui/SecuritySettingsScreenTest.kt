/*
 * Runs SecuritySettingsActivity under SecuritySettingsTestApp, which starts Koin with the main and
 * app modules, and drives the Compose screen through its semantics nodes. One test flips the first
 * toggleable node and checks both its new state and the stored preference. The other clicks the
 * change-password row and checks that the current-password text appears.
 */
package com.evdavio.feature.account.securitysettings.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.init.AppContext
import app.koin.KoinModules
import com.evdavio.bettingapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.nodes
import testsupport.root

/** Koin as the Application loads it: the app-wide singles and the app's view-model module. */
class SecuritySettingsTestApp : AppContext() {
    /**
     * Koin starts after super.onCreate and only when no global context exists, so a context left
     * running by an earlier test is reused rather than started a second time.
     */
    override fun onCreate() {
        super.onCreate()
        if (GlobalContext.getOrNull() == null) startKoin {
            androidContext(this@SecuritySettingsTestApp); modules(KoinModules.koinMainModule, KoinModules.appModule)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SecuritySettingsTestApp::class)
class SecuritySettingsScreenTest {

    @Test
    fun theBiometricSwitchSavesTheChoice() {
        val activity = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // switch is a lambda so each call reads the tree again; a node captured before the click
        // would still hold the old state.
        val switch = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        }
        assertEquals(ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])

        switch().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
        // The choice is stored in the "local_storage" preferences under BIOMETRICS_ENABLED;
        // reading with a default of false means a missing key fails the test.
        assertTrue(activity.getSharedPreferences("local_storage", Context.MODE_PRIVATE).getBoolean("BIOMETRICS_ENABLED", false))
    }

    @Test
    fun theChangePasswordRowOpensTheChangePasswordScreen() {
        val activity = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = {
            nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
        // The row is the clickable node whose subtree holds the change-password string, so the
        // click goes to the row rather than to its inner text.
        val row = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == activity.getString(R.string.evdavio_change_password) } }
        }
        // The current-password label is absent before the click, so its presence afterwards comes
        // from the navigation.
        assertTrue(activity.getString(R.string.change_password_current) !in texts())

        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        // On failure, the list of all texts is printed as the assertion message.
        assertTrue(texts().toString(), activity.getString(R.string.change_password_current) in texts())
    }
}
