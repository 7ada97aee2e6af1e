package com.evdavio.feature.inbox.domain.interactors

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Reads the customer's inbox messages through the legacy inbox service (fetched off the main thread, delivered on it). */
class GetMessagesList(private val service: CustomerInboxLegacyApiService) {

    fun execute(): Single<List<CustomerInboxMessageItemModel>> = service.getMessages()
        .map { it.result?.messages.orEmpty() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
