/*
 * Fetches content items for a widget id and returns their payloads as widget models.
 */
package velderio.featured

import com.evdavio.apiclient.data.models.sports.ContentItemModel
import com.evdavio.apiclient.data.models.widget.WidgetModel
import sportsdata.WidgetRepository

public class GetFeaturedWidgetsUseCase(
    public val widgetRepository: WidgetRepository,
) {
    /**
     * Item order is kept, and any payload that is not a WidgetModel throws ClassCastException.
     */
    public suspend operator fun invoke(widgetId: String): List<WidgetModel> = widgetRepository
    .getWidgets(widgetId)
    .map { item: ContentItemModel -> item.payload as WidgetModel }
}
