/*
 * Opens ReferAFriendV2Activity against a local AppServer and checks two flows of the
 * refer-a-friend screen. The first expands a referral and checks its progress steps, and that only
 * three of its four rebate items show inline, with the fourth reached through Show more in a
 * dialog. The second taps share and checks that the invite link is offered as plain text through a
 * chooser. Each test fills the server's campaign and referral data before the activity starts.
 */
package app.referral.ui

import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import appserver.AppServer
import com.evdavio.raf.v2.ui.ReferAFriendV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = RafTestApp::class)
class RafReferralRewardsTest {

    /**
     * A new server for each test instance, stopped after each test.
     */
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Flattens every node's text pieces into plain strings, in tree order.
     */
    private fun texts(nodes: List<SemanticsNode>) = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /**
     * Invokes the node's click action; throws if the node has none.
     */
    private fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun anExpandedReferralShowsItsProgressAndThreeRebatesWithTheRestBehindShowMore() {
        // Referrals are not allowed in this campaign, and it gives a denied text in place of an
        // invite.
        server.rafCampaign = mapOf("title" to "Refer a friend", "isReferralAllowed" to false, "referralDenied" to "Ask us")
        // One referral with id r1, whose details are served under the same id below.
        server.referrals += mapOf("id" to "r1", "greeting" to "Ann joined", "registeredDate" to "", "status" to "ACTIVE")
        // The progress of 1 completed step out of 2 should read 1 of 2 steps completed, and four
        // rebate items, Bet 1 to Bet 4, are one more than the three shown inline.
        server.referralDetails["r1"] = mapOf("signUpBonusAmount" to "£10", "isSignUpBonusExpired" to false,
            "progress" to mapOf("steps" to listOf(mapOf("name" to "Sign up", "status" to "COMPLETED"), mapOf("name" to "Deposit", "status" to "PENDING")),
                "completedSteps" to 1, "totalSteps" to 2, "percent" to 0.5f),
            "rebateActivityItems" to (1..4).map { mapOf("name" to "Bet $it", "accumulatedAmount" to "£$it") })
        val activity = Robolectric.buildActivity(ReferAFriendV2Activity::class.java).setup().get()
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val tagged = { tag: String -> all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }

        // The expand row appears once the referral list has loaded.
        awaitMain { tagged("raf2_referral_expandRow") != null }
        click(tagged("raf2_referral_expandRow")!!)
        // The progress text appears only after the details for r1 arrive.
        awaitMain { "1 of 2 steps completed" in texts(all()) }
        val shown = texts(all())
        // The filter keeps step names and rebate names in tree order: both steps, then only Bet 1
        // to Bet 3.
        assertEquals(listOf("Sign up", "Deposit", "Bet 1", "Bet 2", "Bet 3"),
            shown.filter { it in listOf("Sign up", "Deposit") || it.startsWith("Bet ") })

        // Show more opens the full rebate list in a dialog, which has its own window.
        click(tagged("raf2_referralDetails_rebateActivity_showMore")!!)
        // Returns the texts of the latest showing dialog, or an empty list while none is showing.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root(it) }
            ?.let { texts(nodes(it.semanticsOwner.unmergedRootSemanticsNode)) }.orEmpty() }
        awaitMain { "Bet 4" in dialog() }
        // Bet 4 is only in the dialog, never in the activity's own tree.
        assertFalse("Bet 4" in texts(all()))
    }

    @Test
    fun shareOffersTheInviteLinkToTheAppsThatSendText() {
        // Encodes a 1 by 1 PNG, so the invite's qrBase64 field decodes to a valid image.
        val qr = ByteArrayOutputStream().also { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.rafCampaign = mapOf("title" to "Refer a friend", "isReferralAllowed" to true,
            "friendInvite" to mapOf("link" to "https://invite.test/abc", "qrBase64" to Base64.encodeToString(qr.toByteArray(), Base64.NO_WRAP)))
        val activity = Robolectric.buildActivity(ReferAFriendV2Activity::class.java).setup().get()
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        // Looks up the share button by its tag; null until the invite card is composed.
        val share = { all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "raf2_inviteCard_linkShare" } }

        awaitMain { share() != null }
        click(share()!!)

        // Robolectric records the started intent without launching it, so the chooser can be read
        // back.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The send intent is wrapped in the chooser's EXTRA_INTENT; the getParcelableExtra
        // overload used here is deprecated.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The wrapped intent is ACTION_SEND with type text/plain, and its EXTRA_TEXT is exactly
        // the invite link.
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "https://invite.test/abc"),
            listOf(send.action, send.type, send.getStringExtra(Intent.EXTRA_TEXT)))
    }
}
