/*
 * Returns a new RealityCheckPresenter, built from the factory's repository, use case and
 * preferences, for whatever view model class is requested.
 */
package obrevo.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evdavio.feature.obrevo.ui.presenters.RealityCheckPresenter
import obrevo.domain.RealityCheckRepository
import obrevo.domain.RealityCheckUseCase
import prefs.PrefsStore

/** Makes the reality-check screen's presenter, kept across the screen's recreations. */
class RealityCheckViewModelFactory(
    private val repository: RealityCheckRepository,
    private val useCase: RealityCheckUseCase,
    private val preferences: PrefsStore,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so requesting a class that RealityCheckPresenter does not fit fails
     * with ClassCastException at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RealityCheckPresenter(repository, useCase, preferences) as T
}
