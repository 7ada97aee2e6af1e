package com.evdavio.apiclient.data.models.evtavio

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** One bet's pushed cash-out values; the code reads none of its fields. */
@JsonIgnoreProperties(ignoreUnknown = true)
class CashOutBetsValuesModel
