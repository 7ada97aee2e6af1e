package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

/**
 * A typed value of the call-back form that its caller names no field for, read as the mobile
 * number: the one field whose change is checked as it is typed.
 */
fun onValueChanged(viewModel: RequestCallbackViewModel, value: String) {
    viewModel.onEvent(RequestCallbackEvent.UpdateMobileNumber(value))
}

/** The free-text details of the call-back form, as they are typed. */
fun onTextChanged(viewModel: RequestCallbackViewModel, text: String) {
    viewModel.onEvent(RequestCallbackEvent.UpdateDetails(text))
}
