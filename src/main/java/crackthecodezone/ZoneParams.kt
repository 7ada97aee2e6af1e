package crackthecodezone

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The prize screens of a crack-the-code zone. */
enum class PrizeScreen { TorsaVik, FinalPrize, MyCodes }

/** The crack-the-code zones. */
enum class ZoneType { RenbeLor, Raffle }

/** Which zone, and which of its screens, the main screen opens; sent as the "CRACK_THE_CODE" extra. */
@Parcelize
data class ZoneParams(val prizeScreen: PrizeScreen, val zoneType: ZoneType) : Parcelable
