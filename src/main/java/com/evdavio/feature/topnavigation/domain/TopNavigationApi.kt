package com.evdavio.feature.topnavigation.domain

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import retrofit2.http.GET

/** The server's top navigation: the main screen's tabs in their order, each with its call to action. */
interface TopNavigationApi {

    @GET("navigation/top")
    suspend fun getTopNavigation(): List<NavigationItem>
}
