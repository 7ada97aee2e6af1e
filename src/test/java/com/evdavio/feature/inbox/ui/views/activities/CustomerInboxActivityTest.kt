/*
 * Drives the customer inbox screen in Robolectric against a local app server, seeding message
 * states and contents by id before the activity is built. Each test reads the list through the
 * RecyclerView's attached rows or the fragment's renderer adapter, and waits for the load before
 * asserting. The tests cover newest-first order with bold unread subjects, the empty-state text,
 * opening a tapped message with its full content, and toggling selection in multi-select mode. The
 * default locale is switched to UK for the run and restored in teardown, along with stopping the
 * server and the Koin context.
 */
package com.evdavio.feature.inbox.ui.views.activities

import android.graphics.Typeface
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.feature.inbox.ui.views.fragments.CustomerInboxFragment
import pelladex.callbacks.CustomerInboxMessageFragment
import rows.CustomerInboxRow
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.awaitFrames

/** The inbox list as the app injects it: the server's messages, newest first, each row drawn by the inbox row renderer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class CustomerInboxActivityTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh server and
     * seeded messages never carry over.
     */
    private val server = AppServer.start()
    /**
     * Keeps the previous default locale for the teardown while switching to UK, so the row dates
     * are formatted the same way on any machine.
     */
    private val locale = Locale.getDefault().also { Locale.setDefault(Locale.UK) }

    @After
    fun stop() {
        server.stop()
        // Clears the global Koin context so the next test's application does not find this one's
        // definitions still registered.
        stopKoin()
        Locale.setDefault(locale)
    }

    @Test
    fun theInboxListsTheMessagesNewestFirstWithUnreadOnesInBold() {
        // m1 is read and m2 unread. The contents below give m2 a delivery time exactly 86,400,000
        // ms (one day) later than m1's, so m2 must come first.
        server.inboxMessages["m1"] = "READ"
        server.inboxMessages["m2"] = "UNREAD"
        server.inboxMessageContents["m1"] = mapOf("subject" to "Welcome", "preview" to "Your account is open", "deliveryDate" to 1773576000000L)
        server.inboxMessageContents["m2"] = mapOf("subject" to "Free bet", "preview" to "A free bet is waiting", "deliveryDate" to 1773662400000L)
        val activity = Robolectric.buildActivity(CustomerInboxActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Rows appear only after the server replies, so reading the children before both are
        // attached would see an empty list.
        awaitFrames({ list.childCount }) { list.childCount == 2 }

        // Looks up a text view in the row at position i; the !! makes a missing view fail the test
        // here and not at a later call.
        val row = { i: Int, id: Int -> list.getChildAt(i).findViewById<TextView>(id)!! }
        assertEquals(listOf("Free bet", "Welcome"), (0..1).map { row(it, R.id.text_view_subject).text.toString() })
        assertEquals("A free bet is waiting", row(0, R.id.text_view_message_preview).text.toString())
        // Only the first 17 characters, the day, month, year and time, are compared, so anything
        // the row adds after them does not affect the check.
        assertEquals("16 Mar 2026 12:00", row(0, R.id.text_view_date).text.toString().take(17))
        // The newest row is m2, the unread one, so only the first row should use the bold default
        // typeface.
        assertEquals(listOf(true, false), (0..1).map { row(it, R.id.text_view_subject).typeface == Typeface.DEFAULT_BOLD })
    }

    @Test
    fun anEmptyInboxSaysSo() {
        val activity = Robolectric.buildActivity(CustomerInboxActivity::class.java).setup().get()
        val state = activity.findViewById<TextView>(R.id.text_view_state)!!
        // With no seeded messages the state text is filled only once the empty load completes,
        // hence the wait for non-empty text.
        awaitFrames({ state.text }) { state.text.isNotEmpty() }
        assertEquals("You have no messages.", state.text.toString())
    }

    @Test
    fun aTappedUnreadMessageOpensWithTheServersContent() {
        server.inboxMessages["m1"] = "UNREAD"
        // The full messageContent differs from the preview, so the opened screen's text shows it
        // came from the message content and not from the list row.
        server.inboxMessageContents["m1"] = mapOf("subject" to "Free bet", "preview" to "A free bet", "messageContent" to "A free bet is waiting for you")
        val activity = Robolectric.buildActivity(CustomerInboxActivity::class.java).setup().get()
        val inbox = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CustomerInboxFragment
        // Waits first for the adapter to hold the one row and then for it to be attached, because
        // a click needs a laid-out child view.
        awaitFrames({ inbox.rendererAdapter.items }) { inbox.rendererAdapter.items.size == 1 }

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        awaitFrames({ list.childCount }) { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val opened = { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? CustomerInboxMessageFragment }
        awaitFrames({ opened() }) { opened()?.view != null }
        // The opened message screen shows the full content in a view with the same id the list
        // uses for its preview text.
        assertEquals("A free bet is waiting for you", opened()!!.rootView.findViewById<TextView>(R.id.text_view_message_preview)!!.text.toString())
    }

    @Test
    fun inMultiSelectATapTogglesTheRowAndTheModeEndsWithTheLastOne() {
        server.inboxMessages["m1"] = "READ"
        server.inboxMessages["m2"] = "READ"
        val activity = Robolectric.buildActivity(CustomerInboxActivity::class.java).setup().get()
        val inbox = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CustomerInboxFragment
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        awaitFrames({ list.childCount }) { list.childCount == 2 }
        // Starts an action mode with a callback that does nothing and hands it to the fragment,
        // which puts the list in multi-select. The !! holds because the callback's create returns
        // true.
        inbox.actionMode = activity.startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
            override fun onDestroyActionMode(mode: ActionMode) {}
        })!!

        list.getChildAt(1).performClick()
        // In multi-select, one tap on the second row selects that row's message, and the fragment
        // also records it as its selected message.
        assertEquals(listOf((inbox.rendererAdapter.items[1] as CustomerInboxRow).messageItem), inbox.rendererAdapter.selectedItems())
        assertEquals(inbox.selectedMessage, inbox.rendererAdapter.selectedItems()[0])
        list.getChildAt(1).performClick()
        // A second tap on the same row deselects it, and with nothing left selected the fragment
        // ends and clears its action mode.
        assertEquals(emptyList<Any>(), inbox.rendererAdapter.selectedItems())
        assertNull(inbox.actionMode)
        // The container still holds the inbox list, so the taps in multi-select only toggled the
        // row and never opened a message.
        assertEquals(CustomerInboxFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
    }
}
