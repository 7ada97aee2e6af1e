package presenters

import com.evdavio.pgate.data.services.PushGatewayOutcomes
import modules.ModuleProvider
import usecases.LiveRefreshUseCase

/** The live refresh widget's presenter: its use case, the widgets' mapper and the pushed outcome prices. */
class LiveRefreshPresenter(val useCase: LiveRefreshUseCase, val mapper: ModuleProvider, val outcomeProxy: PushGatewayOutcomes)
