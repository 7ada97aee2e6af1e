package topnavigation

import com.evdavio.apiclient.data.models.navigation.NavigationItem

/** The items the main screen shows as its top tabs, in the order the server lists them. */
class TopNavigationUseCase(private val repository: TopNavigationRepository) {

    suspend operator fun invoke(): List<NavigationItem> = repository.getTopNavigation()
}
