/*
 * Opens ReferAFriendActivity against a local AppServer that serves refer-a-friend content and
 * waits for it to load. It checks that the served steps, link, referral count, FAQ and terms are
 * shown. It then taps the copy button and checks that a confirmation appears and that the link
 * lands on the system clipboard. The activity runs under RafTestApp. The lambdas below re-read the
 * semantics tree on each call, because the content arrives after the first frame.
 */
package app.referafriend.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.referral.ui.RafTestApp
import appserver.AppServer
import com.evdavio.feature.referafriend.ui.ReferAFriendActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = RafTestApp::class)
class RafScreenTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theActivityShowsTheServersContentAndCopiesTheReferralLink() {
        val link = "https://example.test/r/ann"
        // Nested maps give each section of the served content: the steps, the referral card with
        // its link, the referrals with their stats, the FAQ and the terms.
        server.rafQrCode = mapOf(
            "steps" to mapOf("imageUrl" to "", "title" to "How it works", "description" to "Three steps",
                "steps" to listOf(mapOf("label" to "Step", "number" to 1, "title" to "Share your link", "description" to "Send it to a friend"),
                    mapOf("label" to "Step", "number" to 2, "title" to "Get paid", "description" to "When they bet"))),
            "referralCard" to mapOf("title" to "Your link", "description" to "Invite your friends", "isActive" to true,
                "link" to link, "qrCodeContent" to link),
            "referrals" to mapOf("title" to "Your referrals", "currency" to "GBP",
                "stats" to mapOf("invited" to 1, "registered" to 1, "earned" to 10.0),
                "referrals" to listOf(mapOf("name" to "Bob", "status" to "COMPLETED", "date" to 0, "amount" to 10.0))),
            "faq" to mapOf("title" to "FAQ", "items" to listOf(mapOf("question" to "Who can join?", "answer" to "Everyone"))),
            "terms" to mapOf("title" to "Terms and conditions", "markdown" to "Play fair"))

        // The activity as the account menu opens it (refer-a-friend v2 off).
        val activity = Robolectric.buildActivity(ReferAFriendActivity::class.java).setup().get()
        // Rebuilt on each call, so every check sees the latest tree.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val tagged = { tag: String -> all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        // Flattens every node's text pieces into one list of strings.
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }

        // The referral link's tag appears only once the served content is shown.
        awaitMain { tagged("referral link") != null }
        // One registered friend shows as "1 friend", so the count's wording for a single friend is
        // part of the check.
        assertTrue(texts().containsAll(listOf("How it works", "Send it to a friend", "When they bet", link, "1 friend", "Who can join?", "Terms and conditions")))

        // Copying puts the link on the clipboard and says so.
        tagged("copy link button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The confirmation may show a frame after the click, so the test waits for it.
        awaitMain { "Link copied" in texts() }
        // The clipboard holds exactly the link the server sent.
        assertEquals(link, (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
    }
}
