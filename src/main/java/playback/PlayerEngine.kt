package playback

import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.view.SurfaceHolder
import java.io.IOException
import timber.log.Timber

/**
 * Plays one stream with the platform MediaPlayer onto [surfaceHolder]. Work is posted to [handler], which runs on the
 * players' own thread (one for all engines); [mediaPlayer] is the player of the stream started last, cleared by whoever
 * releases it.
 */
class PlayerEngine(val callback: StreamCallback, private val surfaceHolder: SurfaceHolder) {

    /** What the engine reports about its stream; the streaming view's own callback takes nothing. */
    interface StreamCallback

    @JvmField
    val handler: Handler = Handler(thread.looper)

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /** Loads [url] and starts playing as soon as it is prepared. A URL that cannot be opened is logged and plays nothing. */
    fun start(url: String?) {
        val player = MediaPlayer()
        mediaPlayer = player
        player.setDisplay(surfaceHolder)
        player.setOnPreparedListener { it.start() }
        try {
            player.setDataSource(url ?: throw IllegalArgumentException("no stream URL"))
            player.prepareAsync()
        } catch (e: IOException) {
            Timber.e(e, "stream %s could not be opened", url)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "stream %s could not be opened", url)
        }
    }

    private companion object {
        private var started: HandlerThread? = null

        /** The players' thread, started again if it has ended (a looper that was quit leaves no thread to post to). */
        val thread: HandlerThread
            @Synchronized get() = started?.takeIf { it.isAlive }
                ?: HandlerThread("PlayerEngine").apply { start() }.also { started = it }
    }
}
