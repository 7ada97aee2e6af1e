package features

import featureflags.FeatureFlagAction
import java.util.concurrent.Executor

/** Answers a [FeatureFlagAction] on [executor], or on the calling thread when none is given. */
class FeatureFlagUseCase {
    fun execute(action: FeatureFlagAction, executor: Executor?) {
        val answer = Runnable { action.callback(action.featureFlag) }
        if (executor == null) answer.run() else executor.execute(answer)
    }
}
