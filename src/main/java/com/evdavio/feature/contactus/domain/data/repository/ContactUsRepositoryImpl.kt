package com.evdavio.feature.contactus.domain.data.repository

import com.evdavio.apiclient.data.models.contactus.FetchContactUsModel
import com.evdavio.apiclient.data.services.contactus.ContactUsService

/** The contact-us data: the call-back service. */
class ContactUsRepositoryImpl(val apiService: ContactUsService) {
    companion object {
        /** The fetched contact-us page as the screen takes it: the response carries nothing to convert. */
        fun mapContactUs(response: FetchContactUsModel): FetchContactUsModel = response
    }
}
