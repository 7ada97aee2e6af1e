package app.coroutines.context

import com.evdavio.pgate.data.services.PushGatewayOutcomes
import modules.ModuleProvider
import usecases.OutcomeUseCase
import widgets.Hideable

/** The price-it-up widget's presenter: its outcomes use case, the pushed outcome prices and the widgets' mapper. */
class Presenter(val getOutcomeUseCase: OutcomeUseCase, val outcomeProxy: PushGatewayOutcomes, val mapper: ModuleProvider) {
    /** The widget this presenter drives, taken off the screen when its data fails; null until the widget is made. */
    var hideable: Hideable? = null
}
