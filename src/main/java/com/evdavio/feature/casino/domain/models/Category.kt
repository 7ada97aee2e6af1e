package com.evdavio.feature.casino.domain.models

/** One category of a casino lobby: its name, the url its games load from, its id and its component rows. */
data class Category(val name: String, val url: String, val id: Long = 0L, val components: List<Component> = emptyList())
