package com.evdavio.feature.footer.ui.views

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import appserver.AppServer
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.google.android.flexbox.FlexboxLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class FooterViewTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theFooterLoadsItsLinksFromTheServerAndATappedLinkOpensItsPage() {
        server.footer = mapOf(
            "pages" to listOf(mapOf("title" to "Terms", "url" to "https://example.com/terms"), mapOf("title" to "Privacy", "url" to "https://example.com/privacy")),
            "partners" to emptyList<Any>(), "sponsors" to emptyList<Any>(), "linkedText" to "18+",
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val footer = FooterView(activity, null)
        activity.setContentView(footer)
        val links = footer.findViewById<FlexboxLayout>(R.id.linksContainer)!!

        awaitMain { links.childCount > 0 }
        // Two links with a separator between them.
        assertEquals(listOf("Terms", "|", "Privacy"), (0 until links.childCount).map { (links.getChildAt(it) as TextView).text.toString() })
        assertEquals("18+", footer.findViewById<TextView>(R.id.linkedText)!!.text.toString())

        links.getChildAt(2).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/privacy", opened.dataString)
    }
}
