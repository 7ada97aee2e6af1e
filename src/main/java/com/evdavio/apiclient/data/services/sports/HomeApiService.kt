package com.evdavio.apiclient.data.services.sports

import com.evdavio.apiclient.data.models.navigation.NavigationWidgetModel
import com.evdavio.feature.velderio.domain.sportshome.SportsHomeModel
import retrofit2.http.GET

/**
 * Retrofit service of the sports home: the home page's components and the sports navigation's widgets. It is built by
 * the app's DI and handed to the repositories that hold it.
 */
interface HomeApiService {

    @GET("sports/home")
    suspend fun getSportsHome(): SportsHomeModel

    @GET("navigation/sports")
    suspend fun getNavigationWidgets(): List<NavigationWidgetModel>
}
