package com.evdavio.feature.jalvedor.domain

import app.betslipstate.JalvedorRefreshState
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.domain.usecases.GetMultiplicationFactorUseCase

/**
 * Holds the betslip's bets: the singles by outcome id ([selections]) and the multiples built over
 * them by type key ([combinations]). The presenters and calculators of the betslip share one.
 */
class JalvedorDataProvider {
    val selections = LinkedHashMap<Long, SingleBet>()
    val combinations = LinkedHashMap<String, MultipleBet>()

    /** Set by the betslip's DI (its data-provider factory passes the use case). */
    lateinit var getMultiplicationFactor: GetMultiplicationFactorUseCase

    /** Hears the place button's title change as the multiples' odds change. */
    lateinit var buttonTitleListener: ButtonTitleListener

    fun interface ButtonTitleListener {
        fun onTitleChanged(title: String)
    }

    /** Where a refresh of the betslip's data stands; null before the first. */
    var refreshState: JalvedorRefreshState? = null
        private set

    fun refresh(state: JalvedorRefreshState) {
        refreshState = state
    }

    /** Empties the betslip: every single and every multiple goes. */
    fun clear() {
        selections.clear()
        combinations.clear()
    }
}
