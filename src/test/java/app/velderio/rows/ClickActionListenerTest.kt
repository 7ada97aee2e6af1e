package app.velderio.rows

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import codebindings.CopyRowBinding
import login.ui.ClipboardFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickActionListenerTest {

    @Test
    fun copyingTheAuthenticatorKeyPutsItOnTheClipboardAndRelabelsTheButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ClipboardFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val row = CopyRowBinding.inflate(LayoutInflater.from(activity)).apply { codeText.text = "JBSWY3DPEHPK3PXP" }
        row.copyButton.isAllCaps = true
        row.copyButton.setOnClickListener(ClickActionListener(2, fragment, row))

        row.copyButton.performClick()

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("JBSWY3DPEHPK3PXP", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(2132082929), row.copyButton.text.toString())
        assertEquals(false, row.copyButton.isAllCaps)
    }
}
