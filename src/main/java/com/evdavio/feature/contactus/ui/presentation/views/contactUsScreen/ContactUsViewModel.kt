package com.evdavio.feature.contactus.ui.presentation.views.contactUsScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/** The contact-us screen's view model. */
class ContactUsViewModel : ViewModel()

/** The contact-us screen's view-model initializer. */
fun createContactUsViewModel(extras: CreationExtras): ContactUsViewModel = ContactUsViewModel()
