/*
 * Runs PhoneVerificationAction against the local server and turns each outcome into a string:
 * verified on success, the API error's message on an API error, or no answer on a network error.
 * Trampoline schedulers run execute on the calling thread, so the outcome is set before verify
 * returns.
 */
package app.registration3

import appserver.AppServer
import callbacks.ApiCallback
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import request.RequestConfig

/** The phone check through SingleRequest's steps: the server's answer checked, then the action's own step. */
class PhoneVerificationActionTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    private fun verify(number: String): String {
        val api = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(RegistrationApiService::class.java)
        val action = PhoneVerificationAction(api)
        action.config = RequestConfig(Schedulers.trampoline(), Schedulers.trampoline())
        var outcome = ""
        action.execute(object : ApiCallback<Any?>() {
            override fun onSuccess(t: Any) { outcome = "verified" }
            override fun onApiError(bvApiException: BvApiException) { outcome = bvApiException.message!! }
            override fun onNetworkError(networkConnectionException: com.evdavio.core.api.models.NetworkConnectionException) { outcome = "no answer" }
        }, PhoneVerificationAction.PhoneVerificationRequest(number))
        return outcome
    }

    @Test
    fun aFreeNumberIsVerifiedOnceAndATakenOrMalformedOneIsRefused() {
        assertEquals("verified", verify("+447700900123"))
        // The same number passes once and is then refused with 409; a malformed number gets 400.
        assertEquals("HTTP 409", verify("+447700900123"))
        assertEquals("HTTP 400", verify("07x"))
    }
}
