/*
 * Draws the sign-up close button. Its handler wraps onAction in a ValueLambda of kind 1 and is
 * rebuilt only when onAction changes.
 */
package app.signup.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.callbacks2.ValueLambda

class ScaffoldContent(
    val onAction: (SignupAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val handleReset = remember(onAction) { ValueLambda(onAction, 1) as () -> Unit }
        SignUpCloseButton(handleReset)
    }
}
