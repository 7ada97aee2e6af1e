/*
 * Calls onClick once for each press release reported by a Compose InteractionSource.
 * collectInteractions suspends for as long as it collects, so it belongs in a coroutine that is
 * cancelled to stop listening.
 */
package app.signup.ui

internal class ClickableInteractionCoroutine(
    private val interactionSource: androidx.compose.foundation.interaction.InteractionSource,
    private val onClick: () -> Unit,
) {

    suspend fun collectInteractions() {
        interactionSource.interactions
            .collect(
                InteractionCollector(onClick),
            )
    }

    internal class InteractionCollector(
        private val onClick: () -> Unit,
    ) : kotlinx.coroutines.flow.FlowCollector<androidx.compose.foundation.interaction.Interaction> {
        override suspend fun emit(value: androidx.compose.foundation.interaction.Interaction) {
            // Press and Cancel events are ignored, so a press that is cancelled never calls
            // onClick.
            if (value is androidx.compose.foundation.interaction.PressInteraction.Release) {
                onClick.invoke()
            }
        }
    }
}
