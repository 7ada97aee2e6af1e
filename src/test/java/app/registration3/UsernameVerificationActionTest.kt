/*
 * Builds UsernameVerificationAction through AccountServiceFactory around a Retrofit service on the
 * local server, and returns the HTTP status from the action's start step. The test expects 200 for
 * a new username, 409 when the same one is checked again and 400 for one with a space.
 */
package app.registration3

import app.di.providers2.AccountServiceFactory
import app.di4.InstanceFactory
import appserver.AppServer
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** The username check as the app's factory builds it (AccountServiceFactory id 4), against the server's check. */
class UsernameVerificationActionTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    private fun verify(username: String): Int {
        val api = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(RegistrationApiService::class.java)
        val action = AccountServiceFactory(Unit, InstanceFactory(api), 4).get() as UsernameVerificationAction
        val request = UsernameVerificationAction.UsernameVerificationRequest().apply { this.username = username }
        // Only the status code is read; blockingGet waits for the call to finish.
        return (action.start(request).blockingGet() as Response<*>).code()
    }

    @Test
    fun aFreeUsernameIsVerifiedOnceAndATakenOrMalformedOneIsRefused() {
        assertEquals(200, verify("ann_lee"))
        assertEquals(409, verify("ann_lee"))
        assertEquals(400, verify("a b"))
    }
}
