package com.evdavio.feature.obrevo.domain.model

/** The portal holds no card for the tool a screen shows. */
class UnknownPortalCardException : Exception()
