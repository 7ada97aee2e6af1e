package enhancedoutcome

/** The enhanced outcomes' proxy, as the event outcome source takes it (app/di/factories2/OutcomeSourceFactory). */
interface EnhancedOutcomeProxy
