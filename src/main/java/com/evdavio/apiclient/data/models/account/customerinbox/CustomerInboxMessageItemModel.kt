package com.evdavio.apiclient.data.models.account.customerinbox

import android.os.Parcelable
import com.evdavio.core.cta.CtaModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * One customer-inbox message as the server sends it: the list shows [subject] and [preview]; opening it
 * shows [messageContent] (filled from the preview when [isPreviewComplete]) and the [actionResponse]
 * button. [isSelected] is the list's multi-select state. It travels in the message screen's arguments.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class CustomerInboxMessageItemModel(
    var id: String? = null,
    var subject: String? = null,
    var preview: String? = null,
    var isPreviewComplete: Boolean = false,
    var messageContent: String? = null,
    var deliveryDate: Date? = null,
    var status: CustomerInboxMessageItemStatus? = null,
    var actionResponse: @RawValue CtaModel? = null,
    var isSelected: Boolean = false,
) : Parcelable
