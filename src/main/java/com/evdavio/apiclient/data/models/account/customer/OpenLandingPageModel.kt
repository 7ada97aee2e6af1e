package com.evdavio.apiclient.data.models.account.customer

/** The landing page to open, as handed to the landing page's view model. */
class OpenLandingPageModel
