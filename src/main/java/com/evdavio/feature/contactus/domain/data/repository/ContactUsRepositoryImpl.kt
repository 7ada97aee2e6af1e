package com.evdavio.feature.contactus.domain.data.repository

import com.evdavio.apiclient.data.services.contactus.ContactUsService

/** The contact-us data: the call-back service. */
class ContactUsRepositoryImpl(val apiService: ContactUsService)
