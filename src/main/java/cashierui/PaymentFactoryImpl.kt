package cashierui

/** The PaymentViewModel factory over its [creator]. */
class PaymentFactoryImpl(val creator: PaymentViewModelCreator) : PaymentViewModel.Factory
