package com.evdavio.feature.casino.domain.models

/** One category of a casino lobby: its name and the url its games load from. */
data class Category(val name: String, val url: String)
