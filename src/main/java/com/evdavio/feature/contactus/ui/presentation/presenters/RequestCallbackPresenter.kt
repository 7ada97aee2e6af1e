package com.evdavio.feature.contactus.ui.presentation.presenters

import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl

/** The call-back form's presenter: the contact-us [repository] its requests go through. */
class RequestCallbackPresenter(val repository: ContactUsRepositoryImpl)
