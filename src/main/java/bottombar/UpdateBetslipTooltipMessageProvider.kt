package bottombar

import javax.inject.Provider

/** Provides the one [UpdateBetslipTooltipMessage] that the betslip writes and the bottom bar reads. */
class UpdateBetslipTooltipMessageProvider : Provider<UpdateBetslipTooltipMessage> {
    private val instance by lazy { UpdateBetslipTooltipMessage() }

    override fun get(): UpdateBetslipTooltipMessage = instance
}
