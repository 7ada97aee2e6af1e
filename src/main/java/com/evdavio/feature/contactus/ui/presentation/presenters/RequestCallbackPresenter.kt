package com.evdavio.feature.contactus.ui.presentation.presenters

import app.contactus.RequestCallbackView
import callbacks.ApiCallback
import contactus.ContactUsSubmitter
import com.evdavio.apiclient.data.models.contactus.ContactUsRequestModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl
import io.reactivex.functions.Function
import request.SingleRequest

/** The call-back form's presenter: the contact-us [repository] its requests go through, and the form ([view]) it answers. */
class RequestCallbackPresenter(val repository: ContactUsRepositoryImpl, private val view: RequestCallbackView) {

    /** Sends a call-back request to customer service (`contact-us/callback`). */
    val requestCallback = object : SingleRequest<StatusBaseModel, StatusBaseModel, ContactUsRequestModel>() {
        override fun createSource(params: ContactUsRequestModel) = ContactUsSubmitter(repository.apiService).start(params)

        override fun createTransformer(params: ContactUsRequestModel) = Function<StatusBaseModel, StatusBaseModel> { it }
    }

    /** A taken request closes the form; a refused or unanswered one shows why. */
    inner class RequestCallbackObserver : ApiCallback<StatusBaseModel>() {
        override fun onSuccess(t: StatusBaseModel) = view.closeAfterCallbackRequest()

        override fun onApiError(bvApiException: BvApiException) = view.showError(bvApiException.message)

        override fun onNetworkError(networkConnectionException: NetworkConnectionException) =
            view.showError(networkConnectionException.message)
    }
}
