/*
 * Shows a horizontal list of virtual sports above a video area, with a countdown label that gives
 * way to the video. The fragment id and schedule come from the saved state or the arguments, and
 * onActivityCreated builds the schedule binder from them. onStart attaches the player connector,
 * registers this fragment as the binder's header and binds the schedule; onStop undoes these
 * steps. One handler, shared by every instance through the companion object, runs both the
 * once-per-second countdown and the delayed rebind after a playback error. Playback state
 * callbacks decide whether the video container is visible.
 */
package com.evdavio.feature.velderio.ui.views.fragments.streaming

import logging.AppLogger

import viewutils.hide as gone
import viewutils.show as visible

import base.BaseFragment

import injection.SportsbookInjector

import app.streaming.VirtualSportsScheduleBinder

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.core.bus.Bus
import com.evdavio.feature.floatingvideoplayer.ui.views.PlayerMessagePanel

import playerstate.PlaybackState

import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import locator.ServiceLocator

import schedules.SportsSchedule

import player.service.FentaDexConnector

import playerhost.PlayerHost

import headerview.VirtualSportsHeaderView

import adapters.VirtualSportsAdapter

import handlers.VirtualSportClickHandler

import listeners.VirtualSportItemListener

class VirtualSportsHeaderFragment : BaseFragment<Nothing>(), View.OnTouchListener, VirtualSportsHeaderView,
    MediaPlayer.OnErrorListener, PlayerHost {

    companion object {
        private const val ARG_FRAGMENT_ID = "ARG_FRAGMENT_ID"
        private const val ARG_SCHEDULE = "ARG_SCHEDULE"

        internal val handler = Handler()

        fun newInstance(fragmentId: Long, sportsSchedule: SportsSchedule) = VirtualSportsHeaderFragment().apply {
            arguments = bundleOf(
                ARG_FRAGMENT_ID to fragmentId,
                ARG_SCHEDULE to sportsSchedule
            )
        }
    }

    /**
     * Once run, this posts itself again every second while more than 80 seconds remain before
     * eventStartTime. It stops posting as soon as the video area is shown.
     */
    inner class CountdownRunnable(private val fragmentId: Long, private val eventStartTime: Date) : Runnable {

        override fun run() {
            val now = Date()
            // The conversion truncates, so 80,900 ms left counts as 80 seconds and already
            // switches to the video area.
            val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(eventStartTime.time - now.time)
            // For the listed fragment ids the video area is always shown, whatever the start time.
            val showGif = fragmentId in HashSet(listOf(20000L, 20100L, 20400L, 20600L, 1042100L)) || diffInSeconds <= 80

            if (!showGif) {
                // The timer counts down to the 80-second mark, not to the start. With 200 s left,
                // countdown is 120 and the text is 02:00; with 81 s left, the text is 00:01.
                val countdownSeconds = diffInSeconds - 80
                val minutes = TimeUnit.SECONDS.toMinutes(countdownSeconds)
                val seconds = countdownSeconds % 60
                timerTextView.text = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

                labelTextView.visible()
                timerTextView.visible()
                videoPlaceholder.gone()

                // Schedule the next update
                handler.removeCallbacks(this)
                handler.postDelayed(this, 1000)
            } else {
                labelTextView.gone()
                timerTextView.gone()
                videoPlaceholder.visible()

                // The player's overlay is hidden only if a service with components and a player
                // view is bound; otherwise the safe-call chain does nothing.
                player.service?.playerComponents?.playerView?.overlayView?.visibility = View.GONE
            }
        }
    }

    @Inject lateinit var player: FentaDexConnector
    @Inject lateinit var bus: Bus

    /**
     * Assigned in onActivityCreated only when a schedule is available. onStart, onStop, onError
     * and hideLoading all use it.
     */
    internal lateinit var presenter: VirtualSportsScheduleBinder

    internal var items: ArrayList<Any?>? = null
    internal var fragmentId = 0L
    /**
     * The scroll listener keeps this field and scrollOffset current: the adapter position of the
     * first visible item, and that item's left edge minus itemSpacing.
     */
    internal var firstVisiblePosition = 0
    internal var scrollOffset = 0
    private var itemSpacing = 0
    internal lateinit var recyclerView: RecyclerView
    internal var layoutManager: LinearLayoutManager? = null
    private lateinit var labelTextView: TextView
    private lateinit var timerTextView: TextView
    private lateinit var videoPlaceholder: ViewGroup
    internal lateinit var messagePanel: PlayerMessagePanel
    internal var sportsSchedule: SportsSchedule? = null

    /**
     * The player host draws into the video placeholder, so this value is valid only after
     * onCreateView has run.
     */
    override val containerView: ViewGroup get() = videoPlaceholder


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ServiceLocator.get(SportsbookInjector::class.java)).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_virtual_sports_header, container, false).apply {
        recyclerView = requireViewById<RecyclerView>(R.id.virtual_sports_recycler_view)
        labelTextView = requireViewById<TextView>(R.id.virtual_sports_table_time_label_tv)
        timerTextView = requireViewById<TextView>(R.id.virtual_sports_table_time_tv)
        videoPlaceholder = requireViewById<ViewGroup>(R.id.video_container)
        messagePanel = requireViewById<PlayerMessagePanel>(R.id.streaming_message_panel)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ARG_FRAGMENT_ID, fragmentId)
        outState.putParcelable(ARG_SCHEDULE, sportsSchedule)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state is read before the arguments, so values written by onSaveInstanceState win
        // after the fragment is recreated.
        if (savedInstanceState != null) {
            fragmentId = savedInstanceState.getLong(ARG_FRAGMENT_ID)
            sportsSchedule = savedInstanceState.getParcelable<SportsSchedule>(ARG_SCHEDULE)
        }
        else {
            fragmentId = requireArguments().getLong(ARG_FRAGMENT_ID)
            sportsSchedule = requireArguments().getParcelable<SportsSchedule>(ARG_SCHEDULE)
        }

        sportsSchedule?.let {
            presenter = VirtualSportsScheduleBinder(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeSportsList()
    }

    override fun onStart() {
        super.onStart()
        player.attach(this)
        presenter.virtualSportsHeader = this@VirtualSportsHeaderFragment
        presenter.bindSchedule()
    }

    override fun onStop() {
        super.onStop()
        // Clears every pending post on the shared handler, so countdown ticks and delayed rebinds
        // from onError do not run after the stop.
        handler.removeCallbacksAndMessages(null)
        recyclerView.adapter = null
        presenter.virtualSportsHeader = null
        player.detach()
    }

    override fun onDestroy() {
        // The player service is stopped before the base class tears the fragment down.
        player.service?.stopSelf()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When hidden, playback is set to WAITING through the connector. When shown again, the
        // player components are set to FIXED directly.
        if (hidden)
            player.setPlaybackState(PlaybackState.WAITING)
        else
            player.service?.playerComponents?.setState(PlaybackState.FIXED)
    }

    override fun setCallback(state: PlaybackState) {
        // The placeholder is shown only for the playback states with ordinals 2 to 4
        videoPlaceholder.visibility = when (state.ordinal) {
            2, 3, 4 -> View.VISIBLE
            else -> View.GONE
        }
    }

    internal fun initializeSportsList() {

        AppLogger.debug("initializeSportsList")

        items = ArrayList()
        // Converts 5 dp to pixels for the current screen density, for example 10 px at density
        // 2.0.
        itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the list scrolls sideways.
        layoutManager = context.let { LinearLayoutManager(it).apply { setOrientation(0) } }
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                layoutManager?.apply {
                    firstVisiblePosition = findFirstVisibleItemPosition()
                    // If the first visible item's left edge is at -30 px and the spacing is 10 px,
                    // scrollOffset becomes -40.
                    findViewByPosition(findFirstVisibleItemPosition())?.let { scrollOffset = it.left - itemSpacing }
                }
            }
        })

        val itemClickListener = VirtualSportItemListener(VirtualSportClickHandler(bus, ImageLoader.newInstance(this)))

        val adapter = VirtualSportsAdapter(items, itemClickListener)
        recyclerView.adapter = adapter
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Every touch event is consumed. A release is turned into a click, so any click listener
        // on the view still fires.
        if (event.action == MotionEvent.ACTION_UP)
            view.performClick()
        return true
    }

    /**
     * Returning true tells MediaPlayer the error was handled, so its completion listener is not
     * called. Playback is set to WAITING and the schedule is bound again after 3 seconds.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        AppLogger.error("VideoView error: $mp  what: $what  extra: $extra")
        player.setPlaybackState(PlaybackState.WAITING)

        handler.postDelayed({
            presenter.bindSchedule()
        }, TimeUnit.SECONDS.toMillis(3))

        return true
    }

    override fun onLoadComplete() {}

    override fun closeScreen() {}

    override fun hideLoading() {
        // Works like the error path but with no delay: playback is set to WAITING and the schedule
        // is bound again at once.
        player.setPlaybackState(PlaybackState.WAITING)
        presenter.bindSchedule()
    }

    override fun onPlayerReleased() {}

}
