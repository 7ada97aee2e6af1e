package com.evdavio.apiclient.data.models.worldcup

/** One page of a board's rankings; nextPage is the token of the page after it, null on the last. */
data class RankingListModel(val rankings: List<RankingModel> = emptyList(), val nextPage: String? = null)
