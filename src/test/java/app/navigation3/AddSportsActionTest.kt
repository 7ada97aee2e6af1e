/*
 * Feeds AddSportsAction sports parsed by the app's own Retrofit configuration. It checks which
 * rows are built and which call to action each row opens. Parsing goes through Retrofit's response
 * body converter, so the cta JSON is read by the same adapters the app configures rather than by
 * hand-built objects.
 */
package app.navigation3

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.core.api.retrofit.configureRetrofit
import com.evdavio.core.navigation.model.OffersCta
import navcta.LinkCtas
import navcta.ProductCtas
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class AddSportsActionTest {

    /** The sports as the app's Retrofit reads them from the server. */
    private fun sports(json: String): ArrayList<NavigationItem> {
        // The base URL is never contacted: Retrofit needs one to build, and the instance is used
        // only for its converter.
        val retrofit = configureRetrofit(Retrofit.Builder().baseUrl("http://127.0.0.1/")).build()
        val converter = retrofit.responseBodyConverter<Array<NavigationItem>>(Array<NavigationItem>::class.java, emptyArray())
        return ArrayList(converter.convert(json.toResponseBody("application/json".toMediaType()))!!.toList())
    }

    @Test
    fun theServersSportsBecomeRowsThatOpenTheirCallsToAction() {
        val items = sports(
            """[{"label":"Rules","cta":{"type":"EXTERNAL_URL","url":"https://help.test/rules"}},
                {"label":"Slots","cta":{"type":"PRODUCT","product":"slots"}},
                {"label":"","cta":{"type":"OFFERS"}},
                {"label":"Offers","cta":{"type":"OFFERS"}},
                {"label":"Later","cta":{"type":"SOMETHING_NEW","url":"x"}},
                {"label":"Plain"}]"""
        )
        val rows = AddSportsAction("SPORTS", items, NavigationItemFactory(IconResolver(), null)).buildItems().blockingFirst() as AddedSports
        // Only the empty-labelled OFFERS item is dropped. A row with a blank label is left out,
        // while rows with an unknown or missing cta still appear.
        assertEquals(listOf("Rules", "Slots", "Offers", "Later", "Plain"), rows.items.map { it.label })
        // Both SOMETHING_NEW and an absent cta become a null cta, so an unrecognised type neither
        // fails the conversion nor removes the row.
        assertEquals(
            listOf(LinkCtas.ExternalUrlCta("https://help.test/rules", null), ProductCtas.ProductCta("slots"), OffersCta, null, null),
            rows.items.map { it.cta }
        )
    }
}
