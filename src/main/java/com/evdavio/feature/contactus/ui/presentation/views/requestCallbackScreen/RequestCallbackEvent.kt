package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

/** What the call-back screen hands its view model: a field's new text, or the submit with the chosen slot. */
sealed interface RequestCallbackEvent {
    data class UpdateUsername(val value: String) : RequestCallbackEvent
    data class UpdateMobileNumber(val value: String) : RequestCallbackEvent
    data class UpdateEmail(val value: String) : RequestCallbackEvent
    data class UpdateDetails(val value: String) : RequestCallbackEvent
    data class PostContactUs(val time: String) : RequestCallbackEvent
}
