/*
 * Fetches the top navigation categories from the navigation service and turns them into a list of
 * TopNavViewModel, as a SingleRequest that takes no parameters. createSource supplies the
 * service's topNavigationItems and createTransformer converts that result; both ignore params.
 */
package app.navigation.topnav

import com.evdavio.apiclient.data.models.navigation.TopNavigationCategoriesModel
import com.evdavio.apiclient.data.services.navigation.TopNavigationService
import request.SingleRequest
import reactive.Callback2

class TopNavigationDataSource(
    private val navigationService: TopNavigationService
) : SingleRequest<TopNavigationCategoriesModel, List<TopNavViewModel>, Void>() {


    override fun createSource(params: Void?) = navigationService.topNavigationItems


    /**
     * Builds one TopNavViewModel for each category that map yields, copying name into featureName
     * and passing isActive, position and linkTarget through unchanged.
     */
    override fun createTransformer(params: Void?) = Callback2<TopNavigationCategoriesModel, List<TopNavViewModel>> {
        it.map { topNavigationCategory ->
            TopNavViewModel(
                featureName = topNavigationCategory.name, isActive = topNavigationCategory.isActive,
                position = topNavigationCategory.position, linkTarget = topNavigationCategory.linkTarget
            )
        }
    }
}
