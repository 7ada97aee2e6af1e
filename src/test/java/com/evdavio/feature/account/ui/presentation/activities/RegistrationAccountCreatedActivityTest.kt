/*
 * Checks what RegistrationAccountCreatedActivity does with the server's occupation-and-salary
 * answer: a required, editable step starts KYCOccupationSalaryActivity, while a missing payload
 * shows the generic error toast and starts nothing. AccountCreatedTestApp is a plain AppContext
 * used as the Robolectric application.
 */
package com.evdavio.feature.account.ui.presentation.activities

import app.init.AppContext
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.awaitMain

class AccountCreatedTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = AccountCreatedTestApp::class)
class RegistrationAccountCreatedActivityTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aRequiredSalaryStepOpensItAndAFailedCheckShowsTheError() {
        val app = RuntimeEnvironment.getApplication()
        server.occupationAndSalary = mapOf("required" to true, "editable" to true)
        Robolectric.buildActivity(RegistrationAccountCreatedActivity::class.java).setup()
        // peek leaves the intent in place, so nextStartedActivity below can read and consume it.
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(KYCOccupationSalaryActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // The server can't say (no payload): no step opens, the generic error shows.
        server.occupationAndSalary = null
        Robolectric.buildActivity(RegistrationAccountCreatedActivity::class.java).setup()
        awaitMain { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(com.evdavio.feature.auth.R.string.tv_generic_error), ShadowToast.getTextOfLatestToast())
        // The first intent was consumed above, so null here means the second launch started
        // nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
