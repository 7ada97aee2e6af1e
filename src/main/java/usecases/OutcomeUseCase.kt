package usecases

import com.evdavio.apiclient.data.services.widget.WidgetApiService
import enhancedoutcome.EnhancedOutcomeProxy

/** A widget's outcomes use case: the widget API service and the enhanced outcomes' proxy it reads them over. */
class OutcomeUseCase(val widgetApiService: WidgetApiService, val enhancedOutcomeProxy: EnhancedOutcomeProxy)
