package com.evdavio.apiclient.data.services.pelladex

import io.reactivex.Single
import outcome.CreateOutcome
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The bet builder's calls to the app's REST API; it is built by the app's DI and handed to the
 * repositories that hold it.
 */
interface PellaDexService {

    /** Creates the outcome of the picked options (`selectionIds`, in leg order) at the bet's [url]. */
    @POST
    fun createOutcome(@Url url: String, @Body request: Map<String, @JvmSuppressWildcards List<Long>>): Single<Response<CreateOutcome.Result>>
}
