package cashierui

import androidx.lifecycle.ViewModel

/** The cashier's history view model; screens get it through its [Factory]. */
class HistoryViewModel : ViewModel() {
    /** Makes the screen's view model. */
    interface Factory
}
