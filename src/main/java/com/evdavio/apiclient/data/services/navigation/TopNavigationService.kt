package com.evdavio.apiclient.data.services.navigation

import com.evdavio.apiclient.data.models.navigation.TopNavigationCategoriesModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

/** The tabs of the app's top navigation, in their order. */
interface TopNavigationService {

    @get:GET("navigation/top")
    val topNavigationItems: Single<Response<TopNavigationCategoriesModel>>
}
