package com.evdavio.feature.casino.domain.models.result

import com.evdavio.feature.casino.domain.models.Component

/**
 * What loading a casino lobby category's components gives: the rows with the user's favourite game ids
 * ([Success]), a load that failed ([Error], [Failure]), and the steps of the sync with the server.
 */
sealed class GetComponentsUseCaseResult {
    data class Success(val components: List<Component>, val favouriteGames: List<Long>) : GetComponentsUseCaseResult()

    data class Error(val throwable: Throwable) : GetComponentsUseCaseResult()

    data class Failure(val throwable: Throwable) : GetComponentsUseCaseResult()

    object SyncingWithRemote : GetComponentsUseCaseResult()

    object SyncingWithRemoteFinished : GetComponentsUseCaseResult()

    data class SyncingWithRemoteError(val throwable: Throwable) : GetComponentsUseCaseResult()
}
