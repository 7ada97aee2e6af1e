package app.banner.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import appcomponent.AppComponent
import com.evdavio.core.di.component.DaggerViewModelComponentProvider

/**
 * The screen's view model of type [VM], built by [create] from the app's component the first time
 * the current owner asks for it; the Application must be a [DaggerViewModelComponentProvider].
 */
@Composable
inline fun <reified VM : ViewModel> daggerViewModel(noinline create: (AppComponent, CreationExtras) -> VM): VM {
    val provider = LocalContext.current.applicationContext as DaggerViewModelComponentProvider
    return viewModel { create(provider.component(), this) }
}
