/*
 * Runs the occupation salary check as soon as the view model is created and reports the outcome as
 * one-shot events plus a loading flag.
 */
package app.registration2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.occupation.CheckOccupationSalaryRequiredUseCase
import app.parcel.EventLiveData
import app.parcel.sendEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class RegistrationAccountCreatedViewModel @Inject constructor(
  checkIfOccupationSalaryRequiredUseCase: CheckOccupationSalaryRequiredUseCase
) : ViewModel() {

  val isSalaryRequired = EventLiveData<Boolean>()
  val navigateToSalary = EventLiveData<Unit>()
  val isLoading = MutableLiveData<Boolean>()
  val showError = EventLiveData<Unit>()

  init {

    // Both values are set before the check starts. viewModelScope cancels the check if the view
    // model is cleared first.
    isSalaryRequired.value = true
    isLoading.value = true

    viewModelScope.launch {

      // This local shadows the isSalaryRequired property, which is why the false branch qualifies
      // it with this@RegistrationAccountCreatedViewModel. The use case's repository is called
      // directly.
      val isSalaryRequired =
        checkIfOccupationSalaryRequiredUseCase.repository.isOccupationSalaryRequired()

      isLoading.value = false

      // A null result means the check failed
      when (isSalaryRequired) {
        null -> showError.sendEvent()
        true -> navigateToSalary.sendEvent()
        false -> this@RegistrationAccountCreatedViewModel.isSalaryRequired.sendEvent(false)
      }
    }
  }
}
