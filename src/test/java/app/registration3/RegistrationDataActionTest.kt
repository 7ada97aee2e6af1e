/*
 * Builds RegistrationDataAction through MultiFeatureFactory, with a dynamic proxy around the real
 * RegistrationApiService, so the name of each API method the action calls is recorded in called.
 * load runs the action's start step, takes the response body, then applies the finish step to it.
 * The test loads the same registration with the flag property unset and then set to true, and
 * expects the second load to use the updated endpoint.
 */
package app.registration3

import app.di.factories2.MultiFeatureFactory
import appserver.AppServer
import com.evdavio.apiclient.data.models.account.stepwizard.RegistrationDataModel
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import java.lang.reflect.Proxy
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

/** A registration's data by id through the action's two steps, the action as its factory (factories2/MultiFeatureFactory kind 7) builds it: the flag picks the endpoint, the callback hands on the result. */
class RegistrationDataActionTest {

    private val server = AppServer.start()
    private val called = mutableListOf<String>()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(FLAG)
    }

    private fun load(id: String): RegistrationDataModel? {
        val real = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(RegistrationApiService::class.java)
        // Records the method name, then forwards the call with its arguments to the Retrofit
        // service.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RegistrationApiService::class.java)) { _, method, args ->
            called += method.name
            method.invoke(real, *args)
        } as RegistrationApiService
        val action = MultiFeatureFactory(Unit, Provider { api }, 7).get() as RegistrationDataAction
        val request = RegistrationDataAction.RegistrationDataRequest(id)
        // blockingGet waits for the network step; the body must be non-null, or the test fails
        // here.
        val body = (action.start(request).blockingGet() as Response<*>).body()!!
        return action.finish(request).apply(body) as RegistrationDataModel?
    }

    @Test
    fun theBannerFlagPicksTheUpdatedEndpointAndTheResultIsHandedOn() {
        // Registration r1 carries a terms version that both endpoints must return.
        server.registrations["r1"] = "terms-7"
        assertEquals("terms-7", load("r1")?.termsConditionsVersion)
        System.setProperty(FLAG, "true")
        assertEquals("terms-7", load("r1")?.termsConditionsVersion)
        // One call per load, in order: the plain endpoint without the flag, then the updated one
        // with it.
        assertEquals(listOf("getRegistrationData", "getUpdatedRegistrationData"), called)
    }

    private companion object {
        const val FLAG = "feature.AD_8838_BANNER_IMPROVEMENTS"
    }
}
