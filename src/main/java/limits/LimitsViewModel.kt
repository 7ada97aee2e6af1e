package limits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A limits screen's view model: [errorEvent] tells the screen that a request failed. */
class LimitsViewModel : ViewModel() {
    val errorEvent = MutableLiveData<Unit>()
}
