package obrevo.di

import com.evdavio.feature.obrevo.ui.viewmodels.AccountClosureViewModel

/** Hands out the view model of the gambling-support page (its support organisations and the closure request). */
interface AccountClosureViewModelProvider {
    fun accountClosureViewModel(): AccountClosureViewModel
}
