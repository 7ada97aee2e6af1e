package app.casino

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel

/** The casino search screen in its second form, holding the factory of its view model. */
class CasinoSearchFragment2 : Fragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The screen's view model, made by [viewModelFactory]. */
    fun getViewModel(): CasinoSearchViewModel = ViewModelProvider(this, viewModelFactory)[CasinoSearchViewModel::class.java]
}
