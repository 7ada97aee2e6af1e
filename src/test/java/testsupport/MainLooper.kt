package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (the stand-in server answers on its own thread); fails after about 5 s. */
fun awaitMain(done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("no reply")
}

/** Runs the main looper a frame (16 ms) at a time until [done] holds; fails after about 5 s, telling what [shown] is. */
fun awaitFrames(shown: () -> Any?, done: () -> Boolean) {
    repeat(250) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("no reply; shown: ${shown()}")
}
