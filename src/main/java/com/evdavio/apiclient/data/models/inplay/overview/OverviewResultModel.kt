package com.evdavio.apiclient.data.models.inplay.overview

/** The in-play overview as the server sends it; the app maps it to its own overview model. */
class OverviewResultModel
