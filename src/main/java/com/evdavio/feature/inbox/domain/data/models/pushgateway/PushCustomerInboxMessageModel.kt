package com.evdavio.feature.inbox.domain.data.models.pushgateway

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A new inbox message pushed by the push gateway; a push may carry no [message]. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PushCustomerInboxMessageModel(val message: CustomerInboxMessageItemModel? = null)
