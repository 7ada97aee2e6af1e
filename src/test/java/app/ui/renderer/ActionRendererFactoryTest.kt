/*
 * Builds a CustomerInboxPresenter over a Retrofit service, makes it the factory's actionListener,
 * and asks the factory for renderers by layout id. The breached-limit layout must give null, and
 * the inbox message layout must give a CustomerInboxAdapter whose listener is that same presenter.
 */
package app.ui.renderer

import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import com.evdavio.bettingapp.R
import com.evdavio.feature.inbox.domain.interactors.GetMessagesList
import feature.inbox.ui.CustomerInboxAdapter
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import presenters.CustomerInboxPresenter
import retrofit2.Retrofit
import usecases.CustomerInboxLegacyPresenter

/** The inbox list's renderers (the list itself is drawn through them in CustomerInboxActivityTest): only the row layout has one. */
class ActionRendererFactoryTest {

    @Test
    fun onlyTheInboxRowLayoutHasARendererAndItsRowsReportToThePresenter() {
        // Retrofit's create only builds a proxy, and no request is sent unless one of its methods
        // is called, which this test never does.
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(CustomerInboxLegacyApiService::class.java)
        val presenter = CustomerInboxPresenter(CustomerInboxLegacyPresenter(service), GetMessagesList(service))
        val factory = ActionRendererFactory().apply { actionListener = presenter }
        assertNull(factory.getRenderer(R.layout.item_breached_limit))
        // assertSame shows that the factory hands its actionListener to the adapter without
        // wrapping it.
        assertSame(presenter, (factory.getRenderer(R.layout.item_customer_inbox_message) as CustomerInboxAdapter).listener)
    }
}
