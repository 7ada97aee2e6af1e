package usecases

import com.evdavio.apiclient.data.services.widget.WidgetApiService
import enhancedoutcome.EnhancedOutcomeProxy

/** The live refresh widget's outcomes use case, over the widget API service and the enhanced outcomes' proxy. */
class LiveRefreshUseCase(val widgetApiService: WidgetApiService, val enhancedOutcomeProxy: EnhancedOutcomeProxy)
