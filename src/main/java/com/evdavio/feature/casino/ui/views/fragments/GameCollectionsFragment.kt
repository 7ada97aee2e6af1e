package com.evdavio.feature.casino.ui.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.evdavio.feature.casino.domain.models.Translations
import games.CasinoGame

/**
 * The casino's game collections sheet, opened from the home page's collections button over a category:
 * it lists the games it was handed.
 */
class GameCollectionsFragment : DialogFragment() {

    /** The category ([categoryId]), its translations and the games the sheet is opened with. */
    data class GameCollectionsArgs(
        val categoryId: String,
        val categories: Translations.Categories,
        val games: List<CasinoGame>,
    )

    /** The screen that opened the sheet and is told what happens in it. */
    interface Listener

    @JvmField
    var listener: Listener? = null

    /** Builds the sheet's view models; its component sets it. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var args: GameCollectionsArgs? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            args?.games.orEmpty().forEach { game -> addView(TextView(context).apply { text = game.id.toString() }) }
        }
    }

    companion object {
        fun newInstance(args: GameCollectionsArgs) = GameCollectionsFragment().apply { this.args = args }
    }
}
