package com.evdavio.feature.obrevo.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.providers.AccountManagerHolder
import app.di.providers.TimeOutHistoryUseCase
import com.evdavio.pgate.data.models.TimeoutStatus

/**
 * The time-out banner: shown while the signed-in customer's time-out is in force, as the push
 * gateway reports it; [openCard] takes the route of the card the banner opens.
 */
class TimeOutBannerViewModel(
    timeOuts: TimeOutHistoryUseCase,
    accountManager: AccountManagerHolder,
) : ViewModel() {

    val state = MutableLiveData<TimeOutBannerState>(TimeOutBannerState.Hidden)
    val openCard = MutableLiveData<String?>()

    // Updates arrive on the socket's thread. An error (e.g. no customer signed in) hides the banner.
    private val subscription = timeOuts(accountManager.accountManagerProxy.currentSession().user.id).subscribe { notification ->
        val model = notification.value
        state.postValue(
            if (model != null && model.status == TimeoutStatus.ACTIVE) TimeOutBannerState.Shown(model.expirationDate)
            else TimeOutBannerState.Hidden
        )
    }

    override fun onCleared() = subscription.dispose()
}
