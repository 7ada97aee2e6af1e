package app.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logout.UserData
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import features.FeatureFlagUseCase
import session.BalanceSource
import session.SessionSource

/**
 * The PIN set-up's state (PinSetupFragment.pinSetupVM), built by AccountBoundFactory from the signed-in account, the
 * flags, the logout use case, the plain [preferences] and the secure storage that holds the PIN ([pinStorage]).
 */
class PinSetupViewModel(
    val accountManager: AccountManagerProxy,
    val featureFlag: FeatureFlag,
    val userData: UserData,
    val preferences: BalanceSource,
    val pinStorage: SessionSource,
) : ViewModel() {

    /** The session whose user a remembered PIN set-up is kept for. */
    val sessionManager = userData.sessionManager

    /** Whether the PIN set-up is kept for this user when they leave it. */
    var rememberUserForPinSetup = false

    /** Fires when the PIN set-up is done or left. */
    val finishEvent = MutableLiveData<Unit>()

    /** Whether the switches were asked for (ActionClickListener kind 0); they are asked for once. */
    var flagsRequested = false

    /** Answers the PIN set-up's request for the switches. */
    val featureFlagUseCase = FeatureFlagUseCase()

    /** The switches, once the request is answered (PinSetupCallback kind 0). */
    val flags = MutableLiveData<FeatureFlag>()

    /** The PIN typed so far, and its confirmation. */
    val pin = MutableLiveData<String>()
    val confirmPin = MutableLiveData<String>()

    /** Whether the customer chose biometrics; then the keypad edits the confirmation. */
    val biometricsEnabled = MutableLiveData<Boolean>()
}
