/*
 * Adapts a biometric callback to two no-argument lambdas: an authentication error calls
 * onErrorCallback and a success calls onSuccessCallback, dropping the error text and result.
 */
package app.registration.legal

import app.callbacks2.ProviderFunction
import app.providers2.MiscLambda
import biometric.BiometricCallback
import biometric.BiometricResult

class BiometricAuthCallback(
    val onErrorCallback: MiscLambda,
    val onSuccessCallback: ProviderFunction,
) : BiometricCallback() {
    override fun onAuthenticationError(errString: CharSequence) {
        onErrorCallback.invoke()
    }

    override fun onAuthenticationSucceeded(result: BiometricResult) {
        onSuccessCallback.invoke()
    }
}
