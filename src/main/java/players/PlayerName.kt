package players

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A player the scorecast filter dialog offers. */
@Parcelize
class PlayerName(val name: String) : Parcelable
