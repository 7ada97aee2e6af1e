package com.evdavio.feature.oddconverter.domain

/** The odds converter under the name the account use case's wiring takes it by. */
typealias OddsConverter = OddConverter
