package banners

import com.evdavio.apiclient.data.services.offers.BannersApiService

/** The offers banners, read through [apiService]. */
class BannersRepository(val apiService: BannersApiService)
