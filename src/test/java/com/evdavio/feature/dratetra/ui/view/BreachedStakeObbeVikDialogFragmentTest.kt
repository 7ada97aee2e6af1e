/*
 * Shows the breached-stake dialog fragment and delivers the same BreachedLimits twice through its
 * handler. It then reads the title, the message and the single limit row from the binding. The
 * amounts are formatted with the pound sign from the GBP code, so 100.0 with "per day" reads "£100
 * per day" and 40.0 reads "£40".
 */
package com.evdavio.feature.dratetra.ui.view

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.presenters.ActionHandler
import app.model.BreachedLimit
import app.model.BreachedLimits
import com.evdavio.bettingapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BreachedStakeObbeVikDialogFragmentTest {

    @Test
    fun theBreachedLimitsFillTheDialogWithOneRowPerLimit() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The currency code must be set before the limits arrive, because the amounts are
        // formatted with it.
        val fragment = BreachedStakeObbeVikDialogFragment().apply { currencyIsoCode = "GBP" }
        // showNow shows the dialog synchronously, so its binding exists before the handler is
        // called.
        fragment.showNow(activity.supportFragmentManager, "limits")
        val limit = BreachedLimit("Daily stake limit", 100.0, "Left to stake", 40.0, "per day")

        ActionHandler(fragment, 4)(BreachedLimits("Limit reached", "Lower your stake", "", arrayListOf(limit)))
        // A second delivery of the same data must still leave one row, so rows are replaced, not
        // appended.
        ActionHandler(fragment, 4)(BreachedLimits("Limit reached", "Lower your stake", "", arrayListOf(limit)))

        val binding = fragment.binding!!
        assertEquals("Limit reached", binding.title.text.toString())
        assertEquals("Lower your stake", binding.message.text.toString())
        assertEquals(1, binding.limitsContainer.childCount)
        val row = binding.limitsContainer.getChildAt(0)
        assertEquals(listOf("Daily stake limit", "£100 per day", "Left to stake", "£40"),
            listOf(R.id.limit_name, R.id.limit_value, R.id.usage_label, R.id.usage_value)
                .map { row.findViewById<TextView>(it)!!.text.toString() })
    }
}
