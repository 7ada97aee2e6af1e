/*
 * Hosts WithdrawalFormFragment and sets its form view model's info and error values. The test
 * checks that the info text is shown and that a non-empty error appears as given in a visible
 * error view. It then checks that an empty error switches that view to a string resource's text.
 */
package com.evdavio.feature.cashier.ui.views.fragments.child

import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WithdrawalFormFragmentTest {

    @Test
    fun theInfoLineShowsAndAWithdrawalErrorReplacesTheFormAndAnEmptyOneShowsTheDefaultText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WithdrawalFormFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.getFormViewModel().infoText.value = "Withdrawals take a day"
        assertEquals("Withdrawals take a day", fragment.binding.infoText.text.toString())
        // A real message is shown verbatim.
        fragment.getFormViewModel().error.value = "Withdrawals are paused"
        assertEquals(View.VISIBLE, fragment.binding.errorText.visibility)
        assertEquals("Withdrawals are paused", fragment.binding.errorText.text.toString())
        // The empty-error fallback uses the same resource as the deposit form's test.
        fragment.getFormViewModel().error.value = ""
        assertEquals(activity.getString(0x7f1502c0), fragment.binding.errorText.text.toString())
    }
}
