package com.evdavio.feature.casino.domain.models

/** The casino lobby's texts by key code. */
data class Translations(val texts: Map<String, String>)
