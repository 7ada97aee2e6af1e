package usecases

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageChangingStatus
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import presenters.CustomerInboxPresenter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** Sends inbox message status changes to the server through the legacy inbox service. */
class CustomerInboxLegacyPresenter(private val service: CustomerInboxLegacyApiService) {

    /** One status change, as the message screen asks for it. */
    class StatusRequest(val status: CustomerInboxMessageChangingStatus)

    /** Sends [statusRequest] in the background; a failure is only logged, the screen shows the message either way. */
    fun execute(request: CustomerInboxPresenter.Request, statusRequest: StatusRequest) {
        service.changeMessagesStatus(statusRequest.status).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful) Timber.w("inbox status change refused: %d", response.code())
            }

            override fun onFailure(call: Call<Void>, t: Throwable) = Timber.w(t, "inbox status change failed")
        })
    }
}
