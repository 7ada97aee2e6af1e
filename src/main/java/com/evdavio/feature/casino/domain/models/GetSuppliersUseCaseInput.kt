package com.evdavio.feature.casino.domain.models

/** Which lobby's stored game suppliers to read. */
data class GetSuppliersUseCaseInput(val lobbyType: String)
