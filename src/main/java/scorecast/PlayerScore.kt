package scorecast

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A score the scorecast filter dialog offers: its [label] and the [odd] shown beside it. */
@Parcelize
class PlayerScore(val label: String, val odd: String) : Parcelable
