package home

import com.evdavio.apiclient.data.services.sports.HomeApiService

/** The home screen's banner source over the home [service]. */
class BannerRemoteDataSource(val service: HomeApiService)
