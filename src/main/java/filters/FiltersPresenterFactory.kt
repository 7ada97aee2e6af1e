package filters

import app.calrinex.CalrinexSearchInteractor
import app.di4.Factory
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.presenters.calrinex.CalriNexFiltersPresenter
import javax.inject.Provider

/**
 * The filters component's binding of its presenter, over the search of [interactorProvider] and the bus of
 * [busProvider]; [module] and [kind] (1) name the binding in the component, which has no other of this form.
 */
class FiltersPresenterFactory(
    private val module: Any,
    private val interactorProvider: Provider<*>,
    private val busProvider: Provider<*>,
    private val kind: Int,
) : Factory<CalriNexFiltersPresenter> {
    override fun get(): CalriNexFiltersPresenter =
        CalriNexFiltersPresenter(interactorProvider.get() as CalrinexSearchInteractor, busProvider.get() as Bus)
}
