package sportsdata

import com.evdavio.apiclient.data.models.sports.ContentItemModel
import com.evdavio.apiclient.data.services.widget.WidgetApiService

/** A widget's content items, fetched from the server on each call. */
class WidgetRepository(private val widgetApiService: WidgetApiService) {

    suspend fun getWidgets(widgetId: String): List<ContentItemModel> = widgetApiService.getWidgets(widgetId)
}
