/*
 * Shows a race card header with a filter list, an optional race overview panel and an embedded web
 * player for streams. Arguments or saved state supply the ids, the nested filter row model and the
 * race overview model. onActivityCreated restores them, injects the presenter factory, builds the
 * presenter from the filter row model and the event id, and then fills the overview panel.
 * updateFilters turns filter models into FilterItems and selects those whose URI contains the
 * event id as a whole number. Stream calls show or hide the web view's container and pause or
 * resume it, and media types other than the player type are left to the base class.
 */
package com.evdavio.feature.velderio.ui.views.fragments.streaming

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.RoutingClickListener
import com.evdavio.apiclient.data.constants.LiveStreamMediaType
import com.evdavio.apiclient.data.models.sports.FilterModel
import com.evdavio.apiclient.data.models.sports.PayloadNestedFilterRowModel
import com.evdavio.apiclient.data.models.sports.PayloadRaceOverviewModel
import com.evdavio.feature.velderio.R
import app.velderio.di3.StreamingComponent
import filters.FilterItem
import app.ui.listeners2.FilterHeaderView
import locator.ServiceLocator
import presenters.HRStreamingPresenter
import resources.ColorResolver
import javax.inject.Inject

class HRRaceCardHeaderFragment : RaceCardHeaderFragment<HRStreamingPresenter>(),
    FilterHeaderView {

    /**
     * Passed together with the event id to the presenter factory, and persisted as a Parcelable.
     */
    private var filterRowModel: PayloadNestedFilterRowModel? = null
    /**
     * Drives updateOverview, where null hides the overview panel. It is stored as a Serializable,
     * and a stored value of another type reads back as null through the safe cast.
     */
    private var raceOverviewModel: PayloadRaceOverviewModel? = null

    private var listView: RecyclerView? = null
    private var overviewContainer: ConstraintLayout? = null
    private var overviewGroup: Group? = null
    private var descriptionView: TextView? = null
    private var warningView: TextView? = null
    private var infoView: TextView? = null
    /**
     * Set in onCreateView. hideStream and showStream use it directly, so calling them before the
     * view is created throws.
     */
    private lateinit var videoWebViewContainer: FrameLayout
    /**
     * Web player inflated into videoWebViewContainer and used only for the PLAYER media type.
     */
    private var webView: StreamingWebView? = null

    @Inject
    lateinit var presenterFactory: HRStreamingPresenter.Factory

    override val recyclerView: RecyclerView?
        get() = listView

    override fun getLayoutResId() = R.layout.fragment_streaming_header_hr

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state takes precedence over arguments. Missing long keys read as 0, and with
        // neither bundle the fields keep their values.
        if (savedInstanceState != null) {
            fragmentId = savedInstanceState.getLong("ARG_FRAGMENT_ID")
            eventId = savedInstanceState.getLong("ARG_EVENT_ID")
            meetingId = savedInstanceState.getLong("ARG_MEETING_ID")
            filterRowModel = savedInstanceState.getParcelable("ARG_FILTER_ROW_MODEL")
            raceOverviewModel = savedInstanceState.getSerializable("ARG_RACE_OVERVIEW_MODEL") as? PayloadRaceOverviewModel
        } else if (arguments != null) {
            fragmentId = requireArguments().getLong("ARG_FRAGMENT_ID")
            eventId = requireArguments().getLong("ARG_EVENT_ID")
            meetingId = requireArguments().getLong("ARG_MEETING_ID")
            filterRowModel = requireArguments().getParcelable("ARG_FILTER_ROW_MODEL")
            raceOverviewModel =
                requireArguments().getSerializable("ARG_RACE_OVERVIEW_MODEL") as? PayloadRaceOverviewModel
        }
        val filterRowModel = this.filterRowModel
        val eventId = this.eventId
        (ServiceLocator.getComponent(
            ServiceLocator.instance,
            StreamingComponent::class.java
        ) as StreamingComponent).inject(this)
        // presenterFactory is only available after the inject call above, so this order must stay.
        presenter = presenterFactory.create(filterRowModel, eventId)

        // onActivityCreated runs after onCreateView, so the overview views are already bound at
        // this point.
        updateOverview()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        this.listView = view.findViewById(R.id.recycler_view)
        overviewContainer = view.findViewById(R.id.overviewContainer)
        overviewGroup = view.findViewById(R.id.overviewGroup)
        descriptionView = view.findViewById(R.id.description)
        warningView = view.findViewById(R.id.streamingWarning)
        infoView = view.findViewById(R.id.streamingInfo)
        videoWebViewContainer = view.findViewById(R.id.videoContainer)
        // The web view fills the container's width and wraps its height.
        webView = StreamingWebView.inflateWebView(
            videoWebViewContainer,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ),
            false,
            false
        )

        // Clearing the adapter empties the shown list. The layout must contain icon_clear, because
        // the lookup result is used without a null check.
        view.findViewById<View>(R.id.icon_clear).setOnClickListener { listView?.adapter = null }

        return view
    }

    /**
     * After the base class handles the hide, the embedded player is hidden and its web view
     * paused.
     */
    override fun hideStream() {
        super.hideStream()
        videoWebViewContainer.visibility = View.GONE
        webView?.onPause()
    }

    override fun showStream(streamUrl: String, provider: String, mediaType: String) {
        // Only the PLAYER media type plays in this fragment's web view, which is shown and resumed
        // before it loads the URL with its provider. Any other type is left to the base
        // implementation.
        if (LiveStreamMediaType.PLAYER.value == mediaType) {
            videoWebViewContainer.visibility = View.VISIBLE
            webView?.onResume()
            webView?.run {
                load(streamUrl, provider)
            }
        } else {
            super.showStream(streamUrl, provider, mediaType)
        }
    }

    override fun showWarningMessage(message: String) {
        super.showWarningMessage(message)
        // An empty message still reaches the base class but leaves the previous warning text in
        // place.
        if (message.isNotEmpty()) {
            warningView?.text = message
        }
    }

    override fun showInfoMessage(message: String) {
        super.showInfoMessage(message)
        // The same rule as for warnings applies: empty text keeps the old info text.
        if (message.isNotEmpty()) {
            infoView?.text = message
        }
    }

    /**
     * Once the fragment is destroyed, the web view is paused and any load in progress is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.run {
            onPause()
            stopLoading()
        }
    }

    override fun pauseStreaming() {
        super.pauseStreaming()
        // The web view is paused only while the inherited isStreaming flag is set.
        if (isStreaming) {
            webView?.onPause()
        }
    }

    override fun resumeStreaming() {
        super.resumeStreaming()
        // Mirrors pauseStreaming: the web view is resumed only while isStreaming is set.
        if (isStreaming) {
            webView?.onResume()
        }
    }

    /**
     * Writes the same five keys that onActivityCreated reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("ARG_FRAGMENT_ID", fragmentId)
        outState.putLong("ARG_EVENT_ID", eventId)
        outState.putLong("ARG_MEETING_ID", meetingId)
        outState.putParcelable("ARG_FILTER_ROW_MODEL", filterRowModel)
        outState.putSerializable("ARG_RACE_OVERVIEW_MODEL", raceOverviewModel)
    }

    /**
     * Rebuilds the inherited items list and posts a scroll to the selected filter. With eventId 12
     * and the URIs .../10, .../12 and .../13, the second item is flagged as selected and
     * selectedIndex becomes 1. If nothing matches, the scroll goes to index 0, and an empty list
     * still posts a scroll to 0.
     */
    override fun updateFilters(filterModelList: List<FilterModel>) {
        var selectedIndex = 0
        items.clear()
        filterModelList.forEachIndexed { index, filterModel ->
            items.add(
                FilterItem(
                    fragmentId,
                    filterModel.title,
                    filterModel.uri,
                    matchesEvent(filterModel.uri)
                )
            )
            // The decimal ID must not be part of a longer number. With eventId 12, ".../12" matches
            // and ".../120" does not.
            if (matchesEvent(filterModel.uri)) {
                // With several matching URIs, the last one is the index that is scrolled to.
                selectedIndex = index
            }
        }

        // The scroll is posted to this thread's looper rather than run inline.
        Handler().post(RaceCardHeaderFragment.ScrollToPosition(selectedIndex))
    }

    /**
     * Looks for the event id anywhere in the URI, bounded by non-digits or by the ends of the
     * string, and Regex.escape makes the id text literal. For eventId 12, .../12/markets matches,
     * while .../312 does not because a digit precedes the id.
     */
    private fun matchesEvent(uri: String): Boolean =
        Regex("(?<!\\d)" + Regex.escape(eventId.toString()) + "(?!\\d)").containsMatchIn(uri)

    /**
     * Does nothing until overviewContainer is bound. A non-empty timeformUri makes the panel
     * tappable: it gets the cell_selector background, overviewGroup is shown and a
     * RoutingClickListener is attached. Otherwise the background is cleared and the group is gone.
     * The description text is set in both cases.
     */
    fun updateOverview() {
        overviewContainer?.let {
            if (raceOverviewModel != null) {
                it.visibility = View.VISIBLE
                val timeformEnabled = raceOverviewModel?.timeformUri.isNullOrEmpty().not()
                val background = if (timeformEnabled) {
                    ColorResolver.getDrawable(requireContext(), R.drawable.cell_selector)
                } else {
                    null
                }
                it.background = background

                overviewGroup?.visibility = if (timeformEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                if (timeformEnabled) {
                    it.setOnClickListener(RoutingClickListener(this, 2))
                }

                descriptionView?.text = raceOverviewModel?.description
            } else {
                it.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Stores the filter row as a Parcelable and the overview as a Serializable, matching how
         * onActivityCreated reads them back.
         */
        fun newInstance(
            fragmentId: Long,
            filterRowModel: PayloadNestedFilterRowModel?,
            raceOverviewModel: PayloadRaceOverviewModel?,
            eventId: Long,
            meetingId: Long
        ): HRRaceCardHeaderFragment {
            return HRRaceCardHeaderFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARG_FRAGMENT_ID", fragmentId)
                    putLong("ARG_EVENT_ID", eventId)
                    putLong("ARG_MEETING_ID", meetingId)
                    putParcelable("ARG_FILTER_ROW_MODEL", filterRowModel)
                    putSerializable("ARG_RACE_OVERVIEW_MODEL", raceOverviewModel)
                }
            }
        }
    }
}
