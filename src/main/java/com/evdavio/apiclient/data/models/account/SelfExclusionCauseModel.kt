package com.evdavio.apiclient.data.models.account

/** A reason the user can give for excluding themselves. */
data class SelfExclusionCauseModel(val id: String = "", val description: String = "")
