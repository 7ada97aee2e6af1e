/*
 * Runs the sign-up screen end to end against AppServer, whose footer, navigation, form and
 * accounts each test fills in. The first test opens the sign-up activity and waits for the
 * footer's links. The second starts from the main screen's tab and walks the two-step form through
 * the compose semantics tree. Along the way it checks the server's field errors, the terms link
 * and the country menu. It ends with the new account stored and the account-created screen
 * started. After each test the server is stopped and Koin is torn down.
 */
package signup

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.init.AppContext
import app.koin.KoinModules
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.account.ui.presentation.activities.RegistrationAccountCreatedActivity
import com.evdavio.signup.ui.views.SignUpActivity
import com.google.android.flexbox.FlexboxLayout
import components.ComponentRegistry
import footerdi.FooterEntryPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import signupdi.SignUpEntryPoint
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

/**
 * Koin with the modules the Application loads (the footer's among them), and the sign-up's and the footer's entry points
 * among the app's components, as the Application registers them.
 */
class SignUpTestApp : AppContext() {
    /**
     * Stopping Koin first keeps startKoin from failing if the base onCreate has already started
     * it.
     */
    override fun onCreate() {
        super.onCreate()
        stopKoin()
        startKoin { androidContext(this@SignUpTestApp); modules(KoinModules.koinVeldeRioModule, KoinModules.koinMainModule) }
        ComponentRegistry.register(listOf(SignUpEntryPoint(), FooterEntryPoint()))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SignUpTestApp::class)
class SignUpScreenTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own server, which stop()
     * shuts afterwards.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        // Koin is global, so stopping it keeps one test's context from leaking into the next.
        stopKoin()
    }

    /**
     * Builds one required form field as a map of id, type and label with required set to true.
     */
    private fun field(id: String, type: String, label: String) = mapOf("id" to id, "type" to type, "label" to label, "required" to true)

    @Test
    fun theFooterUnderTheFormShowsTheServersLinks() {
        // Only the footer's pages are filled in; the first link must show the page's title.
        server.footer = mapOf("pages" to listOf(mapOf("title" to "Terms", "url" to "https://example.com/terms")),
            "partners" to emptyList<Any>(), "sponsors" to emptyList<Any>(), "linkedText" to "")
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        val links = { activity.findViewById<FlexboxLayout>(R.id.linksContainer) }
        // The footer arrives after setup, so the test polls until the container exists and has a
        // child.
        awaitMain { (links()?.childCount ?: 0) > 0 }
        assertEquals("Terms", (links()!!.getChildAt(0) as TextView).text.toString())
    }

    @Test
    @Config(application = BvApplication::class)
    fun aSignUpTabOpensTheFormWhichGoesStepByStepAndOpensTheAccountOnceTheServerTakesIt() {
        // A single top-navigation entry whose CTA is the sign-up action; the main screen must show
        // it as its only tab.
        server.topNavigation += mapOf("id" to "1", "label" to "Join", "cta" to mapOf("type" to "ACCOUNT", "action" to "SIGN_UP"), "position" to 0)
        // An account already held on the server makes that username taken when the form is
        // submitted.
        server.accounts["ann"] = "secret"
        // Two sections give the form two steps. The second holds a username, a password, a terms
        // consent with one link and a country dropdown with two options.
        server.signUpForm = mapOf(
            "submitText" to "Continue",
            "sections" to listOf(
                mapOf("id" to "you", "title" to "About you", "rows" to listOf(listOf(field("email", "email", "Email")))),
                mapOf("id" to "account", "title" to "Your account", "rows" to listOf(
                    listOf(field("username", "text", "Username")),
                    listOf(field("password", "password", "Password")),
                    listOf(field("terms", "consent", "") + ("title" to "I accept the terms") +
                        ("links" to listOf(mapOf("id" to "tc", "text" to "Terms", "url" to "https://example.com/terms")))),
                    listOf(field("country", "dropdown", "Country") + ("options" to listOf("GB", "IE"))),
                )),
            ),
        )
        val tabs = Robolectric.buildActivity(MainActivity::class.java).setup().get().findViewById<ViewGroup>(R.id.main_tab_view)!!
        // Waits for the tab built from the server's navigation before clicking it.
        awaitMain { tabs.childCount == 1 }
        tabs.getChildAt(0).performClick()
        // Robolectric does not launch started activities itself, so the intent the tab's click
        // started is taken from the shadow application and built into a real activity.
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // Inputs are the nodes that accept SetText, in tree order, so their indices follow the
        // form's layout.
        val inputs = { all().filter { SemanticsActions.SetText in it.config } }
        fun type(node: SemanticsNode, text: String) = node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Finds the first node showing the text, then walks up from it (itself included) to the
        // nearest node with a click action and invokes that, since a text is often inside the
        // clickable node.
        fun click(text: String, among: List<SemanticsNode> = all()) = among.first { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // Step 1 has a single input, the email.
        awaitMain { "About you" in texts() && "Step 1 of 2" in texts() }
        type(inputs().single(), "ann@example.com")
        click("Continue")
        awaitMain { "Your account" in texts() && "Step 2 of 2" in texts() }
        // Back on a later step goes to the step before, and the value typed there stays.
        all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "bvTopAppBarTestTags_backButton" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The email typed on step 1 must still be in its field after going back.
        awaitMain { "ann@example.com" in all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }
        click("Continue")
        awaitMain { "Your account" in texts() }

        // A name already taken and the terms left unticked: the server refuses both, the step stays.
        type(inputs()[0], "ann")
        type(inputs()[1], "pw1")
        click("Continue")
        awaitMain { "Username taken" in texts() && "Required" in texts() }
        // A refused submit keeps the activity open.
        assertFalse(activity.isFinishing)

        // The terms' link opens in the browser.
        click("Terms")
        // Robolectric records the view intent for the link instead of opening a browser.
        assertEquals("https://example.com/terms", shadowOf(activity).nextStartedActivity.dataString)

        // A free username replaces the taken one; the password keeps the value typed before.
        type(inputs()[0], "bob")
        // Ticks the terms consent, the first node with a toggleable state.
        all().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // The country left unpicked was refused too; its menu opens in a popup window, which polls its place every
        // frame, so the looper is run a task at a time until it shows.
        all().first { it.config.getOrNull(SemanticsProperties.Role) == Role.DropdownList }.config[SemanticsActions.OnClick].action!!.invoke()
        // Two tasks are enough for the menu's window to be added.
        repeat(2) { shadowOf(Looper.getMainLooper()).runOneTask() }
        // The menu is the last view added to the activity's window manager, and its first child
        // holds the compose content.
        val menu = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last() as ViewGroup
        click("IE", nodes(root(menu.getChildAt(0))!!.semanticsOwner.unmergedRootSemanticsNode))
        // Picking a country and ticking the terms clears the Required errors, while the terms
        // title stays shown.
        awaitMain { "I accept the terms" in texts() && "Required" !in texts() }
        click("Continue")
        // A submit the server accepts finishes the sign-up activity.
        awaitMain { activity.isFinishing }
        // The server now holds the new username with the password typed earlier, next to the
        // account set up before the test.
        assertEquals(mapOf("ann" to "secret", "bob" to "pw1"), server.accounts.toMap())
        // The account-created screen follows.
        assertEquals(RegistrationAccountCreatedActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
    }
}
