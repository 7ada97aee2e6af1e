/*
 * Supplies the referral view models and their loader from the app component. Each property or
 * factory call asks the component's raf repository provider for a repository at that moment, and
 * the referral view model shares the same IO dispatcher.
 */
package app.di

import apiresult.ApiResult
import appcomponent.AppComponent
import com.evdavio.core.api.extensions.ErrorResponse
import com.evdavio.feature.contactus.ui.presentation.navigation.ContactUsNavigationImpl
import com.evdavio.raf.v2.data.model.ReferralDetails
import com.evdavio.raf.v2.ui.RafViewModel
import com.evdavio.raf.v2.ui.ReferralViewModel
import kotlinx.coroutines.Dispatchers

/** The view models' inputs, drawn from the app's [component]. */
class AppViewModelComponent(private val component: AppComponent) : ViewModelComponent {
    /**
     * The repository is fetched inside the lambda, so each load asks the provider again rather
     * than holding the first repository.
     */
    override val referralLoadDetails: suspend (String) -> ApiResult<ReferralDetails, ErrorResponse> =
        { component.rafRepositoryProvider.get().referralDetails(it) }

    override val dispatchers = Dispatchers.IO

    /**
     * Each call builds a new view model with its own contact-us navigation over the application.
     */
    override fun rafViewModel() =
        RafViewModel(component.rafRepositoryProvider.get(), ContactUsNavigationImpl(component.application))

    override fun referralViewModel() = ReferralViewModel(component.rafRepositoryProvider.get(), dispatchers)
}
