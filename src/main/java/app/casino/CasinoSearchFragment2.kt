package app.casino

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The casino search screen in its second form, holding the factory of its view model. */
class CasinoSearchFragment2 : Fragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
