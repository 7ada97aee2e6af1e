package gatewayentry

import gateway.GatewayViewModel

/** The Gateway screens' view models as the app component builds them. */
interface GatewayEntryPoint {
    fun gatewayViewModelFactory(): GatewayViewModel.Factory
}
