package com.evdavio.feature.velderio.ui.views.fragments.calrinex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calrinex.di.ResultComponent
import com.evdavio.apiclient.data.models.sports.calrinex.RaceModel
import com.evdavio.core.bus.Bus
import finder.ResultViewModel
import locator.ServiceLocator

/**
 * The race finder's results: a row per race found (its name and how many runners it has); a tap opens the
 * race's page with its runners in the order found. Its view model comes from the result component's factory.
 */
class CalrinexResultFragment : Fragment() {

    lateinit var bettingServices: Bus
    lateinit var presenterFactory: ResultViewModel.ResultState
    lateinit var viewModel: ResultViewModel

    /** The races' list adapter, while the view exists. */
    var adapter: RacesAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator[ResultComponent::class.java].inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventIds = requireArguments().getLongArray(EVENT_IDS) ?: LongArray(0)
        viewModel = ViewModelProvider(this, viewModelFactory { initializer { presenterFactory.create(eventIds) } })[ResultViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val races = RacesAdapter()
        adapter = races
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = races
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.races.observe(viewLifecycleOwner) { races ->
            adapter?.races = races
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /** Opens race [index] of the results on its own page, in this screen's place. */
    private fun openRace(index: Int, race: RaceModel) {
        val container = (requireView().parent as View).id
        parentFragmentManager.beginTransaction()
            .replace(container, CalriNexSelectRaceFragment.newInstance(index, race.eventId, race.runners.map { it.outcomeId }.toLongArray()))
            .addToBackStack(null)
            .commit()
    }

    inner class RacesAdapter : RecyclerView.Adapter<RacesAdapter.RaceHolder>() {
        var races: List<RaceModel> = emptyList()

        inner class RaceHolder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RaceHolder(TextView(parent.context))

        override fun getItemCount() = races.size

        override fun onBindViewHolder(holder: RaceHolder, position: Int) {
            val race = races[position]
            holder.text.text = "${race.name} (${race.runners.size})"
            holder.text.setOnClickListener { openRace(position, race) }
        }
    }

    companion object {
        private const val EVENT_IDS = "eventIds"

        /** The results for the races [eventIds] picked in the filter. */
        fun newInstance(eventIds: LongArray) = CalrinexResultFragment().apply { arguments = bundleOf(EVENT_IDS to eventIds) }
    }
}
