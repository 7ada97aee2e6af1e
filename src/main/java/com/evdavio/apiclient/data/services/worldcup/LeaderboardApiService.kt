package com.evdavio.apiclient.data.services.worldcup

import com.evdavio.apiclient.data.models.worldcup.RankingListModel
import com.evdavio.apiclient.data.models.worldcup.SuggestedOutcomesResultModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the World Cup leaderboards: a board's rankings and its suggested outcomes,
 * a page at a time (a null page asks for the first).
 */
interface LeaderboardApiService {

    @GET("leaderboard/{boardKey}/rankings")
    fun rankings(@Path("boardKey") boardKey: String, @Query("page") page: String?): Single<RankingListModel>

    @GET("leaderboard/{boardKey}/suggested-outcomes")
    fun suggestedOutcomes(@Path("boardKey") boardKey: String, @Query("page") page: String?): Single<SuggestedOutcomesResultModel>
}
