package app.model

import androidx.annotation.StringRes
import com.evdavio.feature.offers.data.model.Offer

/** The bonus-code card: the code typed so far, where applying it stands, and the offers it unlocked. */
data class BonusCodeState(
    val value: String = "",
    val status: Status = Status.Idle,
    val offers: List<Offer> = emptyList(),
) {
    sealed interface Status {
        /** Nothing applied since the code last changed. */
        data object Idle : Status
        data object Loading : Status
        data object Success : Status
        /** The server refused the code, with its own words. */
        data class Error(val message: String) : Status
        /** The code could not be applied, and the server said nothing. */
        data class ErrorRes(@StringRes val messageRes: Int) : Status
    }
}
