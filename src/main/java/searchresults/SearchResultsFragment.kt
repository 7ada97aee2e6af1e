package searchresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.gamecards.CardEvent
import app.gamecards.GameCards
import app.init.AppContext
import binding.ViewBinding
import com.evdavio.feature.casino.domain.models.Game
import com.evdavio.feature.casino.ui.CasinoState
import searchbinding.SearchResultsBinding

/**
 * The casino search's results page, inside [com.evdavio.feature.casino.ui.mvi.search.CasinoSearchFragment]: the
 * games its host hands in, in a grid (a tapped game is launched through the game launcher), and the hint to try a
 * search, which the host shows or hides as the search goes.
 */
class SearchResultsFragment : Fragment() {

    private var currentBinding: SearchResultsBinding? = null

    /** The view's [SearchResultsBinding]; only while the view exists. */
    val binding: ViewBinding
        get() = checkNotNull(currentBinding) { "No binding outside the view's lifetime" }

    /** The games on show, as the last search found them. */
    var games: List<Game> by mutableStateOf(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SearchResultsBinding.inflate(inflater, container, false).also { currentBinding = it }
        val launcher by lazy { (requireActivity().application as AppContext).getDeps().gameLauncherProvider.get() }
        binding.root.addView(ComposeView(inflater.context).apply {
            setContent { GameCards(CasinoState(games)) { if (it is CardEvent.OnGameClick) launcher.launch(it.id) } }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
