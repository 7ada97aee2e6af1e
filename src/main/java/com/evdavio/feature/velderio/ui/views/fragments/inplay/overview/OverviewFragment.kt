package com.evdavio.feature.velderio.ui.views.fragments.inplay.overview

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.factories2.RetrofitServiceFactory
import app.init.AppContext
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.bettingapp.R
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.OverviewPresenter
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.OverviewRenderableCollaborator
import com.evdavio.feature.velderio.ui.views.adapters.ContentRenderableAdapter
import di.renderable.ContentRenderableAdapterProvider
import javax.inject.Provider

/**
 * The main screen's In-Play section: the events in play by competition ("sport - competition"
 * headers), each with its main market's outcomes and prices, from the server's in-play overview. A
 * header's tap folds or unfolds its competition; an event's name opens or closes its outcomes.
 * While loading a progress shows; with nothing in play, or when the load fails, a message does.
 */
class OverviewFragment : Fragment(), OverviewPresenter.View {

    lateinit var presenter: OverviewPresenter

    /** The rows' adapter, from the sportsbook's content adapter provider. */
    val adapter = ContentRenderableAdapterProvider.InstanceHolder.INSTANCE.get() as ContentRenderableAdapter

    private var list: RecyclerView? = null
    private var loading: ProgressBar? = null
    private var message: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val appComponent = (context.applicationContext as AppContext).getDeps().appComponent
        val service = RetrofitServiceFactory(Unit, Provider { appComponent.retrofit() }, 0).get() as EventLevelApiService
        val handler = Handler(Looper.getMainLooper())
        // Push updates are not subscribed here, so no scoreboard comment comes to show.
        presenter = OverviewPresenter(service, OverviewRenderableCollaborator { }) { task, delay -> handler.postDelayed(task, delay) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val page = FrameLayout(context)
        list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = this@OverviewFragment.adapter }
        loading = ProgressBar(context)
        message = TextView(context)
        page.addView(list)
        page.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        page.addView(message, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attach(this)
    }

    override fun onDestroyView() {
        presenter.detach()
        list?.adapter = null
        list = null
        loading = null
        message = null
        super.onDestroyView()
    }

    override fun showLoading() = show(loading = true, text = null)

    override fun showRows(rows: List<Any>) {
        adapter.submit(rows)
        show(loading = false, text = null)
    }

    override fun showEmpty() = show(loading = false, text = R.string.inplay_overview_empty)

    override fun showError() = show(loading = false, text = R.string.inplay_overview_error)

    /** The list shows unless loading or a message (of [text]) shows in its place. */
    private fun show(loading: Boolean, text: Int?) {
        this.loading?.visibility = if (loading) View.VISIBLE else View.GONE
        list?.visibility = if (loading || text != null) View.GONE else View.VISIBLE
        message?.visibility = if (text != null) View.VISIBLE else View.GONE
        if (text != null) message?.setText(text)
    }
}
