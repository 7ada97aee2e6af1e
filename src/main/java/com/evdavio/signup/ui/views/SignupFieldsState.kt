package com.evdavio.signup.ui.views

import com.evdavio.signup.data.api.services.SignUpFormDto
import signupform.FormSection

/**
 * What the new sign-up form shows: its steps, the one on screen and the submit button's text; the server's form
 * ([formFields], with its banner texts); whether the form's steps are still being fetched ([isFormVisible]: a
 * spinner draws over the form), whether the account is being opened ([isSubmitting]) and whether opening it failed
 * ([showErrorBanner]); the sign-up's id.
 */
data class SignupFieldsState(
    val sections: List<FormSection> = emptyList(),
    val currentSectionIndex: Int = 0,
    val submitText: String = "",
    val formFields: SignUpFormDto? = null,
    val isFormVisible: Boolean = false,
    val isSubmitting: Boolean = false,
    val showErrorBanner: Boolean = false,
    val registrationId: String = "",
)
