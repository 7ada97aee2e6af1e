/*
 * Saves the biometrics choice to the pin-setup view model's preferences and emits its finish
 * event; host must already be a PinSetupParentFragment.
 */
package app.ui.listeners4

import com.evdavio.feature.auth.ui.views.fragments.pin.PinSetupParentFragment
import livedata.LiveDataEvents

class BiometricsToggle {
    var host : Any? = null
    fun setBiometricsEnabled(enabled: Boolean) {
        val vm = (host as PinSetupParentFragment).pinSetupVM
        vm.preferences.putBoolean("BIOMETRICS_ENABLED", enabled)
        LiveDataEvents.emit(vm.finishEvent)
    }

}
