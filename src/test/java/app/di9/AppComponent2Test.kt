/*
 * Starts a local AppServer, reaches the account repository through AppComponent2 built on the test
 * application's app component, and changes the password through its security API service. The test
 * then checks that the password stored on the server has changed.
 */
package app.di9

import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.apiclient.data.models.account.ChangePasswordRequestModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class AppComponent2Test {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server, and the After
     * method stops it.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theAccountScreensSecurityServiceFromItsFactoryChangesThePasswordOnTheServer() {
        server.accountPassword = "old1"
        val repository = AppComponent2((RuntimeEnvironment.getApplication() as AppContext).getDeps().appComponent).accountViewModel().translations.repository

        // The request takes the new password first and the old one second; the old one matches the
        // server's old1.
        val reply = runBlocking { repository.securityApiService.changePassword(ChangePasswordRequestModel("new1", "old1")) }

        assertTrue(reply.isSuccessful)
        assertEquals("new1", server.accountPassword)
    }
}
