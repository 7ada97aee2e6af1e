package com.evdavio.apiclient.data.models.evtavio.placedbets

import com.evdavio.core.api.models.StatusBaseModel

/** The server's answer to a my-bets query: the bets found, under [data]. */
class EvtaVioResponseModel(val data: BetsDataResponseModel? = null) : StatusBaseModel()
