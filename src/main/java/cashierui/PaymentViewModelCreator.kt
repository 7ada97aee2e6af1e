package cashierui

import app.di4.Provider2
import storage.LocalStorage

/** Makes the cashier's payment view model over the cashier's settings and the payment store. */
class PaymentViewModelCreator(val settings: Provider2<LocalStorage>, val store: Provider2<LocalStorage>)
