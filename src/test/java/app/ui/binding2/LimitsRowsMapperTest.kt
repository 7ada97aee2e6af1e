/*
 * Checks three LimitsRowsMapper kinds. Kind 2 maps a CoolOffPendingLimitsResponse to
 * PendingRegulatoryLimit values tagged with a given LimitType. Kind 0 fills a
 * StakeAndObbeVikTableFragment page's removal table from a pending-limits history response. Kind 1
 * applies a SowEvent.OptionChanged to a SowState.Content form and recomputes whether the form is
 * valid.
 */
package app.ui.binding2

import android.widget.CheckBox
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model.LimitType
import app.model.PendingRegulatoryLimit
import com.evdavio.apiclient.data.models.account.CoolOffPendingLimitsResponse
import com.evdavio.feature.obrevo.ui.viewmodels.PendingLimitsHistoryResult
import com.evdavio.feature.obrevo.ui.views.fragments.StakeAndObbeVikTableFragment
import com.evdavio.feature.sow.ui.SowEvent
import com.evdavio.feature.sow.ui.SowState
import appcomponent.AppComponent
import forms.FormField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LimitsRowsMapperTest {

    /**
     * A LimitType with only apiFeature set; the same instance is expected on every mapped limit.
     */
    private val sports = object : LimitType { override val apiFeature = "sports" }

    @Test
    fun coolOffPendingLimitsBecomeRegulatoryLimitsOfTheAskedType() {
        val response = CoolOffPendingLimitsResponse(listOf(
            CoolOffPendingLimitsResponse.PendingLimit(1, 100, "DEPOSIT", "DAY", "12.5", null),
            CoolOffPendingLimitsResponse.PendingLimit(2, 200, "LOSS", null, null, "none"),
        ))
        val mapper = LimitsRowsMapper(2, Any(), sports)
        // "12.5" is expected to parse to 12.5 and a null amount to become 0.0; the remaining
        // fields are expected as written here.
        assertEquals(listOf(
            PendingRegulatoryLimit(1, 100, "DEPOSIT", "DAY", 12.5, null, sports),
            PendingRegulatoryLimit(2, 200, "LOSS", "", 0.0, "none", sports),
        ), mapper(response))
        // A null limits list gives an empty result rather than a failure.
        assertEquals(emptyList<PendingRegulatoryLimit>(), mapper(CoolOffPendingLimitsResponse(null)))
    }

    @Test
    fun theRemovalTableIsRebuiltFromEachResponseAndRecordsEachRowsBox() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = StakeAndObbeVikTableFragment.Page()
        // onCreateView is called directly without hosting the page, which is enough for
        // requireBinding below.
        page.onCreateView(activity.layoutInflater, null, null)
        val rows = listOf(PendingLimitsHistoryResult.Row("1 Jan", "Deposit", "10", selected = true),
            PendingLimitsHistoryResult.Row("2 Jan", "Loss", "20"))
        val response = PendingLimitsHistoryResult.Response(PendingLimitsHistoryResult.Row("When", "Limit", "Amount"), rows, true)
        val mapper = LimitsRowsMapper(0, page, response)
        mapper(response)
        // Mapping twice checks that the table is rebuilt rather than appended to: three rows
        // (header plus two), not five.
        mapper(response)

        val table = page.requireBinding().snlLimitsRemovalTable
        // The response's final true is expected on the no-limit checkbox.
        assertTrue(page.requireBinding().snlLimitsRemovalNoLimitCheckbox.isChecked)
        assertEquals(3, table.childCount)
        val header = table.getChildAt(0) as TableRow
        assertEquals("Limit", (header.getChildAt(1) as TextView).text.toString())
        val second = table.getChildAt(2) as TableRow
        assertEquals(listOf("2 Jan", "Loss", "20"), (0..2).map { (second.getChildAt(it) as TextView).text.toString() })
        // Each data row holds its three texts, then its checkbox at index 3.
        val firstBox = (table.getChildAt(1) as TableRow).getChildAt(3) as CheckBox
        assertTrue(firstBox.isChecked)
        firstBox.isChecked = false
        // Unticking the box writes back to the row's selected flag.
        assertFalse(rows[0].selected)
    }

    @Test
    fun aPickReplacesOnlyItsItemAndTheFormHoldsOnceEveryItemHasAValue() {
        val viewModel = AppComponent(RuntimeEnvironment.getApplication()).sowViewModel()
        // Income has a value and source has none, so the form starts incomplete.
        val content = SowState.Content(SowState.Form(listOf(FormField.Input("income", "job"), FormField.Input("source"))))

        // Option 1 becomes "salary" while income is untouched, so every item now has a value and
        // the form is valid.
        val picked = LimitsRowsMapper(1, viewModel, SowEvent.OptionChanged(1, "salary"))(content) as SowState.Content
        assertEquals(listOf(FormField.Input("income", "job"), FormField.Input("source", "salary")), picked.form.items)
        assertTrue(picked.valid)
        // A blank value on item 0 counts as missing, which makes the form invalid again.
        val cleared = LimitsRowsMapper(1, viewModel, SowEvent.OptionChanged(0, " "))(picked) as SowState.Content
        assertFalse(cleared.valid)
    }
}
