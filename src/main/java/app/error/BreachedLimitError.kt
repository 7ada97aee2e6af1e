/*
 * Carries a limit type and optional breached limits as an ErrorMessage.
 */
package app.error

import app.model.BreachedLimits
import app.model.LimitType

data class BreachedLimitError(val type: LimitType, val breachedLimits: BreachedLimits?) : ErrorMessage
