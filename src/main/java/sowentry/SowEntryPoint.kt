package sowentry

import com.evdavio.feature.sow.ui.SowViewModel

/** The Sow screens' view models as the app component builds them. */
interface SowEntryPoint {
    fun sowViewModel(): SowViewModel
}
