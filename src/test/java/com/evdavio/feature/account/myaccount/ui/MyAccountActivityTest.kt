/*
 * Drives the account screens against a local AppServer. The first test signs in, lets MainActivity
 * build its tab bar from the server's top navigation, follows the Account tab into
 * MyAccountActivity, and opens the personal-details row and then the change-password row. The
 * second test hosts AccountDetailsFragment on its own and checks the error and empty texts.
 * Compose screens are read through their semantics tree and classic views through visible
 * TextViews, and each check is a condition handed to awaitFrames rather than an immediate assert.
 */
package com.evdavio.feature.account.myaccount.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.feature.auth.ui.activities.ChangePasswordActivity
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.account.ui.presentation.views.fragments.AccountDetailsFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.clickable
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class MyAccountActivityTest {

    /**
     * Each test instance starts its own server; stop() shuts it down and stops Koin so the next
     * test can start again.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun signedInTheAccountTabOpensMyAccountWhosePersonalDetailsRowShowsTheServersDetails() {
        // A single top-navigation entry of type ACCOUNT, so the tab bar should hold exactly one
        // child, which the wait below expects.
        server.topNavigation += mapOf("id" to "1", "label" to "Account", "cta" to mapOf("type" to "ACCOUNT", "action" to "ACCOUNT"), "position" to 0)
        server.accountDetails = mapOf("firstName" to "Ann", "lastName" to "Lee", "accountNumber" to "1", "email" to mapOf("value" to "ann@x.io"))
        val app = RuntimeEnvironment.getApplication() as BvApplication
        // Signing in happens before MainActivity is built, so the screens start in the signed-in
        // state.
        app.getDeps().appComponent.accountManagerProxy().signIn("7")
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<ViewGroup>(R.id.main_tab_view)!!
        awaitFrames({ tabs.childCount }) { tabs.childCount == 1 }
        tabs.getChildAt(0).performClick()
        // The tab click only records an intent; building from shadowOf(app).nextStartedActivity
        // follows it into MyAccountActivity.
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // texts collects every Text value in the unmerged semantics tree and reads it again on
        // each call, so the wait sees later frames.
        val texts = { nodes(root(account.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }

        awaitFrames(texts) { texts().containsAll(listOf("Withdraw", "Deposit", "Bet History", "My Personal Details", "Log Out")) }
        clickable(account.window.decorView, "My Personal Details")!!()
        // The details row shows its label and value joined by a newline, for example "Name\nAnn
        // Lee" from firstName and lastName.
        awaitFrames({ shownTexts(account.window.decorView) }) { shownTexts(account.window.decorView).containsAll(listOf("Name\nAnn Lee", "Email\nann@x.io")) }

        // The change-password row opens the change-password form.
        account.onBackPressedDispatcher.onBackPressed()
        awaitFrames(texts) { clickable(account.window.decorView, "Change password") != null }
        clickable(account.window.decorView, "Change password")!!()
        val change = Robolectric.buildActivity(ChangePasswordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        awaitFrames({ null }) { clickable(change.window.decorView, "Change password") != null }
    }

    @Test
    fun theDetailsShowTheErrorWhenTheServerRefusesAndTheEmptyStateWhenTheyHoldNothing() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Two cases on one activity: null details give the generic error string, and a blank first
        // name gives the empty-state string; each case adds a fresh fragment over
        // android.R.id.content.
        for ((details, shown) in listOf(null to R.string.error_generic, mapOf("firstName" to " ") to R.string.account_details_empty)) {
            server.accountDetails = details
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AccountDetailsFragment()).commitNow()
            awaitFrames({ shownTexts(activity.window.decorView) }) { activity.getString(shown) in shownTexts(activity.window.decorView) }
        }
    }

    /**
     * Recurses through view groups and keeps the text of each TextView that isShown, so hidden
     * views drop out.
     */
    private fun shownTexts(view: View): List<String> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownTexts(group.getChildAt(it)) } }
        ?: listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())
}
