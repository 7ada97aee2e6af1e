package app.calrinex

import com.evdavio.apiclient.data.models.sports.calrinex.filters.CourseModel
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService

/** The Calrinex search over [apiService], as the app's DI builds it: the meetings the race finder's filter offers. */
class CalrinexSearchInteractor(val apiService: CalriNexApiService) {

    suspend fun meetings(): List<CourseModel> = apiService.getMeetings()
}
