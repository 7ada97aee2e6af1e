/*
 * Sends a contact-us request through ContactUsService by copying the incoming request's fields
 * into a new ContactUsRequestModel, with ApiCallHandler constructed with 1 around the call.
 */
package contactus

import com.evdavio.apiclient.data.models.contactus.ContactUsRequestModel
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import inject.Scoped
import io.reactivex.Single
import com.evdavio.core.api.models.StatusBaseModel
import retrofit2.Response
import request.ApiCallHandler

@Scoped
class ContactUsSubmitter(val contactUsService: ContactUsService) : ApiCallHandler<Any, StatusBaseModel, StatusBaseModel>(1) {

    override fun start(request: Any): Single<Response<StatusBaseModel>> {
        // The cast throws ClassCastException if the request is not a ContactUsRequestModel, and
        // the call is never made.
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
