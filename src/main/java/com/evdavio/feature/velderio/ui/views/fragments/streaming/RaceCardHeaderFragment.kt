package com.evdavio.feature.velderio.ui.views.fragments.streaming

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.streaming.LiveStreamPresenter
import app.ui.listeners2.StreamOrientationListener
import com.evdavio.feature.velderio.R
import playback.PlayerEngine

/**
 * The stream header of a race card: a status bar (status text, action text and icon) that the
 * [presenter] redraws for its stream state, a message line, and the stream area with its loading,
 * error and fallback views. Subclasses give the layout, which holds the views by these ids.
 * While started, the presenter is registered on its bus and its stream events are subscribed, and
 * turning the device to landscape hands the stream on (see [StreamOrientationListener]).
 */
abstract class RaceCardHeaderFragment<out P : LiveStreamPresenter> : Fragment() {

    /** Setting a presenter makes this fragment its header. */
    var presenter: @UnsafeVariance P? = null
        set(value) {
            field = value
            value?.cardHeader = this
        }

    var statusBar: View? = null
    var statusText: TextView? = null
    var actionText: TextView? = null
    var actionIcon: ImageView? = null
    var timeView: View? = null
    var timeText: TextView? = null
    var messageText: TextView? = null
    var streamContainer: View? = null
    var loadingView: View? = null
    var errorView: View? = null
    var fallbackView: View? = null
    var streamingView: StreamingView? = null

    /** The status bar's colours as the layout gives them; the presenter draws each state with them. */
    var textColor: Int = 0
    var background: Drawable? = null

    /** The orientation last seen by the [orientationListener]. */
    var isPortrait: Boolean = true
    var orientationListener: StreamOrientationListener? = null

    /** The player of the stream started in [streamingView], null until [initStreamingView]. */
    val streamingPlayer: PlayerEngine?
        get() = streamingView?.player

    /** The race card's fragment and event, read from the arguments by subclasses. */
    var fragmentId: Long = 0L
    var eventId: Long = 0L

    /** The rows of a subclass's schedule strip, shown in its [recyclerView]. */
    val items: MutableList<Any> = mutableListOf()
    open val recyclerView: RecyclerView? get() = null

    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutResId(), container, false)
        statusBar = view.findViewById(R.id.stream_status_bar)
        statusText = view.findViewById(R.id.stream_status_text)
        actionText = view.findViewById(R.id.stream_action_text)
        actionIcon = view.findViewById(R.id.stream_action_icon)
        timeView = view.findViewById(R.id.stream_time_view)
        timeText = view.findViewById(R.id.stream_time_text)
        messageText = view.findViewById(R.id.stream_message)
        streamContainer = view.findViewById(R.id.stream_container)
        loadingView = view.findViewById(R.id.stream_loading)
        errorView = view.findViewById(R.id.stream_error)
        fallbackView = view.findViewById(R.id.stream_fallback)
        streamingView = view.findViewById(R.id.stream_player)
        textColor = statusText?.currentTextColor ?: 0
        background = statusBar?.background
        return view
    }

    override fun onStart() {
        super.onStart()
        presenter?.let {
            it.bus.register(it)
            it.subscribeStreamEvents()
        }
        orientationListener = StreamOrientationListener(this, context).also { it.enable() }
    }

    override fun onStop() {
        presenter?.let { it.bus.unregister(it) }
        orientationListener?.disable()
        clearStream()
        super.onStop()
    }

    /** Back to the bare status bar: no message and no stream area. */
    fun resetCard() {
        messageText?.visibility = View.GONE
        streamContainer?.visibility = View.GONE
        clearStream()
    }

    /** A short label under the status bar (the not-authorised case). */
    fun showLabel(message: String) {
        messageText?.text = message
        messageText?.visibility = View.VISIBLE
    }

    /** A message under the status bar (the stream is not yet available). */
    fun showMessage(message: String) {
        messageText?.text = message
        messageText?.visibility = View.VISIBLE
    }

    /** The stream area shows its error view in place of the stream. */
    fun showErrorState() {
        streamContainer?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        fallbackView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
        clearStream()
    }

    /** Stops the stream that plays, if any. */
    fun clearStream() {
        streamingView?.stopPlayback()
    }

    /** The stream to play at [url]; [provider] and [mediaType] say how subclasses may play it otherwise. */
    fun loadStream(url: String, provider: String, mediaType: String) {
        streamingView?.streamUrl = url
    }

    /** Starts [streamingView] on the loaded stream. */
    fun initStreamingView() {
        streamingView?.togglePlayback()
    }

    /** Scrolls the schedule strip to the row at [position] (posted after the rows change). */
    inner class ScrollToPosition(private val position: Int) : Runnable {
        override fun run() {
            recyclerView?.scrollToPosition(position)
        }
    }
}
