/*
 * Koin module that declares the app's view models and one shared Bus instance.
 */
package app.di3

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import app.composables.SecuritySettingsViewModel
import com.evdavio.core.bus.Bus
import presentation.AppViewModel
import feature.myaccount.ui.MyAccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import app.init.AppContext
import org.koin.android.ext.koin.androidContext

val appModule = module {
    viewModelOf(::AppViewModel)
    viewModelOf(::SecuritySettingsViewModel)
    single { Bus.getInstance() }
    viewModel { MyAccountViewModel(get()) }
    // The Android context given to Koin must be an AppContext. Otherwise the cast throws when this
    // view model is requested.
    viewModel { (androidContext() as AppContext).getDeps().appComponent.requestCallbackViewModel() }
}
