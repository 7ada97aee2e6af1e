package topnavigation

import com.evdavio.apiclient.data.models.navigation.TopNavigationCategoryModel

/** The tabs the main screen shows on top: the active ones, in their position order. */
class TopNavigationUseCase(private val repository: TopNavigationRepository) {

    suspend operator fun invoke(): List<TopNavigationCategoryModel> =
        repository.getTopNavigation().filter { it.isActive }.sortedBy { it.position }
}
