/*
 * Shows a scrollable schedule of race events in a header, built from a schedule container model
 * passed in fragment arguments or restored after recreation. onActivityCreated reads the ids, the
 * container and the sport description, injects the presenter factory from the streaming component,
 * and creates the presenter from that container. updateEvents and showErrorView are the
 * ScheduleHeaderView entry points: the first fills the inherited items list and scrolls to the
 * active event, the second shows an error snackbar. newInstance and onSaveInstanceState write the
 * same four bundle keys that are read back here.
 */
package com.evdavio.feature.velderio.ui.views.fragments.streaming

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evdavio.apiclient.data.models.sports.PayloadEventScheduleContainerModel
import com.evdavio.apiclient.data.models.sports.ScheduleElementModel
import com.evdavio.feature.velderio.R
import app.velderio.di3.StreamingComponent
import app.ui.listeners2.ScheduleHeaderView
import locator.ServiceLocator
import app.ui.messages.SnackbarHelper
import app.ui.messages.SnackbarType
import presenters.GHStreamingPresenter
import schedule.ScheduleItem
import java.lang.ref.WeakReference
import javax.inject.Inject

class GHRaceCardHeaderFragment : RaceCardHeaderFragment<GHStreamingPresenter>(),
    ScheduleHeaderView {
    /**
     * Taken from saved state if there is any, otherwise from arguments. It is handed to the
     * presenter factory and saved back unchanged in onSaveInstanceState.
     */
    private var scheduleContainer: PayloadEventScheduleContainerModel<*>? = null
    /**
     * Copied onto the presenter once it is created, and persisted under arg-sport-description.
     */
    private var sportDescription: String? = null

    /**
     * Bound in onCreateView and exposed to the base class through recyclerView, so it is null
     * until the view exists.
     */
    private var listView: RecyclerView? = null

    /**
     * Set by the StreamingComponent injection in onActivityCreated. Because it is lateinit,
     * reading it earlier throws.
     */
    @Inject
    lateinit var presenterFactory: GHStreamingPresenter.Factory

    override val recyclerView: RecyclerView?
        get() = listView

    override fun getLayoutResId() = R.layout.fragment_streaming_header_gh

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state takes precedence over arguments so values survive recreation. If both are
        // null, the fields keep their current values. A missing long key reads as 0.
        if (savedInstanceState != null) {
            fragmentId = savedInstanceState.getLong("ARG_FRAGMENT_ID")
            eventId = savedInstanceState.getLong("ARG_EVENT_ID")
            scheduleContainer =
                savedInstanceState.getParcelable<PayloadEventScheduleContainerModel<*>>(
                    "ARG_FILTER_ROW_MODEL"
                )
            sportDescription = savedInstanceState.getString("arg-sport-description")
        } else if (arguments != null) {
            fragmentId = requireArguments().getLong("ARG_FRAGMENT_ID")
            eventId = requireArguments().getLong("ARG_EVENT_ID")
            scheduleContainer =
                requireArguments().getParcelable("ARG_FILTER_ROW_MODEL")
            sportDescription = requireArguments().getString("arg-sport-description")
        }
        // This snapshot of the field goes to the factory and is null when neither bundle held a
        // container.
        val scheduleContainer = this.scheduleContainer
        (ServiceLocator.getComponent(
            ServiceLocator.instance,
            StreamingComponent::class.java
        ) as StreamingComponent).inject(this)
        // presenterFactory only becomes available through the inject call above, so the injection
        // must come first.
        presenter =
            presenterFactory.create(scheduleContainer).also {
                it.sportDescription = sportDescription
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout, and the !! requires it to return a view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        this.listView = view.findViewById<RecyclerView>(R.id.schedule_recycler_view)

        // Tapping the clear icon detaches the adapter, which empties the shown list. The safe call
        // tolerates a layout without the icon.
        view.findViewById<ImageView>(R.id.icon_clear)?.setOnClickListener { listView?.adapter = null }
        return view
    }

    /**
     * The keys must match the ones onActivityCreated reads and newInstance writes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("ARG_FRAGMENT_ID", fragmentId)
        outState.putLong("ARG_EVENT_ID", eventId)
        outState.putParcelable("ARG_FILTER_ROW_MODEL", scheduleContainer)
        outState.putString("arg-sport-description", sportDescription)
    }

    /**
     * Nothing is shown when there is no parent fragment or its view no longer exists.
     */
    override fun showErrorView(errorText: String) {
        // The snackbar is anchored to the parent fragment's view
        parentFragment?.view?.let { parentView ->
            val contextRef = WeakReference(context)
            SnackbarHelper.showSnackbar(
                contextRef.get(),
                errorText,
                SnackbarType.ErrorType.instance,
                parentView
            )
        }
    }

    /**
     * Rebuilds the inherited items list from scratch, turning a null title, subtitle or uri into
     * an empty string.
     */
    override fun updateEvents(eventList: List<ScheduleElementModel>) {
        items.clear()
        eventList.forEachIndexed { index, eventModel ->
            items.add(
                ScheduleItem(
                    eventModel.title ?: "",
                    fragmentId,
                    eventModel.subtitle ?: "",
                    eventModel.uri ?: "",
                    eventModel.active
                )
            )
            // The scroll is posted to this thread's looper instead of running inline. Each active
            // event posts its own scroll, and they run in list order, so the last active event is
            // scrolled to last.
            if (eventModel.active) {
                Handler().post(ScrollToPosition(index))
            }
        }
    }

    companion object {

        /**
         * Packs every argument into the bundle that onActivityCreated reads when there is no saved
         * state.
         */
        fun newInstance(
            fragmentId: Long,
            eventScheduleContainerModel: PayloadEventScheduleContainerModel<*>?,
            eventId: Long,
            sportDescription: String?
        ): GHRaceCardHeaderFragment {
            return GHRaceCardHeaderFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARG_FRAGMENT_ID", fragmentId)
                    putLong("ARG_EVENT_ID", eventId)
                    putParcelable("ARG_FILTER_ROW_MODEL", eventScheduleContainerModel)
                    putString("arg-sport-description", sportDescription)
                }
            }
        }
    }
}
