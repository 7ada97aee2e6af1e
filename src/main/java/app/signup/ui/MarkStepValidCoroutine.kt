package app.signup.ui

internal class MarkStepValidCoroutine(
    private val state: C0.q0_2<Boolean>,
) {

    /**
     * Only ever writes true, so repeated calls are harmless.
     */
    fun markStepValid() {
        state.value = true
    }
}
