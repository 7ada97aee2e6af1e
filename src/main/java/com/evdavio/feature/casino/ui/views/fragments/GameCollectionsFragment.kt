package com.evdavio.feature.casino.ui.views.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.gamecards.CardEvent
import app.gamecards.GameCards
import app.init.AppContext
import com.evdavio.feature.casino.ui.CasinoState
import com.evdavio.feature.casino.domain.models.Translations
import games.CasinoGame
import kotlinx.parcelize.Parcelize

/**
 * The casino's game collections sheet, opened from the home page's collections button over a category:
 * it shows the games it was handed.
 */
class GameCollectionsFragment : DialogFragment() {

    /** The category ([categoryId]), its translations and the games the sheet is opened with. */
    @Parcelize
    data class GameCollectionsArgs(
        val categoryId: String,
        val categories: Translations.Categories,
        val games: List<CasinoGame>,
    ) : Parcelable

    /** The screen that opened the sheet and is told what happens in it. */
    interface Listener

    @JvmField
    var listener: Listener? = null

    /** Builds the sheet's view models; its component sets it. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The sheet's arguments, kept in its arguments bundle so that a recreated sheet has them too. */
    val args: GameCollectionsArgs?
        get() = arguments?.let { BundleCompat.getParcelable(it, ARGS, GameCollectionsArgs::class.java) }

    /**
     * The sheet's title (the collections' text from the category translations, else the category's id) over the
     * games in a grid; a tapped game is launched through the game launcher.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val launcher = (requireActivity().application as AppContext).getDeps().gameLauncherProvider.get()
        val games = args?.games.orEmpty()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = args?.categories?.collections ?: args?.categoryId })
            addView(ComposeView(context).apply {
                setContent { GameCards(CasinoState(games)) { if (it is CardEvent.OnGameClick) launcher.launch(it.id) } }
            })
        }
    }

    companion object {
        private const val ARGS = "args"

        fun newInstance(args: GameCollectionsArgs) = GameCollectionsFragment().apply { arguments = bundleOf(ARGS to args) }
    }
}
