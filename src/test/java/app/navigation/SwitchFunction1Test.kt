/*
 * Checks three branches of SwitchFunction1, each chosen by the constructor number. 0 sets up a
 * navigation argument, 3 turns a JSON report into a PushGatewayHistoryModel, and 2 rejects a
 * String input. The test runs under Robolectric, which gives the Android org.json classes a
 * working implementation.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.evdavio.pgate.data.models.PushGatewayHistoryModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchFunction1Test {

    @Test
    fun kindsSetUpTheLongArgumentAndParseAHistoryReportAndRefuseAnotherType() {
        val builder = NavArgumentBuilder()
        SwitchFunction1(0).invoke(builder)
        assertEquals(NavType.LongType, builder.type)
        assertEquals(227L, builder.defaultValue)

        val report = JSONObject().put("type", "PDF").put("reportDownloadUrl", "https://host/r.pdf")
        assertEquals(PushGatewayHistoryModel("PDF", "https://host/r.pdf"), SwitchFunction1(3).invoke(report))
        // Without reportDownloadUrl the parse throws JSONException instead of building a model
        // with a missing URL.
        assertThrows(org.json.JSONException::class.java) { SwitchFunction1(3).invoke(JSONObject().put("type", "PDF")) }

        // Branch 2 fails with ClassCastException when handed a String.
        assertThrows(ClassCastException::class.java) { SwitchFunction1(2).invoke("1.5") }
    }
}
