package com.evdavio.apiclient.data.services.pelladex

import com.evdavio.feature.velderio.domain.models.pelladex.PellaDexDomainModel
import io.reactivex.Single
import outcome.CreateOutcome
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The bet builder's calls to the app's REST API; it is built by the app's DI and handed to the
 * repositories that hold it.
 */
interface PellaDexService {

    /** Creates the outcome of the picked options (`selectionIds`, in leg order) at the bet's [url]. */
    @POST
    fun createOutcome(@Url url: String, @Body request: Map<String, @JvmSuppressWildcards List<Long>>): Single<Response<CreateOutcome.Result>>

    /** The bet [id] on the event [eventId]: its legs and markets, the tutorial and where its prices and outcome are made. */
    @GET("pelladex/{eventId}")
    fun pellaDex(@Path("eventId") eventId: String, @Query("id") id: String): Single<PellaDexDomainModel>
}
