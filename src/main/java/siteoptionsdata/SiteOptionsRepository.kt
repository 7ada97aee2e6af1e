package siteoptionsdata

import com.evdavio.apiclient.data.services.common.SiteOptionsApiService

/** The site options, read through the REST API's site-options service. */
class SiteOptionsRepository(val service: SiteOptionsApiService)
