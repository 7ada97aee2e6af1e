/*
 * Runs JalvedorInfoLoader against a local AppServer through a real Retrofit service. start sends
 * the request, and finish maps the answer it produced.
 */
package app.jalvedor

import appserver.AppServer
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The betslip's info through the loader's one step: the server's answer is handed on as it is. */
class JalvedorInfoLoaderTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theInfoIsAskedOfTheServerAndHandedOn() {
        val loader = JalvedorInfoLoader(buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(JalvedorApiServices::class.java))
        // No text is registered yet, so the server answers 404. start still emits a Response
        // carrying that code rather than an error, which is why code() can be read here.
        assertEquals(404, loader.start(null).blockingGet().code())
        server.texts["jalvedor.info"] = "Bets close at the off"
        val info = loader.start(null).blockingGet().body()!!
        assertEquals(true, info.status?.isSuccess)
        // assertSame compares identity, so finish must return the exact body object it was given,
        // not an equal copy.
        assertSame(info, loader.finish(null).apply(info))
    }
}
