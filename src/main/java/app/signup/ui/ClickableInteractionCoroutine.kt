package app.signup.ui

internal class ClickableInteractionCoroutine(
    private val interactionSource: c0.k_2,
    private val onClick: () -> Unit,
) {

    /**
     * Suspends while collecting; only c0.m_2.c_2 interactions trigger onClick, all other values
     * are ignored.
     */
    suspend fun collectInteractions() {
        interactionSource.c()
            .collect(
                InteractionCollector(onClick),
            )
    }

    internal class InteractionCollector(
        private val onClick: () -> Unit,
    ) : tw.g_2<c0.j_2> {
        override suspend fun emit(value: c0.j_2) {
            if (value is c0.m_2.c_2) {
                onClick.invoke()
            }
        }
    }
}
