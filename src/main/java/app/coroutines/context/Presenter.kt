package app.coroutines.context

import com.evdavio.pgate.data.services.PushGatewayOutcomes
import modules.ModuleProvider
import usecases.OutcomeUseCase

/** The price-it-up widget's presenter: its outcomes use case, the pushed outcome prices and the widgets' mapper. */
class Presenter(val getOutcomeUseCase: OutcomeUseCase, val outcomeProxy: PushGatewayOutcomes, val mapper: ModuleProvider)
