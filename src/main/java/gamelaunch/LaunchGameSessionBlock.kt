package gamelaunch

import com.evdavio.feature.casino.ui.CasinoGameLaunchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launches game [gameId] for session [sessionId], run in the game screen's view model scope. [completion] is the
 * coroutine's completion as the launching call hands it (null: none).
 */
class LaunchGameSessionBlock(
    private val viewModel: CasinoGameLaunchViewModel,
    private val gameId: String,
    val sessionId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.launchGame(gameId)
    }
}
