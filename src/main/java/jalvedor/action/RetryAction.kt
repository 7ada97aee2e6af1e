package jalvedor.action

/**
 * Retries the last failed request.
 */
object RetryAction : JalvedorAction
