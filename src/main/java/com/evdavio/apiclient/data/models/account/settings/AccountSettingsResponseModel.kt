package com.evdavio.apiclient.data.models.account.settings

import com.evdavio.core.api.models.StatusBaseModel
import presenters.factory.NotificationPreferencesSaveAction

/** The customer's settings as the server keeps them: the notification channels and the odds format. */
class AccountSettingsResponseModel(val payload: NotificationPreferencesSaveAction.Choice? = null) : StatusBaseModel()
