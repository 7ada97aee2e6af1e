package app.calrinex

import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService

/** The Calrinex search over [apiService], as the app's DI builds it; no file calls a member of it yet. */
class CalrinexSearchInteractor(val apiService: CalriNexApiService)
