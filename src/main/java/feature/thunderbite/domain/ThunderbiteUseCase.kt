package feature.thunderbite.domain

import javax.inject.Inject
import repository.ThunderbiteRepository

/**
 * Holds the injected repository and defines no operations of its own.
 */
class ThunderbiteUseCase @Inject constructor(
    val thunderbiteRepository: ThunderbiteRepository,
) {

}
