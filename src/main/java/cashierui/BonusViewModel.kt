package cashierui

import androidx.lifecycle.ViewModel

/** The cashier's bonus view model; screens get it through its [Factory]. */
class BonusViewModel : ViewModel() {
    /** Makes the screen's view model. */
    interface Factory
}
