package cashierui

import androidx.lifecycle.ViewModel

/** The cashier's payment view model; screens get it through its [Factory]. */
class PaymentViewModel : ViewModel() {
    /** Makes the screen's view model. */
    interface Factory
}
