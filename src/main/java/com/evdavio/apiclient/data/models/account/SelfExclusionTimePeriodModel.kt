package com.evdavio.apiclient.data.models.account

/** A period the user can exclude themselves for; [description] is its label (e.g. "6 months"). */
data class SelfExclusionTimePeriodModel(val id: String = "", val description: String = "")
