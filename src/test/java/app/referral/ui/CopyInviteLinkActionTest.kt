/*
 * Runs CopyInviteLinkAction directly, with no UI. It checks that the invite's link reaches the
 * system clipboard through Compose's AndroidClipboardManager and that a Link copied toast is
 * shown.
 */
package app.referral.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.platform.AndroidClipboardManager
import org.robolectric.RuntimeEnvironment
import com.evdavio.raf.v2.data.model.RafLaunch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CopyInviteLinkActionTest {

    @Test
    fun copyButtonPutsTheInviteLinkOnTheClipboardAndConfirms() {
        val context = RuntimeEnvironment.getApplication()
        val invite = RafLaunch.FriendInvite(link = "https://x/abc")

        // A single invoke both copies the link and shows the toast.
        CopyInviteLinkAction(context, AndroidClipboardManager(context), invite).invoke()

        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("https://x/abc", clip.getItemAt(0).text.toString())
        // ShadowToast reads the text of the latest toast Robolectric recorded.
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast())
    }
}
