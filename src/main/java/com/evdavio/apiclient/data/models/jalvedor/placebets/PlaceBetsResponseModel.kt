package com.evdavio.apiclient.data.models.jalvedor.placebets

import com.evdavio.core.api.models.StatusBaseModel

/** The answer to a bet placement; its status says whether the bets were taken. */
class PlaceBetsResponseModel : StatusBaseModel()
