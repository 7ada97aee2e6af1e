package com.evdavio.feature.search.domain.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The search API, as Retrofit creates it for the search screens. */
interface SearchApiService {

    /** The sports events whose name holds [query], page [page] of them (the first is 0). */
    @GET("search/sports")
    suspend fun searchSports(@Query("query") query: String, @Query("page") page: Int): Response<List<String>>
}
