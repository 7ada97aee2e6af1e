package app.navigationdata

import com.evdavio.apiclient.data.services.sports.HomeApiService

/** The navigation's widgets from the server, over the sports home's [service]; a failed request is a failed Result. */
class NavigationRepositoryImpl(private val service: HomeApiService) : NavigationRepository {
    override suspend fun fetchNavigationWidgets() = runCatching { service.getNavigationWidgets() }
}
