package com.evdavio.feature.casino.ui.mvi.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.account.presenters.ViewModelMapper
import app.gamecards.CardEvent
import app.gamecards.GameCards
import app.init.AppContext
import app.ui.callbacks2.ProviderThunk
import com.evdavio.bettingapp.R
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.domain.models.SwitchFavouriteGameData
import com.evdavio.feature.casino.ui.CasinoState
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment
import connection.ConnectionHelper
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * A casino lobby category page ([categoryId], [categoryName]) inside the casino home, or a lobby's own page: the
 * games of the category's components from the server, in a grid. Games are asked for only while online
 * ([ProviderThunk] kind 5); until they come the page says it is offline, and a tap on that message asks again. A
 * tapped game is launched through the game launcher; a tapped favourite badge switches the favourite.
 */
class CasinoCategoryFragment : Fragment() {
    var categoryId: String = ""
    var categoryName: String = ""

    lateinit var connectionHelper: ConnectionHelper

    /** The screen's requests, as its view model takes them. */
    val intents: PublishSubject<CasinoCategoryIntent> = PublishSubject.create()

    /** Makes the screen's view model, which the app component builds. */
    var viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer { (requireActivity().application as AppContext).getDeps().appComponent.casinoCategoryViewModel() }
    }

    val viewModel: CasinoCategoryViewModel by viewModels { viewModelFactory }

    /** The games on show, as the last load gave them. */
    var games: List<Game> by mutableStateOf(emptyList())
        private set

    private val gameLauncher by lazy { (requireActivity().application as AppContext).getDeps().gameLauncherProvider.get() }
    private var results: Disposable? = null
    private lateinit var titleView: TextView
    private lateinit var progress: ProgressBar
    private lateinit var message: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        connectionHelper = ConnectionHelper(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getString(CATEGORY_ID) ?: arguments?.getString(CASINO_LOBBY_SLUG) ?: ""
        categoryName = arguments?.getString(CATEGORY_NAME).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        titleView = TextView(context)
        progress = ProgressBar(context)
        message = TextView(context).apply { setOnClickListener { load() } }
        val grid = ComposeView(context).apply { setContent { GameCards(CasinoState(games), ::onCardEvent) } }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(titleView, progress, message).forEach { addView(it) }
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        results = viewModel.results(intents.doOnNext { if (it is CasinoCategoryIntent.LoadGames) show(loading = true) })
            .subscribe(::render)
        load()
    }

    /** Asks for the games; the page says it is offline unless the request goes out. */
    private fun load() {
        show(text = R.string.main_network_error)
        ProviderThunk(this, 5).invoke()
    }

    private fun show(loading: Boolean = false, text: Int? = null) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
        message.visibility = if (text != null) View.VISIBLE else View.GONE
        text?.let(message::setText)
    }

    /** A card's tap as the category's action, handed to the view model as its intent. */
    private fun onCardEvent(event: CardEvent) {
        val action = when (event) {
            is CardEvent.OnGameClick -> CategoryAction.OpenGame(event.id, "")
            is CardEvent.OnFavClick -> CategoryAction.ToggleFavourite(event.id, !event.isFavourite)
        }
        intents.onNext(ViewModelMapper(1, null, null, null, null, 0, 2).invoke(action) as CasinoCategoryIntent)
    }

    private fun render(result: Any) {
        when (result) {
            is CasinoLobbyViewState.ComponentsResult -> {
                games = result.components.flatMap { it.payload?.games.orEmpty() }
                if (isResumed) (parentFragment as? CasinoHomeFragment)?.games = games
                titleView.text = result.title
                show(text = if (games.isEmpty()) R.string.casino_search_no_results else null)
            }
            CasinoLobbyViewState.ComponentsFailed -> {
                games = emptyList()
                show(text = R.string.main_network_error)
            }
            is ViewModelContract.SwitchFavouriteResult -> {
                val answer = result.favouriteGames as SwitchFavouriteGameData
                games = games.map { if (it.id == answer.gameId) it.copy(isFavourite = answer.isFavourite) else it }
            }
            is GameResult -> gameLauncher.launch(result.action.gameId)
        }
    }

    /** The page on show inside the casino home hands it its games, for the collections sheet. */
    override fun onResume() {
        super.onResume()
        (parentFragment as? CasinoHomeFragment)?.games = games
    }

    override fun onDestroyView() {
        super.onDestroyView()
        results?.dispose()
    }

    companion object {
        /** The lobby the page belongs to ("live-casino" for the live casino); its games show when no [CATEGORY_ID] is given. */
        const val CASINO_LOBBY_SLUG = "casinoLobbySlugKey"
        const val CATEGORY_ID = "categoryId"
        const val CATEGORY_NAME = "categoryName"

        fun newInstance(casinoLobbySlug: String? = null, categoryId: String? = null, categoryName: String? = null) =
            CasinoCategoryFragment().apply {
                arguments = bundleOf(CASINO_LOBBY_SLUG to casinoLobbySlug, CATEGORY_ID to categoryId, CATEGORY_NAME to categoryName)
            }
    }
}
