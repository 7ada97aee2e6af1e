package com.evdavio.bettingapp

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.splash.ui.view.activities.SplashActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.stopKoin
import org.junit.After
import testsupport.awaitMain

/**
 * The start, as the README's start command runs it: the Application that the manifest names is
 * created, the launcher SplashActivity is launched, the Activity it starts is followed, and the screen
 * that shows is printed and saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BvApplication::class)
class AppStartTest {

    @Test
    fun startsThroughTheSplashToTheMainScreen() {
        val server = AppServer.start()
        val app = RuntimeEnvironment.getApplication()
        assertEquals(BvApplication::class.java.name, app.applicationInfo.className)
        assertTrue(app is BvApplication)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitMain { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Showing: ${main.javaClass.name}")
        val file = screenshot(main, File("target/start-screen.png"))
        println("Screenshot: ${file.absolutePath}")
        assertTrue(file.length() > 0)
        server.stop()
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
