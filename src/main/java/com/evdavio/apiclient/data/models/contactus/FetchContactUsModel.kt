package com.evdavio.apiclient.data.models.contactus

import com.evdavio.core.api.models.StatusBaseModel

/** The server's answer to fetching the contact-us page. */
class FetchContactUsModel : StatusBaseModel()
