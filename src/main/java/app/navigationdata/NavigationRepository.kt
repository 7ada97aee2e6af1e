package app.navigationdata

import com.evdavio.apiclient.data.models.navigation.NavigationWidgetModel

/** Where the navigation's widgets come from; a failed fetch comes back as a failed [Result]. */
interface NavigationRepository {
    suspend fun fetchNavigationWidgets(): Result<List<NavigationWidgetModel>>
}
