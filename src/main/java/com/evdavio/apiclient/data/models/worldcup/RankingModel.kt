package com.evdavio.apiclient.data.models.worldcup

/** A place on a board (1 is the leader) and the bets that earned it. */
data class RankingModel(val ranking: Int = 0, val itemList: List<WorldCupRankingSingleBet> = emptyList())
