package gateway

/** The GatewayViewModel factory over its [creator]. */
class GatewayFactoryImpl(val creator: GatewayViewModelCreator) : GatewayViewModel.Factory
