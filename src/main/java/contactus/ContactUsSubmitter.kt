package contactus

import com.evdavio.apiclient.data.models.contactus.ContactUsRequestModel
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import inject.Scoped
import reactive.ApiSingle
import request.ApiCallHandler

@Scoped
class ContactUsSubmitter(val contactUsService: ContactUsService) : ApiCallHandler(1) {

    override fun call(request: Any): ApiSingle {
        // The request must be a ContactUsRequestModel, or the cast throws ClassCastException. A
        // new model is built from its fields and sent.
        with(request as ContactUsRequestModel) {
            return contactUsService.sendContactUs(
                ContactUsRequestModel(
                    detailsOfQuery,
                    mobile,
                    name,
                    fromHour,
                    fromMinute,
                    toHour,
                    toMinute
                )
            )
        }
    }
}
