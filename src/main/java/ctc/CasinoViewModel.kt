package ctc

import androidx.lifecycle.ViewModel
import com.evdavio.feature.renbelor.casino.domain.usecases.CasinoStateFlowUseCaseImpl
import ctcdomain.CasinoStatusUseCase

/** The crack-the-code casino's view model over its state and status. */
class CasinoViewModel(val stateFlow: CasinoStateFlowUseCaseImpl, val status: CasinoStatusUseCase) : ViewModel()
