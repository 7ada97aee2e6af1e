package topnavigation

import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.feature.topnavigation.domain.TopNavigationApi
import java.io.IOException
import retrofit2.HttpException

/** Reads the top navigation from the server; a failed answer is a [BvApiException], no answer a [NetworkConnectionException]. */
class TopNavigationRepository(private val api: TopNavigationApi) {

    suspend fun getTopNavigation(): List<NavigationItem> = try {
        api.getTopNavigation()
    } catch (e: HttpException) {
        throw BvApiException(e.code())
    } catch (e: IOException) {
        throw NetworkConnectionException(e)
    }
}
