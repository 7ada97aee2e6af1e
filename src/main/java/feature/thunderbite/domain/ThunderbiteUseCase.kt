package feature.thunderbite.domain

import javax.inject.Inject
import repository.ThunderbiteRepository

/**
 * The page that plays a Thunderbite game.
 */
class ThunderbiteUseCase @Inject constructor(
    val thunderbiteRepository: ThunderbiteRepository,
) {
    suspend operator fun invoke(gameId: String): String = thunderbiteRepository.getGameUrl(gameId)
}
