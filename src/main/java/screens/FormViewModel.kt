package screens

import androidx.lifecycle.ViewModel
import com.evdavio.core.bus.Bus

/** A form screen's current values ([first], [second], [third]) and the bus ([events]) its screen events go to. */
class FormViewModel(val events: Bus) : ViewModel() {
    var first: String = ""
    var second: String = ""
    var third: String = ""
}
