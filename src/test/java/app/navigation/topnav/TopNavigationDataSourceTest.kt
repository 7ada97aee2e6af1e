/*
 * Runs TopNavigationDataSource against a local AppServer through a real Retrofit
 * TopNavigationService. It checks that the server's tab maps come back as TopNavViewModel objects.
 * The callback records whichever of success, API error or network error arrives. A failure
 * therefore shows up as a mismatched value in the single assertion rather than as a missing
 * result.
 */
package app.navigation.topnav

import appserver.AppServer
import callbacks.ApiCallback
import com.evdavio.apiclient.data.services.navigation.TopNavigationService
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import request.RequestConfig

/** The top navigation's tabs, fetched through the data source's SingleRequest steps. */
class TopNavigationDataSourceTest {

    /**
     * A server is started for each test instance, and stop() releases it after each test.
     */
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theServersTabsBecomeViewModelsInPositionOrder() {
        server.topNavigation += mapOf("name" to "Casino", "isActive" to false, "position" to 1, "linkTarget" to "casino")
        // Sports is added after Casino but has position 0, and the expected list puts it first. So
        // tabs are ordered by position, not by arrival, and a null linkTarget stays null.
        server.topNavigation += mapOf("name" to "Sports", "isActive" to true, "position" to 0, "linkTarget" to null)
        val service = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(TopNavigationService::class.java)
        // Both schedulers are trampoline, so execute delivers its result on the calling thread
        // before it returns. That is why outcome is already set when the assertion runs.
        val source = TopNavigationDataSource(service).apply { config = RequestConfig(Schedulers.trampoline(), Schedulers.trampoline()) }

        var outcome: Any? = null
        source.execute(object : ApiCallback<List<TopNavViewModel>>() {
            override fun onSuccess(t: List<TopNavViewModel>) { outcome = t }
            override fun onApiError(bvApiException: BvApiException) { outcome = bvApiException }
            override fun onNetworkError(networkConnectionException: NetworkConnectionException) { outcome = networkConnectionException }
        }, null)

        assertEquals(listOf(TopNavViewModel("Sports", true, 0, null), TopNavViewModel("Casino", false, 1, "casino")), outcome)
    }
}
