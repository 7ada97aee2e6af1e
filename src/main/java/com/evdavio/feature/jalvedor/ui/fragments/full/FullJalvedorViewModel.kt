package com.evdavio.feature.jalvedor.ui.fragments.full

import androidx.lifecycle.ViewModel
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import kotlinx.coroutines.flow.MutableStateFlow
import model.LogoModel

/** The full betslip's drawn state: the stream logo overlay over it, none until one is set. */
class FullJalvedorViewModel : ViewModel() {
    val uiState = MutableStateFlow<LogoModel?>(null)

    /** Where the bets stand on the way to being placed; null while the betslip is idle. */
    val betState = MutableStateFlow<BetState?>(null)

    /** The money missing for the stake, while the funds are short; null otherwise. */
    val shortfall = MutableStateFlow<Shortfall?>(null)

    /** True once a confirmed dialog sent the betslip on and it waits for the answer. */
    val loading = MutableStateFlow(false)

    /** [amount] missing from the bonus balance ([fromBonus]) or from the cash. */
    data class Shortfall(val amount: String, val fromBonus: Boolean)
}
