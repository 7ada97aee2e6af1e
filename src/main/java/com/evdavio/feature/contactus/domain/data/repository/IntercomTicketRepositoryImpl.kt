package com.evdavio.feature.contactus.domain.data.repository

import android.app.Application

/** The customer's Intercom tickets, over the app's context. */
class IntercomTicketRepositoryImpl(val intercomApi: Application)
