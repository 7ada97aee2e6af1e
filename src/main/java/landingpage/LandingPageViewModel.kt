package landingpage

import androidx.lifecycle.ViewModel
import com.evdavio.apiclient.data.models.account.customer.OpenLandingPageModel
import repository.LandingPageRepository

/** The landing page opened with [openPageModel], over its [repository]. */
class LandingPageViewModel(val openPageModel: OpenLandingPageModel, val repository: LandingPageRepository) : ViewModel() {
    /** Makes the view model for each landing page opened. */
    interface LandingPageFactory {
        fun create(openPageModel: OpenLandingPageModel): LandingPageViewModel
    }
}
