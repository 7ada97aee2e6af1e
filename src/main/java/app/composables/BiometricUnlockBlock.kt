package app.composables

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The biometric unlock switch's work, run in the security settings view model's scope: stores the choice and
 * shows it. [completion] is the coroutine's completion as the launching call hands it (null: none).
 */
class BiometricUnlockBlock(
    private val viewModel: SecuritySettingsViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.biometricsTriggered(enabled)
    }
}
