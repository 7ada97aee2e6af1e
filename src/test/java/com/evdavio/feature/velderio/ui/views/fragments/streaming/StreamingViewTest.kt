/*
 * Checks the play and pause controls of StreamingView: playing creates a player and swaps the
 * buttons, and pausing marks the view stopped, swaps the buttons back and hides the progress bar.
 */
package com.evdavio.feature.velderio.ui.views.fragments.streaming

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StreamingViewTest {

    @Test
    fun playStartsAnEngineAndPauseStopsIt() {
        val view = StreamingView(RuntimeEnvironment.getApplication(), null)
        // A local address is enough here, because the test asserts only the player object and the
        // visibility of the controls, not playback.
        view.streamUrl = "http://127.0.0.1:9/stream.m3u8"
        assertTrue(view.autoStart)
        // With autoStart on and a URL set, the progress bar shows before any click.
        assertEquals(View.VISIBLE, view.progressBar.visibility)

        view.playButton.performClick()
        assertNotNull(view.player)
        assertEquals(View.GONE, view.playButton.visibility)
        assertEquals(View.VISIBLE, view.pauseButton.visibility)

        // Pausing hides the progress bar as well as swapping the buttons.
        view.pauseButton.performClick()
        assertTrue(view.stopped)
        assertEquals(View.VISIBLE, view.playButton.visibility)
        assertEquals(View.GONE, view.pauseButton.visibility)
        assertEquals(View.GONE, view.progressBar.visibility)
    }
}
