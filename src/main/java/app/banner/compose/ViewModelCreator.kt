/*
 * Builds the OffersViewModel from the app component's factory using the repository provider. It
 * starts a refresh immediately, so data begins loading at creation rather than waiting for the
 * first ON_RESUME.
 */
package app.banner.compose

import androidx.lifecycle.viewmodel.CreationExtras
import appcomponent.AppComponent
import com.evdavio.feature.offers.data.OffersRepository
import viewmodel.OffersViewModel
import javax.inject.Provider

class ViewModelCreator(
    val provider: Provider<OffersRepository>
) : Function2<AppComponent, CreationExtras, OffersViewModel> {
    override fun invoke(
        component: AppComponent,
        extras: CreationExtras
    ): OffersViewModel {
        return component.offersViewModelFactory().create(provider).apply { refresh() }
    }

}
