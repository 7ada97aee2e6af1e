/*
 * Checks that ExpandSportAction wraps the given sport id and its parsed NavigationItems into an
 * ExpandedSport. It keeps rows whose label is empty and sets each row's type to that sport id.
 */
package app.navigation3

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.core.api.retrofit.configureRetrofit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit

class ExpandSportActionTest {

    @Test
    fun anExpandedSportCarriesItsIdAndItsRowsEmptyLabelsKept() {
        val retrofit = configureRetrofit(Retrofit.Builder().baseUrl("http://127.0.0.1/")).build()
        val converter = retrofit.responseBodyConverter<Array<NavigationItem>>(Array<NavigationItem>::class.java, emptyArray())
        val items = converter.convert("""[{"label":"Premier League"},{"label":""}]""".toResponseBody("application/json".toMediaType()))!!.toList()

        val expanded = ExpandSportAction("football", items, NavigationItemFactory(IconResolver(), null)).buildItems().blockingFirst() as ExpandedSport

        assertEquals("football", expanded.expandedSport)
        // Unlike the rows from AddSportsAction, the empty label survives here.
        assertEquals(listOf("Premier League", ""), expanded.items.map { it.label })
        // Every row's type is the expanded sport's id, whatever the JSON held.
        assertEquals(listOf("football", "football"), expanded.items.map { it.type })
    }
}
