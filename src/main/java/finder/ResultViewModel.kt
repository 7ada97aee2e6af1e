package finder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdavio.apiclient.data.models.sports.calrinex.RaceModel
import kotlinx.coroutines.launch

/** The race finder's result screen: the races of [eventIds] from [interactor], asked for when it is made. */
class ResultViewModel(private val interactor: ResultInteractor, private val eventIds: LongArray) : ViewModel() {

    /** Makes the result screen's view model for the races picked in the filter. */
    fun interface ResultState {
        fun create(eventIds: LongArray): ResultViewModel
    }

    val races = MutableLiveData<List<RaceModel>>()

    /** True once the results could not be had. */
    val failed = MutableLiveData(false)

    init {
        viewModelScope.launch {
            try {
                races.value = interactor.results(eventIds)
            } catch (e: Exception) {
                failed.value = true
            }
        }
    }
}
