package com.evdavio.feature.contactus.ui.presentation.fragments

import android.view.ViewGroup
import app.init.CtaTestApp
import app.koin.KoinModules
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zendesk.chat.ZendeskChat
import zendesk.classic.messaging.MessagingActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class ContactUsFragmentTest {

    @After
    fun stop() {
        stopKoin()
    }

    /** Contact us as the app's CTA opens it: live chat opens for the signed-in customer, the call back opens its form. */
    @Test
    fun liveChatOpensForTheCustomerAndCallBackOpensTheForm() {
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        stopKoin()
        startKoin { androidContext(app); modules(KoinModules.koinMainModule) }
        app.getDeps().commonCtaProcessorProvider.get().process(ContactUsCta.LaunchContactUs())
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as ContactUsFragment
        fragment.accountManager.signIn("ann")
        val options = fragment.requireView() as ViewGroup

        options.getChildAt(0).performClick()
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, chat.component?.className)
        assertEquals("ann", chat.getStringExtra(ZendeskChat.CUSTOMER_ID))

        options.getChildAt(1).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.fragments.single() is RequestCallbackFragment)
    }
}
