/*
 * Drives the refer-a-friend screen end to end against a local AppServer, reading and acting on the
 * Compose semantics tree rather than on views. JUnit builds a fresh instance per test, so each
 * test gets its own server, which is stopped in stop(). Each test seeds the server with campaign
 * and referral data and builds the activity. Its helper lambdas rebuild the node list on every
 * call, because clicks, scrolls and frames recompose the tree and a node found earlier can go
 * stale. Waits go through awaitMain or awaitFrames, which poll a condition. The first test covers
 * the retry, row expansion, the FAQ and the denied-referral path; the second covers copying the
 * invite link and sorting the full list.
 */
package app.referral.ui

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.util.Base64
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration
import testsupport.awaitFrames
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

class RafTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = RafTestApp::class)
class RafScreenTest {

    /**
     * Started when the instance is built, so before each test; the tests set rafCampaign,
     * referrals and referralDetails on it, and the screen shows what it holds.
     */
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theCampaignLoadsAfterARetryAndAReferralsRowLoadsItsRewards() {
        // The screen as the account menu opens it: the refer-a-friend activity hosts it.
        val activity = Robolectric.buildActivity(ReferAFriendV2Activity::class.java).setup().get()
        // Walks the unmerged tree from the window's Compose root, so nested texts and tags show up
        // as separate nodes; it is a lambda so each call sees the latest composition.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        // The first node with the given test tag, or null while that item is not composed.
        val tagged = { tag: String -> all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // Every text on screen, flattened, since a node's Text property is a list of strings.
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // Invokes the node's click action directly; it throws if the node has no OnClick action.
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

        // No campaign yet: the screen offers a retry.
        awaitMain { tagged("raf2_error_retry") != null }
        // This is set only after the error shows, so the retry has to fetch it. isReferralAllowed
        // false makes the screen show the referralDenied text that is clicked at the end.
        server.rafCampaign = mapOf("title" to "Refer a friend", "isReferralAllowed" to false, "referralDenied" to "Ask us about referrals",
            "faq" to mapOf("title" to "Questions", "items" to listOf(mapOf("question" to "Who counts?", "answer" to "New customers"))))
        // One referral with an empty registeredDate; its details are keyed by the same id, r1, and
        // show once its row is expanded.
        server.referrals += mapOf("id" to "r1", "greeting" to "Ann joined", "registeredDate" to "", "status" to "ACTIVE")
        server.referralDetails["r1"] = mapOf("signUpBonusAmount" to "£10", "isSignUpBonusExpired" to false, "progress" to null,
            "rebateActivityItems" to emptyList<Any>())
        click(tagged("raf2_error_retry")!!)
        awaitMain { "Ann joined" in texts() }
        // The campaign's title becomes the activity's title.
        assertEquals("Refer a friend", activity.title)

        click(tagged("raf2_referral_expandRow")!!)
        awaitMain { "£10" in texts() }
        // A question opens on its answer and closes again (the FAQ is the list's third item, below the header image).
        val scrollTo = { index: Int -> all().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(index) }
        scrollTo(2)
        awaitMain { tagged("raf2_faq_item_expandRow") != null }
        click(tagged("raf2_faq_item_expandRow")!!)
        awaitMain { "New customers" in texts() }
        click(tagged("raf2_faq_item_expandRow")!!)
        awaitMain { "New customers" !in texts() }
        // Back to the top, so the top items, checked through raf2_header, are composed again
        // before the next click.
        scrollTo(0)
        awaitMain { tagged("raf2_header") != null }

        // A customer who may not refer is sent to contact us.
        click(all().first { "Ask us about referrals" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
        assertEquals(ContactUsNavigationImpl.CONTACT_US_ACTIVITY,
            shadowOf(activity.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun seeAllListsEveryReferralNewestFirstTheArrowTurnsTheOrderAndTheMenuSortsByName() {
        // The list's loading rows shimmer for ever: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // Each frame moves the paused clock on by 16 ms.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // A real 1×1 PNG, so qrBase64 carries valid image bytes; NO_WRAP keeps line breaks out of
        // the base64.
        val qr = ByteArrayOutputStream().also { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.rafCampaign = mapOf("title" to "Refer a friend", "isReferralAllowed" to true,
            "friendInvite" to mapOf("link" to "https://invite.test/abc", "qrBase64" to Base64.encodeToString(qr.toByteArray(), Base64.NO_WRAP)))
        // Registered in the order D, A, C, B: by date and by name the orders differ.
        for ((n, name) in "DACB".withIndex()) server.referrals += mapOf("id" to "r$n", "greeting" to "Friend $name",
            "registeredDate" to "2026-0${n + 1}-01", "status" to "ACTIVE")
        val activity = Robolectric.buildActivity(ReferAFriendV2Activity::class.java).setup().get()
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        val friends = { texts().filter { it.startsWith("Friend ") } }
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

        // Lets frames run until the campaign screen shows See all.
        awaitFrames(texts) { "See all" in texts() }
        // Copy link puts the invite's link on the clipboard and says so.
        click(all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "raf2_inviteCard_linkCopy" })
        // The clipboard's first item must be exactly the invite link.
        assertEquals("https://invite.test/abc", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast())
        // Takes the last See all text node and walks up its parents to the first one with a click
        // action, since the text node itself need not be clickable.
        click(all().last { "See all" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } })
        // Newest registration first; the campaign's rows leave as the list comes in.
        awaitFrames(texts) { "Friends referred: 4" in texts() && friends() == listOf("Friend B", "Friend C", "Friend A", "Friend D") }

        // The direction toggle must reverse the same date order.
        click(all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "raf2_listHeader_sorting_direction" })
        awaitFrames(texts) { friends() == listOf("Friend D", "Friend A", "Friend C", "Friend B") }

        // The header's menu sorts by the method picked there.
        click(all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "raf2_listHeader_sorting_method" })
        // The sort menu opens in a dialog window with its own Compose root, so its nodes are read
        // from the latest dialog still showing; the list is empty once it closes.
        val menu = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root(it) }
            ?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty() }
        awaitFrames(texts) { menu().any { "Name" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
        click(menu().first { "Name" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } })
        // Sorted by name, A to D, and the menu's dialog must have closed after the choice.
        awaitFrames(texts) { friends() == listOf("Friend A", "Friend B", "Friend C", "Friend D") && menu().isEmpty() }
    }
}
