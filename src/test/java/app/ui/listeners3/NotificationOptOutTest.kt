/*
 * Drives the notification opt-out through SettingsDialogClickListener. The click shows a
 * confirmation dialog under the tag "optoutConfirmationDialog". Confirming it leaves the presenter
 * not opted in and disables the opt-out button. The presenter and the fragment point at each
 * other, and the fragment is committed before the click so that the dialog can be added through
 * its activity's fragment manager.
 */
package app.ui.listeners3

import android.view.View
import androidx.fragment.app.FragmentActivity
import authpresenters.NotificationPreferencesManager
import com.evdavio.commons.presentation.views.dialogs.DefaultNotificationDialog
import com.evdavio.core.bus.Bus
import login.ui.NotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationOptOutTest {

    @Test
    fun optingOutAsksFirstAndConfirmingOptsOutOfEveryChannel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both SMS and push start opted in, so the final isOptedIn() being false shows that the
        // confirmation switched them off.
        val presenter = NotificationPreferencesManager(Bus()).apply { smsOptIn = true; pushOptIn = true }
        val fragment = NotificationFragment().apply { this.presenter = presenter; optOutButton = View(activity) }
        presenter.fragment = fragment
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()

        SettingsDialogClickListener(fragment, 5).onClick(fragment.optOutButton)
        // The dialog is shown through a fragment transaction, and it can only be found by its tag
        // once the pending transactions have run.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("optoutConfirmationDialog") as DefaultNotificationDialog
        assertEquals(activity.getString(2132082934), dialog.requireArguments().getString("title"))
        // Calls the dialog's positive callback directly instead of tapping a button view, so the
        // test depends only on the listener the click installed.
        dialog.listener!!.onPositiveClick()

        assertFalse(presenter.isOptedIn())
        assertFalse(fragment.optOutButton.isEnabled)
    }
}
