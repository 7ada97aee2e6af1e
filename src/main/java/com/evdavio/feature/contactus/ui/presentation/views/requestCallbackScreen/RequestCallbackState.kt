package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

/**
 * What the call-back screen shows: the form's values, the slots to pick from, whether the last
 * submit passed the checks, and the success or failure outcome of the request.
 */
data class RequestCallbackState(
    val fullName: String = "",
    val mobileNumber: String = "",
    val email: String = "",
    val details: String = "",
    val isNameFieldVisible: Boolean = true,
    val requestMobileNumberErrorText: Int? = null,
    val validationSuccessful: Boolean = false,
    val requestCallbackTimes: List<String> = emptyList(),
    val requestCallbackScreenTextModel: RequestCallbackScreenTextModel = RequestCallbackScreenTextModel(),
    val showSuccessScreen: Boolean = false,
    val showFailureScreen: Boolean = false,
    val requestCallbackSuccessMessage: String = "",
)
