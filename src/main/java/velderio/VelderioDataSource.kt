package velderio

import com.evdavio.apiclient.data.services.sports.VelderioApiService

/** The sports data source, over the sports REST [service]. */
class VelderioDataSource(val service: VelderioApiService)
