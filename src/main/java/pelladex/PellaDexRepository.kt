package pelladex

import com.evdavio.feature.betbuilderfixtures.domain.data.api.PellaDexApiService

/** The bet builder's repository over its service; the leaderboard module holds one single of it. */
class PellaDexRepository(private val api: PellaDexApiService) {

    /** A page of the bet builder's fixtures (null for the first). */
    fun fixtures(page: String?) = api.fixtures(page)
}
