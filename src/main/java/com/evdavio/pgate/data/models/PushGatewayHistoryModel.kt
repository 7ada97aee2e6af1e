package com.evdavio.pgate.data.models

/** A finished history file report: its type and where to download it; empty when there is none. */
data class PushGatewayHistoryModel(val type: String = "", val link: String = "")
