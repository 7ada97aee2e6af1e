package com.evdavio.feature.casino.domain.models

/** A row of a casino lobby category (games, banners); [payload] is null for a row with nothing to show yet. */
data class Component(val payload: Payload? = null)
