package com.evdavio.apiclient.data.models.sports

import com.evdavio.apiclient.data.models.common.OutcomeBaseModel

/** A horse race's time-form row payload: a container of the race's outcomes. */
class PayloadHorseTimeFormModel(outcomes: List<OutcomeBaseModel>? = null) : PayloadContainerModel(outcomes)
