package com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen

/** The call-back screen's wording: its title, the slot label, each field's hint and error. */
data class RequestCallbackScreenTextModel(
    val requestCallbackTitle: String = "Request a call back",
    val requestCallbackTimeText: String = "Call me between",
    val requestNameHint: String = "Full name",
    val requestNameErrorText: String = "Enter your name",
    val requestMobileNumberHint: String = "Mobile number",
    val requestEmailHint: String = "Email",
    val requestEmailErrorText: String = "Enter your email address",
    val requestDetailsHint: String = "How can we help?",
    val requestDetailsErrorText: String = "Tell us a little more",
    val requestCallbackSuccessText: String = "We will call you back in the time you chose.",
)
