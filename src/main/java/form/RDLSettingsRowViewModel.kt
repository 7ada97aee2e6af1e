package form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.LiveEvent
import ctamodel.Cta

/** The deposit-limit (RDL) row of the settings screen: whether it shows, and where it asks to go. */
class RDLSettingsRowViewModel : ViewModel() {

    /** A request to open the settings that [destinationFlavor] leads to. */
    class NavigateSettingsState(val destinationFlavor: Cta)

    val visible = MutableLiveData(true)
    val dialogRequests = LiveEvent<NavigateSettingsState>()
}
