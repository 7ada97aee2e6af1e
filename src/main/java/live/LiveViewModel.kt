package live

import androidx.lifecycle.ViewModel

/** The live screen's view model; screens get it through its [Factory]. */
class LiveViewModel : ViewModel() {
    /** Makes the screen's view model. */
    interface Factory
}
