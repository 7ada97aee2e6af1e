package com.evdavio.apiclient.data.models.account.sgp

import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.apiclient.data.models.account.Translation

/**
 * The safer-gambling portal's texts.
 */
class PortalTranslationsStatus(val result: List<Translation> = emptyList()) : StatusBaseModel()
