package app.banner.compose

import androidx.lifecycle.viewmodel.CreationExtras
import di.OffersComponent
import model.OffersProvider
import viewmodel.OffersViewModel

class ViewModelCreator(
    val provider: OffersProvider
) : Function2<OffersComponent, CreationExtras, OffersViewModel> {
    override fun invoke(
        component: OffersComponent,
        extras: CreationExtras
    ): OffersViewModel {
        // The view model starts its first load as soon as it is created, without waiting for a
        // resume.
        return component.offersViewModelFactory().create(provider).apply { refresh() }
    }

}
