/*
 * Pages fixtures into one growing list kept on the fragment, so the list outlives view recreation.
 * Each request hands PageCallback the nextPage token. A success appends that page's rows and keeps
 * a show-more row at the end while the server names a further page. ShowMoreEvent and
 * PellaDexEvent arrive over the shared bus, which the fragment listens to only between
 * onViewCreated and onDestroyView. A failed page reveals the retry button.
 */
package com.evdavio.feature.betbuilderfixtures.ui.views.fragments

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.AppContext
import app.pelladex.ui.MixedActionClickListener
import app.ui.actions.DispatchingClickListener
import app.velderio.rows.ScorecastRowViewHolder
import base.BaseFragment
import callbacks.ApiCallback
import com.evdavio.apiclient.data.models.worldcup.FixtureModel
import com.evdavio.apiclient.data.models.worldcup.PiuFixturesModel
import com.evdavio.bettingapp.R
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.bus.Bus
import com.evdavio.feature.betbuilderfixtures.ui.views.recyclerview.rows.FixturesShowMoreItemsRow
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment
import fixtureevents.ShowMoreEvent
import fixtures.ShowMoreHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import pelladex.PellaDexEvent
import pelladex.PellaDexRepository
import rowmodels.ScorecastRow
import rows.BaseRow
import viewholders.BaseViewHolder

/**
 * The bet builder's fixtures: each fixture's quick-launch row (its name, meeting and start) a page at a time,
 * the server's next page under "show more", and a retry in the list's place when a page fails.
 */
class FixturesFragment : BaseFragment<Nothing>() {

    private val bus = Bus.getInstance()
    /**
     * Lazy because the application is reachable only once the fragment is attached.
     */
    private val repository by lazy { (requireActivity().application as AppContext).resolve(PellaDexRepository::class.java) }
    private val rows = RowsAdapter()
    /**
     * Every fixture row received so far, in page order; showRows builds the adapter's list from
     * it.
     */
    private val fixtures = ArrayList<BaseRow>()

    /** The page to ask for next: null for the first, then the token the server last gave (null on its last page). */
    private var nextPage: String? = null
    /**
     * The single page request in flight. A new request or the view's end disposes it, so no reply
     * lands twice or after the view is gone.
     */
    private var request: ApiCallback<PiuFixturesModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the list fill the space left above the retry button.
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = rows
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            errorView = Button(context).apply {
                setText(R.string.bv_retry)
                visibility = View.GONE
                setOnClickListener(MixedActionClickListener(this@FixturesFragment, RETRY))
            }
            addView(errorView)
            this@FixturesFragment.rootView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bus.register(this)
        // A view recreated after fixtures have loaded rebuilds its rows from memory instead of
        // fetching the first page again.
        if (fixtures.isEmpty()) requestDataFromServer() else showRows()
    }

    override fun onDestroyView() {
        bus.unregister(this)
        request?.dispose()
        super.onDestroyView()
    }

    /** Asks for the page after the fixtures shown (the first while none is). */
    override fun requestDataFromServer() {
        // Example: a null nextPage asks for the first page. If that page returns the token "p2",
        // the next call asks for "p2" and appends its rows after the first page's rows.
        request?.dispose()
        request = PageCallback().also {
            repository.fixtures(nextPage).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(it)
        }
    }

    @Subscribe
    fun onShowMore(event: ShowMoreEvent) = requestDataFromServer()

    /** A fixture's tap opens its bet builder over the screen; back leaves it. */
    @Subscribe
    fun onPellaDex(event: PellaDexEvent) {
        // Added over the activity's content rather than this fragment's container, so it covers
        // the whole screen; the back stack entry lets back remove it.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PellaDexFragment.newInstance(event.fixtureId, event.pellaDexFormApiToken)).addToBackStack(null).commit()
    }

    /**
     * The subtitle is the meeting description, a comma, then the start formatted with date, time
     * and short month in the device's locale.
     */
    private fun row(fixture: FixtureModel) = ScorecastRow(fixture.id, fixture.pellaDexFormApiToken, fixture.name,
        "${fixture.meetingDescription}, " + DateUtils.formatDateTime(requireContext(), fixture.startTime.time,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH),
        fixture.name)

    private fun showRows() {
        // Example: 20 fixtures with a nextPage give 21 rows, the last one being show-more. On the
        // last page nextPage is null and the 20 fixtures show alone.
        rows.rows = if (nextPage == null) fixtures else fixtures + FixturesShowMoreItemsRow()
        rows.notifyDataSetChanged()
    }

    private inner class PageCallback : ApiCallback<PiuFixturesModel>() {
        override fun onSuccess(page: PiuFixturesModel) {
            // A page without a result changes nothing: no rows are added, nextPage stays the same
            // and retry stays hidden.
            val result = page.result ?: return
            fixtures += result.eventList.map(::row)
            nextPage = result.nextPage
            showRows()
        }

        /**
         * Either failure only reveals retry; rows already shown stay.
         */
        override fun onApiError(bvApiException: BvApiException) = showError()

        override fun onNetworkError(networkConnectionException: NetworkConnectionException) = showError()

        private fun showError() {
            errorView.visibility = View.VISIBLE
        }
    }

    private inner class RowsAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        var rows: List<BaseRow> = emptyList()

        override fun getItemCount() = rows.size

        /**
         * Any row that is not a fixture is taken as the show-more row, the only other kind put in
         * the list.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is ScorecastRow) FIXTURE else SHOW_MORE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = if (viewType == FIXTURE) {
            ScorecastRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bet_builder_fixture_row, parent, false))
        } else {
            ShowMoreHolder(TextView(parent.context).apply {
                setText(R.string.Global_Dialogs_ShowMore)
                setPadding(32, 32, 32, 32)
            }, bus)
        }

        /** A fixture's tap is the bet builder's quick launch (DispatchingClickListener 2). */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bind(rows[position])
            // Set on every bind because holders are recycled, so a reused holder's tap carries the
            // row it now shows.
            if (holder is ScorecastRowViewHolder) holder.rootView.setOnClickListener(DispatchingClickListener(QUICK_LAUNCH, holder, rows[position]))
        }
    }

    private companion object {
        const val FIXTURE = 0
        const val SHOW_MORE = 1
        /** MixedActionClickListener's reload of a BaseFragment (any action past its others). */
        const val RETRY = 5
        /** DispatchingClickListener's bet builder quick launch. */
        const val QUICK_LAUNCH = 2
    }
}
