package app.referral.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ViewModelComponent

/** Builds the refer-a-friend screen's view model from the view models' component, started. */
class RafViewModelFactory : (ViewModelComponent, CreationExtras) -> ViewModel {
    override fun invoke(component: ViewModelComponent, extras: CreationExtras): ViewModel =
        rafViewModelInitializer(component, extras)
}
