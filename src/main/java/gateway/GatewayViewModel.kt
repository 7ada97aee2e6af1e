package gateway

import androidx.lifecycle.ViewModel

/** The push gateway screen's view model; screens get it through its [Factory]. */
class GatewayViewModel : ViewModel() {
    /** Makes the screen's view model. */
    interface Factory
}
