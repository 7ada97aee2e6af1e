package com.evdavio.feature.jalvedor.domain.entity

/**
 * One bet's validation error from a place-bets reply: which bet (by id), the error code and the
 * server's message.
 */
data class ErrorDetails(val id: Long, val code: Long, val message: String?)
