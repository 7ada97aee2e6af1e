package app.siteoptions

import app.sources.BalanceSource
import app.splash.domain.Region
import com.evdavio.apiclient.data.services.common.SiteOptionsApiService

/** The site options of the customer's region, over the REST API's site-options service and the app's local storage. */
class SiteOptionsRepository(val service: SiteOptionsApiService, val balanceSource: BalanceSource) : Region()
