package presenters

import com.evdavio.pgate.data.services.PushGatewayOutcomes
import modules.ModuleProvider
import usecases.OutcomeUseCase

/** The refresh widget's presenter: the pushed outcome prices, its outcomes use case and the widgets' mapper. */
class RefreshPresenter(val outcomeProxy: PushGatewayOutcomes, val useCase: OutcomeUseCase, val mapper: ModuleProvider)
