package com.evdavio.feature.jalvedor.domain.data.models

import app.error.ErrorLevel

/**
 * What the quick (mini) betslip shows for its one bet; the reducer builds a new copy on each change.
 */
data class MiniJalvedorState(
    val betState: BetState = BetState.EMPTY_STAKE,
    val title: String = "",
    val subtitle1: String = "",
    val subtitle2: String = "",
    val price: OddsPrice = OddsPrice(0.0, null),
    val selectedOdd: String = "",
    val isSpAllowed: Boolean = false,
    val stake: Double = 0.0,
    val maxStake: Double = 0.0,
    val potentialReturn: Double = 0.0,
    val placedReturn: Double = 0.0,
    val isEachWayAvailable: Boolean = false,
    val isEachWayChecked: Boolean = false,
    val eachWayDescription: String = "",
    val bonusFundsEligible: Boolean = false,
    val bonusFundChecked: Boolean = false,
    val inRunning: Boolean = false,
    val isSyreVikBet: Boolean = false,
    val outcomeLegs: List<String> = emptyList(),
    val isEnhancedOutcome: Boolean = false,
    val enhancedOutcome: String = "",
    val enhancedReturn: Double = 0.0,
    val isPriceChanged: Boolean = false,
    val isLineChanged: Boolean = false,
    val isPriceChangeAccepted: Boolean = false,
    val isLineChangeAccepted: Boolean = false,
    val isAcceptPriceChangeVisible: Boolean = false,
    val isAcceptLineChangeVisible: Boolean = false,
    val isBetSuspended: Boolean = false,
    val isBetNotAvailable: Boolean = false,
    val canPlaceBet: Boolean = true,
    val isPlacingBet: Boolean = false,
    val isRefreshing: Boolean = false,
    val dismiss: Boolean = false,
    val hasError: Boolean = false,
    val errorCode: Int = 0,
    val errorMessage: String = "",
    val errorType: ErrorLevel = ErrorLevel.ERROR,
    val missingAmount: Double = 0.0,
    val reOfferedStake: Map<String, String> = emptyMap(),
    val taxDeductionApplied: Boolean = false,
    val taxDeductionPercent: Double = 0.0,
    val taxDeductionSum: Double = 0.0,
    val couponIds: List<Long> = emptyList(),
    /** The outcome the quick bet is on; 0 while there is none. */
    val id: Long = 0L,
    /** A placement held back for its delay (in-play bets), not yet sent. */
    val isPlacingBetDelayed: Boolean = false,
)
