package com.evdavio.commons.presentation.di.modules

import android.os.Looper
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.presentation.util.helpers.AppNavigationManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

// Boots the app's Application: shares AppStartTest's sandbox (native graphics), as AirshipStartTest does.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BvApplication::class)
class CoroutineScopeFactoryTest {

    @After
    fun stop() = stopKoin()

    /** The app's scope, as the start hands it to the navigation manager: work runs on the main thread, and one failed job leaves it running. */
    @Test
    fun theAppScopeRunsOnTheMainThreadAndOutlivesAFailedJob() {
        val scope = AppNavigationManager.getInstance()!!.coroutineScope
        val failed = scope.launch(CoroutineExceptionHandler { _, _ -> }) { error("request failed") }
        var thread: Thread? = null
        scope.launch { thread = Thread.currentThread() }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(failed.isCancelled)
        assertTrue(scope.isActive)
        assertEquals(Looper.getMainLooper().thread, thread)
    }
}
