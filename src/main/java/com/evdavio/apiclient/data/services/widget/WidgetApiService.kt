package com.evdavio.apiclient.data.services.widget

import com.evdavio.apiclient.data.models.sports.ContentItemModel
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit service of the app's REST API for widgets; it is built by the app's DI and handed to
 * the repositories that hold it.
 */
interface WidgetApiService {

    /** The content items of the widget [widgetId]. */
    @GET("widgets/{widgetId}")
    suspend fun getWidgets(@Path("widgetId") widgetId: String): List<ContentItemModel>
}
