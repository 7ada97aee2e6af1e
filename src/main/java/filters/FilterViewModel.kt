package filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A filter's state: the option picked, none at first. */
class FilterViewModel : ViewModel() {
    val selectedFilter = MutableLiveData<FilterOption>()
}
