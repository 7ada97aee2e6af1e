/*
 * Covers two ValueProvider helpers: the TableLayout extension that sets the check state of row
 * checkboxes, and the check that rejects a null return with Dagger's standard message.
 */
package jalvedor.action

import android.app.Activity
import android.widget.CheckBox
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import jalvedor.action.ValueProvider.Companion.setAllRowCheckBoxes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValueProviderTest {

    @Test
    fun setAllRowCheckBoxesTicksTheCheckBoxOfEveryRowThatHasOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = CheckBox(activity)
        // The second row has no CheckBox, so the extension must skip such rows rather than fail on
        // them.
        val table = TableLayout(activity).apply {
            addView(TableRow(activity).apply { addView(TextView(activity)); addView(box) })
            addView(TableRow(activity).apply { addView(TextView(activity)) })
        }

        table.setAllRowCheckBoxes(true)

        assertTrue(box.isChecked)
    }

    @Test
    fun aNullFromAProvidesMethodFailsWithDaggersMessage() {
        // runCatching turns the expected throw into a value; if nothing is thrown, error is null
        // and the assertion fails.
        val error = runCatching { ValueProvider.checkProvidesReturn(null) }.exceptionOrNull()
        assertEquals("Cannot return null from a non-@Nullable @Provides method", error?.message)
    }
}
