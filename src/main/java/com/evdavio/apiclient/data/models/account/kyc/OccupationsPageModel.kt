package com.evdavio.apiclient.data.models.account.kyc

/** One page of the occupations that match a search, and whether no page follows it. */
class OccupationsPageModel(val occupations: List<String> = emptyList(), val lastPage: Boolean = true)
