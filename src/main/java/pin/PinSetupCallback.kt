package pin

import app.handlers.PinSetupViewModel
import com.evdavio.feature.flags.FeatureFlag

/** The PIN set-up's answer to a request; kind 0 hands the requested switches to the view model's [PinSetupViewModel.flags]. */
class PinSetupCallback(val vm: PinSetupViewModel, val kind: Int) : (FeatureFlag) -> Unit {
    override fun invoke(flags: FeatureFlag) {
        when (kind) {
            0 -> vm.flags.value = flags
        }
    }
}
