package obrevo.di

import app.adapters.AccountModule
import app.di.portal.TimeOutModule
import appcomponent.AppComponent
import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutViewModel
import com.evdavio.feature.obrevo.ui.views.fragments.TimeOutFragment
import javax.inject.Provider
import viewmodel.ViewModelFactory

/**
 * The time-out screen's component: one view model factory for the screen and its dialogs, which
 * share the screen's view model. [accountModule] is the account services' module the component is
 * built with; the time-out screen takes nothing from it.
 */
class TimeOutComponentImpl(
    private val module: TimeOutModule,
    private val accountModule: AccountModule,
    private val appComponent: AppComponent,
) : TimeOutComponent {

    private fun viewModelFactory() = ViewModelFactory(
        mapOf(TimeOutViewModel::class.java to Provider { timeoutModel() })
    )

    override fun timeoutModel(): TimeOutViewModel = module.viewModel(coredi.CoreComponent.WebSocketServiceProvider(appComponent))

    override fun injectTimeOutFragment(fragment: TimeOutFragment) {
        fragment.viewModelFactory = viewModelFactory()
    }

    override fun injectTimeOutDetails(dialog: TimeOutFragment.ConfirmationDialog) {
        dialog.viewModelFactory = viewModelFactory()
    }

    override fun injectTimeOutSettings(dialog: TimeOutFragment.SuccessDialog) {
        dialog.viewModelFactory = viewModelFactory()
    }
}
