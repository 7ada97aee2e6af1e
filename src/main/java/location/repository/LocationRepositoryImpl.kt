/*
 * Implements LocationRepository over an injected LocationApiService, and every NetworkRepository
 * member is delegated to a new NetworkRepositoryDelegate, since the class body adds nothing.
 */
package location.repository

import com.evdavio.apiclient.data.services.account.LocationApiService
import com.evdavio.core.api.NetworkRepository
import com.evdavio.core.api.NetworkRepositoryDelegate
import javax.inject.Inject

public class LocationRepositoryImpl @Inject constructor(private val locationApiService: LocationApiService) : LocationRepository, NetworkRepository by NetworkRepositoryDelegate() {

}
