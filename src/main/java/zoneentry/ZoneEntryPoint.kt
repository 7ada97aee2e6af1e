package zoneentry

import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneViewModel

/** The Zone screens' view models as the app component builds them. */
interface ZoneEntryPoint {
    fun zoneViewModelFactory(): ZoneViewModel.Factory
}
