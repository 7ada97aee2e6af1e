/*
 * Starts the full application next to a local test server. It checks that InboxServiceSupplier
 * with 0 returns the inbox API service, whose message list shows a message seeded on the server,
 * and that 3 returns a MainActivity intent with no product page extra.
 */
package app.inbox.suppliers

import android.content.Intent
import appserver.AppServer
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The inbox suppliers' service comes from the inbox component the app registers; variant 3 is the main screen's plain launch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class InboxServiceSupplierTest {

    /**
     * Each test instance has its own server, stopped after the test together with Koin.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        // Stopping Koin lets the next test's application start it again without a clash.
        stopKoin()
    }

    @Test
    fun theServiceReadsTheServersInboxAndTheMainLaunchNamesNoPage() {
        // The message is seeded in two maps, its read state and its content, before the service
        // reads it.
        server.inboxMessages["m1"] = "UNREAD"
        server.inboxMessageContents["m1"] = mapOf("subject" to "Free bet", "preview" to "A free bet is waiting", "deliveryDate" to 1773662400000L)
        val service = InboxServiceSupplier(0).invoke() as CustomerInboxLegacyApiService
        // blockingGet waits for the service's single response, and both the nested result and its
        // message list must be non-null.
        assertEquals(listOf("Free bet"), service.getMessages().blockingGet().result!!.messages!!.map { it.subject })

        val launch = InboxServiceSupplier(3).invoke() as Intent
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        assertNull(launch.getStringExtra(MainActivity.EXTRA_PRODUCT_PAGE))
    }
}
