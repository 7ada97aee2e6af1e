package com.evdavio.feature.velderio.domain.data.repository

import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.feature.velderio.domain.data.api.SyreVikApiService

/** The lucky dip widget's repository, over its own API service and the widget API service. */
class SyreVikRepositoryImpl(val syreVikApiService: SyreVikApiService, val widgetApiService: WidgetApiService)
