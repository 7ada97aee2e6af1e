/*
 * Sets the shared Compose boolean state to true when markStepValid is called.
 */
package app.signup.ui

internal class MarkStepValidCoroutine(
    private val state: androidx.compose.runtime.MutableState<Boolean>,
) {

    fun markStepValid() {
        state.value = true
    }
}
