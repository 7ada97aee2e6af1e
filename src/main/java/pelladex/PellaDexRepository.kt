package pelladex

import com.evdavio.feature.betbuilderfixtures.domain.data.api.PellaDexApiService

/** The bet builder's repository over its service; the leaderboard module holds one single of it and nothing calls a member yet. */
class PellaDexRepository(private val api: PellaDexApiService)
