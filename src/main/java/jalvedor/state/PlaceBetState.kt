package jalvedor.state

import androidx.annotation.StringRes

/** A placement's answer for the bet on [odd]: whether it may go ([canPlace]) and, if not, the message [messageRes] (0: none). */
data class PlaceBetState(val odd: String, @StringRes val messageRes: Int, val canPlace: Boolean)
