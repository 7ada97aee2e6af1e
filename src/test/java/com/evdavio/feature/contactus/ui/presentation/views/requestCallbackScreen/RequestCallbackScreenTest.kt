/*
 * Sets the Compose call-back screen, with its Koin view model, into a bare activity and drives it
 * through the semantics tree. It types into fields through their SetText actions and submits
 * through the first button's click action. Submitting with only a name shows the other fields'
 * errors and sends nothing. Filling every field sends one request whose fields the server records.
 * The texts lambda collects every Text property in the unmerged tree, so labels, errors and
 * confirmations can be checked as plain strings.
 */
package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import appserver.AppServer
import com.evdavio.feature.account.securitysettings.ui.SecuritySettingsTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = SecuritySettingsTestApp::class)
class RequestCallbackScreenTest {

    /**
     * Receives the callback requests the screen posts; stopped after each test.
     */
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun anIncompleteFormShowsItsErrorsAndACompleteOneIsSentWithTheChosenSlot() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { RequestCallbackScreen(viewModel = koinViewModel()) }
        // Reads the unmerged tree again on each call, so later calls see recomposed content.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // The editable fields in screen order: name, mobile, email, details (the slot field is read-only).
        fun type(field: Int, text: String) {
            // The index counts only nodes that accept SetText, so it picks a field by its position
            // in screen order, not in the whole tree.
            all().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            // Idling the main looper lets the state update and the recomposition run before the
            // next read.
            shadowOf(Looper.getMainLooper()).idle()
        }
        fun submit() {
            // Assumes the submit control is the first node with a Button role in the tree.
            all().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Waits until the title has composed before checking that no error shows yet.
        awaitFrames(texts) { "Request a call back" in texts() }
        // No error shows before the form is touched.
        assertTrue(texts().none { it in listOf("Enter your name", "Enter your email address", "Tell us a little more") })

        // Only the name is filled, so the mobile, email and details errors are expected on submit.
        type(0, "Ann Lee")
        submit()
        awaitFrames(texts) { "Enter your email address" in texts() }
        // An empty mobile field shows the invalid-number message.
        assertTrue(texts().containsAll(listOf("Enter a valid mobile number", "Tell us a little more")))
        assertTrue(server.callbackRequests.isEmpty())

        // The indices 1 to 3 are mobile, email and details, per the order noted above.
        type(1, "07700 900123"); type(2, "ann@example.com"); type(3, "About my bet")
        submit()
        awaitFrames(texts) { "We will call you back in the time you chose." in texts() }
        // The mobile is sent with its space removed, and the subject is the slot the form starts
        // with, since the test picks none.
        assertEquals(
            mapOf("username" to "Ann Lee", "email" to "ann@example.com", "subject" to "09:00 - 10:00", "mobile" to "07700900123", "message" to "About my bet"),
            server.callbackRequests.single(),
        )
    }
}
