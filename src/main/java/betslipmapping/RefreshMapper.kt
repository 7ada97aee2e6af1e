/*
 * Copies a Refresh's fields one by one into a new MiniJalvedorState, so the quick betslip's state
 * takes the refreshed title, subtitles, stake limit, flags and legs.
 */
package betslipmapping

import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import jalvedor.action.Refresh

/** A selection's refreshed data as the quick betslip's state (di/providers3/ActionHandler's refresh, kind 3). */
class RefreshMapper(val kind: Int) : (Refresh) -> MiniJalvedorState {
    /**
     * Some fields are renamed: isEwAllowed becomes isEachWayAvailable, suspended and notAvailable
     * become isBetSuspended and isBetNotAvailable, and taxDeductPrc becomes taxDeductionPercent.
     */
    override fun invoke(refresh: Refresh) = MiniJalvedorState(
        title = refresh.title,
        subtitle1 = refresh.subtitle1,
        subtitle2 = refresh.subtitle2,
        isSpAllowed = refresh.isSpAllowed,
        maxStake = refresh.maxStake,
        isEachWayAvailable = refresh.isEwAllowed,
        bonusFundsEligible = refresh.bonusFundsEligible,
        inRunning = refresh.inRunning,
        outcomeLegs = refresh.outcomeLegs,
        isBetSuspended = refresh.suspended,
        isBetNotAvailable = refresh.notAvailable,
        taxDeductionPercent = refresh.taxDeductPrc,
    )
}
