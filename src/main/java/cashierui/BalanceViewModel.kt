package cashierui

import androidx.lifecycle.ViewModel

/** The cashier's balance view model; screens get it through its [Factory]. */
class BalanceViewModel : ViewModel() {
    /** Makes the screen's view model. */
    interface Factory
}
