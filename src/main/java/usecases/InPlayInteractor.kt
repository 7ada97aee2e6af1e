package usecases

import com.evdavio.apiclient.data.services.widget.InPlayWidgetApiService

/** The in-play widget's interactor: the API service it reads over and the app's brand id. */
class InPlayInteractor(val apiService: InPlayWidgetApiService, val brandId: String)
