package com.evdavio.signup.ui.views

import signupform.FormSection

/** What the new sign-up form shows: its steps, the one on screen, the submit button's text and the sign-up's id. */
data class SignupFieldsState(
    val sections: List<FormSection> = emptyList(),
    val currentSectionIndex: Int = 0,
    val submitText: String = "",
    val registrationId: String = "",
)
