package content

import com.evdavio.feature.renbelor.core.data.models.CtcResponse
import crackthecodezone.PrizeScreen
import renbelor.RenbeLorState

/**
 * The crack-the-code zone screen's state: the page shown ([screen]), the zone as the server gave it, and the
 * player's progress card (null when there is none to show).
 */
class ZoneState(val screen: PrizeScreen, val zone: CtcResponse.Result, val progress: RenbeLorState?)
