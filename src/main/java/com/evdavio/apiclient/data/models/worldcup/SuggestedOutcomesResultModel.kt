package com.evdavio.apiclient.data.models.worldcup

/** One page of the outcomes a board suggests; nextPage is the token of the page after it, null on the last. */
data class SuggestedOutcomesResultModel(val outcomeIds: List<Long> = emptyList(), val nextPage: String? = null)
