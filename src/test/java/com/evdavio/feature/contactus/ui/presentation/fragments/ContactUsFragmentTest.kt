/*
 * Signs a customer in, taps the contact-us link on the verification screen, and starts
 * ContactUsActivity from the intent that tap produced. The fragment's root holds the options as
 * children. The first option starts the chat activity with the customer's id as an extra. The
 * second replaces the options fragment with the call-back form.
 */
package com.evdavio.feature.contactus.ui.presentation.fragments

import android.view.ViewGroup
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zendesk.chat.ZendeskChat
import zendesk.classic.messaging.MessagingActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class ContactUsFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** Contact us from the verification screen's link: live chat opens for the signed-in customer, the call back opens its form. */
    @Test
    fun liveChatOpensForTheCustomerAndCallBackOpensTheForm() {
        val app = RuntimeEnvironment.getApplication() as BvApplication
        // The signed-in id is what the chat intent must carry as its customer id.
        app.getDeps().appComponent.accountManagerProxy().signIn("ann")
        val verification = Robolectric.buildActivity(AccountVerificationActivity::class.java).setup().get()
        verification.findViewById<android.view.View>(R.id.verification_contact_us)!!.performClick()
        // Builds the activity from the started intent, so it receives the same extras the link put
        // on it.
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // single() also checks that exactly one fragment is hosted; the option rows are the root
        // ViewGroup's children, in order.
        val options = (activity.supportFragmentManager.fragments.single() as ContactUsFragment).requireView() as ViewGroup

        options.getChildAt(0).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, chat.component?.className)
        assertEquals("ann", chat.getStringExtra(ZendeskChat.CUSTOMER_ID))

        options.getChildAt(1).performClick()
        // The click's fragment transaction may still be pending; running it first lets single()
        // check that the form replaced the options rather than being added next to them.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.single() is RequestCallbackFragment)
    }
}
