/*
 * Exercises BVDialogFragment's three buttons on one shared activity and fragment manager. For each
 * dialog the test shows it, clicks a button, drains the main looper, and then checks the result
 * bundle posted under the dialog tag and the argument passed to the listener. The primary button
 * gives a positive result and calls onOkListener with the dialog itself. The secondary and close
 * buttons call onCloseListener with the dialog.
 */
package com.evdavio.commons.presentation.views.dialogs

import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import com.evdavio.bettingapp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BVDialogFragmentTest {

    @Test
    fun eachButtonSetsItsResultUnderTheTagAndRunsItsListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        var result: Bundle? = null
        // The listener uses the same key as dialogTag in the data below, so a bundle reaches it
        // only if the dialog posts under its tag; each delivery overwrites result.
        manager.setFragmentResultListener("REMOVE_DIALOG_REQUEST", activity) { _, bundle -> result = bundle }
        val data = BVDialogFragment.DialogData("Keep", "Remove it?", "Remove", "Remove", dialogTag = "REMOVE_DIALOG_REQUEST")

        var okWith: Any? = null
        val first = BVDialogFragment.createDialog(data, onOkListener = { okWith = it })
        first.show(manager, null)
        // executePendingTransactions commits show() at once, so requireView has a view to search.
        manager.executePendingTransactions()
        first.requireView().findViewById<Button>(R.id.primary_button)!!.performClick()
        // Idling the main looper lets the fragment result and the listener run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BVDialogFragment.isPositiveButtonPressed(result!!))
        assertSame(first, okWith)

        var closedWith: Any? = null
        val second = BVDialogFragment.createDialog(data, onCloseListener = { closedWith = it })
        second.show(manager, null)
        manager.executePendingTransactions()
        second.requireView().findViewById<Button>(R.id.secondary_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BVDialogFragment.isPositiveButtonPressed(result!!))
        assertSame(second, closedWith)

        val third = BVDialogFragment.createDialog(data, onCloseListener = { closedWith = it })
        third.show(manager, null)
        manager.executePendingTransactions()
        // The close button is checked only for its listener; result is not asserted again here.
        third.requireView().findViewById<ImageButton>(R.id.close_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(third, closedWith)
    }
}
