/*
 * Holds session-related UI state and events. From construction it watches the account state and
 * fires dismissEvent when the account's data becomes empty. The subscription is held in
 * disposables and ends in onCleared.
 */
package app.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import timber.log.Timber
import app.logout.UserData
import app.parcel.EventLiveData
import app.parcel.call
import session.BalanceSource
import session.SessionSource
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Inject
import kotlin.Unit

class SessionViewModel @Inject constructor(
    val accountManagerProxy: AccountManagerProxy,
    val featureFlag: FeatureFlag,
    val postLogout: UserData,
    val localStorage: BalanceSource,
    val secureLocalStorage: SessionSource
) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var isProcessing: Boolean = false

    val mutableStatusText = MutableLiveData("")
    val statusText: MutableLiveData<String> = mutableStatusText

    /**
     * The stored value is read once at construction.
     */
    val mutableStorageValue = MutableLiveData(secureLocalStorage.getStoredValue())
    val storageValue: MutableLiveData<Int> = mutableStorageValue

    val mutableFlagEnabled = MutableLiveData(false)
    val flagEnabled: MutableLiveData<Boolean> = mutableFlagEnabled

    val dismissEvent = EventLiveData<Unit>()
    val retryEvent = EventLiveData<Unit>()
    val navigationEvent = EventLiveData<Unit>()

    init {
        // distinctUntilChanged lets the first value through, so an empty account at start fires
        // dismiss at once; after that only a change fires, so true, true, false, false dismisses
        // once. Errors are logged through Timber.
        disposables.add(
            accountManagerProxy.observeAccountState()
                .map { user -> !user.data.isEmpty() }
                .distinctUntilChanged()
                .subscribe(
                    { isDataNotEmpty ->
                         if (!isDataNotEmpty) {
                             dismissEvent.call()
                         }
                    },
                    Timber.Forest::e
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here ends the account-state subscription together with the view model.
        disposables.dispose()
    }
}
