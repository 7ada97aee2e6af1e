package com.evdavio.feature.topnavigation.domain

import com.evdavio.apiclient.data.models.navigation.TopNavigationCategoryModel
import retrofit2.http.GET

/** The server's top navigation: the tabs of the main screen, each with its place and link. */
interface TopNavigationApi {

    @GET("navigation/top")
    suspend fun getTopNavigation(): List<TopNavigationCategoryModel>
}
