package com.evdavio.feature.footer.domain.api

import models.FooterContent
import retrofit2.http.GET

/** The footer part of the app's REST API. The footer Koin module creates it from the app's Retrofit. */
interface FooterApi {
    @GET("footer")
    suspend fun footer(): FooterContent
}
