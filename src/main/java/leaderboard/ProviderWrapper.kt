package leaderboard

import pelladex.PellaDexRepository

/** Hands the bet builder's repository to the leaderboard; the leaderboard module builds it and nothing calls a member yet. */
class ProviderWrapper(private val repository: PellaDexRepository)
