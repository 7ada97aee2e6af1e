/*
 * Exercises the login form of AuthenticationActivity against a local AppServer: blank input is
 * refused on the form, a wrong password ends in LOGIN_ERROR with the error shown, a changed input
 * hides that error, and the right password signs the shared account in and finishes the activity.
 * Other tests cover a stopped server, the keyboard's done action on the password field and the
 * sign-up tab. Each login is followed through preLoginState of the fragment's
 * authenticationViewModel, polled on the main looper until it reaches the expected status. The
 * server starts with each test instance; stop shuts it down and clears Koin afterwards.
 */
package com.evdavio.feature.auth.ui.views.fragments.twofa

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import app.init.AppContext
import app.navigation2.AccountNavigator
import appserver.AppServer
import authstate.PreLoginStatus
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.bettingapp.R
import com.evdavio.feature.auth.domain.data.models.UserDataModel
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.auth.ui.views.authentication.AuthenticationTabs
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.awaitMain
import org.robolectric.annotation.Config
import validation.ValidableList

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class LoginFactorOneFragmentTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own server and no
     * accounts carry over.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** The authentication screen as the app's navigator opens it for a login. */
    private fun loginScreen(): AuthenticationActivity {
        val app = RuntimeEnvironment.getApplication()
        // Under Robolectric this only records the started intent, which the next line takes from
        // the shadow application to build the activity.
        AccountNavigator(app as AppContext).openAuthentication(null)
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Idled so the posted fragment work has run and the login form sits in
        // android.R.id.content when callers look for it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theLoginFormSignsInWithTheRightPasswordOnly() {
        // Registers the account on the local server that the good login below signs into.
        server.accounts["jo"] = "secret1"
        val activity = loginScreen()
        val form = activity.supportFragmentManager.findFragmentById(android.R.id.content) as LoginFactorOneFragment
        // The status that every wait in this test observes.
        val state = form.authenticationViewModel.preLoginState
        val loginButton = form.requireView().findViewById<View>(R.id.loginButton)!!
        // Polls for up to 5,000 ms, idling the main looper and sleeping 10 ms per round so replies
        // from other threads can post back, then asserts the status; with null it returns at once
        // while no status is set, so it confirms that nothing was started.
        fun waitFor(until: PreLoginStatus?) {
            val deadline = System.currentTimeMillis() + 5_000
            while (state.value?.status != until && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(until, state.value?.status)
        }
        val loginError = form.requireView().findViewById<View>(R.id.loginError)!!

        // The login button's tap: it is disabled while the login runs.
        fun tapLogin(username: String, password: String, until: PreLoginStatus) {
            form.getUsernameInput().setText(username)
            form.getPasswordInput().setText(password)
            assertTrue(loginButton.isEnabled)
            loginButton.performClick()
            // Checked straight after the click, before the looper is idled, so it sees the button
            // locked while the request is in flight.
            assertFalse(loginButton.isEnabled)
            waitFor(until)
        }

        // A blank field is refused on the form, and nothing is sent.
        form.getUsernameInput().setText("jo")
        form.getPasswordInput().setText(" ")
        // Each change re-checks the button (ViewActionHandler 2): off while a field is blank.
        assertFalse(loginButton.isEnabled)
        // With the button off, login is called on the presenter directly with the same input, so
        // the form's own validation runs; the wait for null then shows no request status was set,
        // and the password layout carries the error.
        form.requirePresenter().login(UserDataModel("jo", " "), ValidableList(form.usernameValidable, form.passwordValidable))
        waitFor(null)
        assertNotNull(form.requireView().findViewById<TextInputLayout>(R.id.passwordLayout)!!.error)

        // A wrong password for the account registered above.
        tapLogin("jo", "secret2", until = PreLoginStatus.LOGIN_ERROR)
        // The app's shared account (what the features read) is signed in by a good login only.
        val account = (RuntimeEnvironment.getApplication() as AppContext).component().accountManagerProxy()
        assertFalse(account.currentSession().status.isLoggedIn())
        assertEquals(View.VISIBLE, loginError.visibility)
        // The button is enabled again once the login has ended in the error.
        assertTrue(loginButton.isEnabled)
        // A change of input clears the login error.
        form.getPasswordInput().setText("secret")
        assertEquals(View.GONE, loginError.visibility)

        // The right password ends in LOGIN_SUCCESS, after which the activity finishes and the
        // shared session carries the username typed in.
        tapLogin("jo", "secret1", until = PreLoginStatus.LOGIN_SUCCESS)
        assertTrue(activity.isFinishing)
        assertTrue(account.currentSession().status.isLoggedIn())
        assertEquals("jo", account.currentSession().account.username)
    }

    @Test
    fun withNoAnswerFromTheServerTheLoginEndsInTheLoginError() {
        val form = loginScreen().supportFragmentManager.findFragmentById(android.R.id.content) as LoginFactorOneFragment
        // Stopped after the screen is up, so the screen opens normally and only the login request
        // finds no server.
        server.stop()
        form.getUsernameInput().setText("jo")
        form.getPasswordInput().setText("secret1")
        form.requireView().findViewById<View>(R.id.loginButton)!!.performClick()
        awaitMain { form.authenticationViewModel.preLoginState.value?.status == PreLoginStatus.LOGIN_ERROR }
        // An unreachable server leads to the same LOGIN_ERROR status and visible error as a
        // refused password.
        assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.loginError)!!.visibility)
    }

    @Test
    fun theKeyboardsDoneOnThePasswordSignsInWhileTheLoginButtonIsEnabled() {
        server.accounts["jo"] = "secret1"
        val activity = loginScreen()
        val form = activity.supportFragmentManager.findFragmentById(android.R.id.content) as LoginFactorOneFragment
        val state = form.authenticationViewModel.preLoginState
        form.getUsernameInput().setText("jo")
        // Sent while the password field is still empty.
        form.getPasswordInput().onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        // The button is off while the password is blank, so the form is not even checked.
        assertNull(form.requireView().findViewById<TextInputLayout>(R.id.passwordLayout)!!.error)

        form.getPasswordInput().setText("secret1")
        // With both fields filled, the same editor action starts the login, which succeeds for the
        // account registered above.
        form.getPasswordInput().onEditorAction(EditorInfo.IME_ACTION_DONE)
        awaitMain { state.value?.status == PreLoginStatus.LOGIN_SUCCESS }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSignUpTabShowsTheRegistrationForm() {
        val activity = loginScreen()
        val form = activity.supportFragmentManager.findFragmentById(android.R.id.content) as LoginFactorOneFragment
        // What the form's sign-up link does (ViewClickListener 1).
        form.authenticationViewModel.selectTab(AuthenticationTabs.Tab.SIGNUP)
        // Idled so the fragment change caused by the tab selection has run before the content
        // fragment is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is RegistrationFragment)
    }
}
