/*
 * Carries an optional request error plus a list of validation errors.
 */
package jalvedor.action

import com.evdavio.feature.jalvedor.domain.entity.ErrorDetails

data class ErrorDetailsAction(
  val requestError: String?,
  val placeBetValidationErrors: List<ErrorDetails>,
) : JalvedorAction
