package app.di.services

import com.evdavio.apiclient.data.services.casino.CasinoApiService

/** The casino's remote source: the casino [apiService] of the app's server. */
class CasinoDataSource(val apiService: CasinoApiService)
