package contactusentry

import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel

/** The ContactUs screens' view models as the app component builds them. */
interface ContactUsEntryPoint {
    fun requestCallbackViewModel(): RequestCallbackViewModel
}
