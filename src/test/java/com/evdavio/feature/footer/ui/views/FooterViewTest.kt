/*
 * Runs the footer view under a test application that starts Koin with the app's modules, sets the
 * browser call-to-action processor, and registers the footer's entry point. Each test puts a
 * footer payload on the local server, sets a FooterView as an activity's content, and waits on the
 * main looper for the containers to fill. Page links appear with "|" separators between them, and
 * tapping one starts a view intent for its URL. A partner whose image URL is a local file gets
 * that image loaded into its view.
 */
package com.evdavio.feature.footer.ui.views

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import appserver.AppServer
import app.init.AppContext
import app.koin.KoinModules
import com.evdavio.bettingapp.R
import com.google.android.flexbox.FlexboxLayout
import components.ComponentRegistry
import cta.CtaNavigator
import footerdi.FooterEntryPoint
import navigation.WebNavigationCtaProcessor
import org.junit.After
import org.junit.Assert.assertEquals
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
import testsupport.awaitMain
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Koin with the modules the Application loads, the footer's entry point among the app's components, and the
 * browser's call-to-action processor, as the Application registers them (its whole start runs in AppStartTest).
 */
class FooterTestApp : AppContext() {
    override fun onCreate() {
        super.onCreate()
        // startKoin fails if a Koin context is already running, so any running context is stopped
        // first.
        stopKoin()
        val koin = startKoin { androidContext(this@FooterTestApp); modules(KoinModules.koinVeldeRioModule, KoinModules.koinMainModule) }.koin
        // With this processor, a link's call to action becomes a view intent for its URL, which
        // the first test reads back.
        koin.get<CtaNavigator>().setProcessor(WebNavigationCtaProcessor(this))
        // Makes the footer's entry point available to the footer view through the component
        // registry.
        ComponentRegistry.register(listOf(FooterEntryPoint()))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = FooterTestApp::class)
class FooterViewTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun theFooterLoadsItsLinksFromTheServerAndATappedLinkOpensItsPage() {
        // Two pages, no partners or sponsors, and the linked text that the view shows as given.
        server.footer = mapOf(
            "pages" to listOf(mapOf("title" to "Terms", "url" to "https://example.com/terms"), mapOf("title" to "Privacy", "url" to "https://example.com/privacy")),
            "partners" to emptyList<Any>(), "sponsors" to emptyList<Any>(), "linkedText" to "18+",
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val footer = FooterView(activity, null)
        // Attaching the view lets it start loading the footer from the server.
        activity.setContentView(footer)
        val links = footer.findViewById<FlexboxLayout>(R.id.linksContainer)!!

        // The links are added asynchronously once the payload arrives.
        awaitMain { links.childCount > 0 }
        // Two links with a separator between them.
        assertEquals(listOf("Terms", "|", "Privacy"), (0 until links.childCount).map { (links.getChildAt(it) as TextView).text.toString() })
        assertEquals("18+", footer.findViewById<TextView>(R.id.linkedText)!!.text.toString())

        // Separators sit between links, so index 2 is the second link, Privacy.
        links.getChildAt(2).performClick()
        // The intent is started through the application context, so it is read from the
        // application's shadow.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/privacy", opened.dataString)
    }

    @Test
    fun aPartnersLogoIsLoadedIntoItsImage() {
        // A temporary file, removed when the JVM exits.
        val logo = File.createTempFile("partner", ".png").apply { deleteOnExit() }
        // An 8 by 8 RGB image, so there is a real PNG to decode.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", logo)
        server.footer = mapOf(
            "pages" to emptyList<Any>(), "sponsors" to emptyList<Any>(), "linkedText" to "",
            "partners" to listOf(mapOf("imageUrl" to logo.absolutePath, "url" to "https://example.com/partner")),
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val footer = FooterView(activity, null)
        activity.setContentView(footer)
        val partners = footer.findViewById<FlexboxLayout>(R.id.partnersContainer)!!

        // The only check: exactly one partner view, with its image already set.
        awaitMain { partners.childCount == 1 && (partners.getChildAt(0) as ImageView).drawable != null }
    }
}
