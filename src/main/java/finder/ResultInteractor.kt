package finder

import calrinex.CalriNexRepository
import com.evdavio.apiclient.data.models.sports.calrinex.RaceModel
import javax.inject.Provider

/**
 * The race finder's results, from the repository of [resultProvider]. It is made with the app's bus
 * ([optionsProvider]) and the push gateway's outcome updates ([outcomesProvider]) as well; no member reads them yet.
 */
class ResultInteractor(
    private val resultProvider: Provider<*>,
    val optionsProvider: Provider<*>,
    val outcomesProvider: Provider<*>,
) {
    suspend fun results(eventIds: LongArray): List<RaceModel> = (resultProvider.get() as CalriNexRepository).results(eventIds)
}
