package app.referral.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.init.AppContext
import appserver.AppServer
import com.evdavio.raf.v2.ui.ReferAFriendV2Activity
import com.evdavio.feature.contactus.ui.presentation.navigation.ContactUsNavigationImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

class RafTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = RafTestApp::class)
class RafScreenTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCampaignLoadsAfterARetryAndAReferralsRowLoadsItsRewards() {
        // The screen as the account menu opens it: the refer-a-friend activity hosts it.
        val activity = Robolectric.buildActivity(ReferAFriendV2Activity::class.java).setup().get()
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val tagged = { tag: String -> all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

        // No campaign yet: the screen offers a retry.
        awaitMain { tagged("raf2_error_retry") != null }
        server.rafCampaign = mapOf("title" to "Refer a friend", "isReferralAllowed" to false, "referralDenied" to "Ask us about referrals")
        server.referrals += mapOf("id" to "r1", "greeting" to "Ann joined", "registeredDate" to "", "status" to "ACTIVE")
        server.referralDetails["r1"] = mapOf("signUpBonusAmount" to "£10", "isSignUpBonusExpired" to false, "progress" to null,
            "rebateActivityItems" to emptyList<Any>())
        click(tagged("raf2_error_retry")!!)
        awaitMain { "Ann joined" in texts() }
        assertEquals("Refer a friend", activity.title)

        click(tagged("raf2_referral_expandRow")!!)
        awaitMain { "£10" in texts() }

        // A customer who may not refer is sent to contact us.
        click(all().first { "Ask us about referrals" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
        assertEquals(ContactUsNavigationImpl.CONTACT_US_ACTIVITY,
            shadowOf(activity.application).nextStartedActivity.component!!.className)
    }
}
