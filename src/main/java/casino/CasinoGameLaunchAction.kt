package casino

import com.evdavio.feature.casino.ui.CasinoGameLaunchPresenter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The game screen's launch, run in its presenter's scope. [completion] is the coroutine's completion as the
 * launching call hands it (null: none).
 */
class CasinoGameLaunchAction(
    private val presenter: CasinoGameLaunchPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.launchGame()
    }
}
