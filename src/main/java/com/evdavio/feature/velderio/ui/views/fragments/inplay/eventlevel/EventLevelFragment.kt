package com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ScrollListener
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.databinding.EventLevelBinding
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.EventLevelPresenter

/**
 * The in-play event screen: a horizontal strip of the upcoming events ([upcomingEventsNavigation])
 * over the event's content, and the [overlayContainer] laid over it while the content loads.
 * Open, so that screens can extend it.
 */
open class EventLevelFragment : Fragment() {

    private var binding: EventLevelBinding? = null

    /** The screen's presenter. */
    var presenter = EventLevelPresenter()

    /** Makes the screen's view models. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The app's event bus, on which the screen asks for its dialogs. */
    val bus: Bus = Bus.getInstance()

    /** The shown event's id. */
    var eventId: String = ""

    /** The header over the event's markets, whose filter tabs pick the markets shown. */
    lateinit var eventHeader: Header

    /** The event header's part that the screen reads: which market filter is selected. */
    fun interface Header {
        fun selectedFilterIndex(): Int
    }

    /** The strip of upcoming events; only while the view exists. */
    val upcomingEventsNavigation: RecyclerView
        get() = checkNotNull(binding) { "No view outside the view's lifetime" }.upcomingEventsNavigation

    /** The overlay over the content; null while there is no view. */
    val overlayContainer: View?
        get() = binding?.overlayContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EventLevelBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        upcomingEventsNavigation.layoutManager = layoutManager
        upcomingEventsNavigation.addOnScrollListener(ScrollListener(layoutManager, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
