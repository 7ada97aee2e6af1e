package app.di3

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import app.composables.SecuritySettingsViewModel
import com.evdavio.core.bus.Bus
import presentation.AppViewModel
import feature.myaccount.ui.MyAccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import com.evdavio.core.api.API
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel
import contactusdomain.ContactUsUseCase

val appModule = module {
    // AppViewModel is built from its constructor, with its parameters resolved through Koin.
    viewModelOf(::AppViewModel)
    viewModelOf(::SecuritySettingsViewModel)
    single { Bus.getInstance() }
    viewModel { MyAccountViewModel(get()) }
    viewModel { RequestCallbackViewModel(get(), ContactUsUseCase(ContactUsRepositoryImpl(API.retrofit.create(ContactUsService::class.java)))) }
}
