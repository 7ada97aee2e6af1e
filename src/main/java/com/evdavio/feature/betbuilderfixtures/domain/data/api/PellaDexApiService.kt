package com.evdavio.feature.betbuilderfixtures.domain.data.api

import com.evdavio.apiclient.data.models.worldcup.PiuFixturesModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit service of the bet builder fixtures; the leaderboard module builds it and hands it to the PellaDex repository. */
interface PellaDexApiService {

    /** A page of the fixtures (a null page asks for the first). */
    @GET("pelladex/fixtures")
    fun fixtures(@Query("page") page: String?): Single<PiuFixturesModel>
}
