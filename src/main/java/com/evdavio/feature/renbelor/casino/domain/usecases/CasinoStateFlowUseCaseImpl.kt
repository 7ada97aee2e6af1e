package com.evdavio.feature.renbelor.casino.domain.usecases

import ctcdata.CasinoRepository

/** The crack-the-code casino's state, from its repository. */
class CasinoStateFlowUseCaseImpl(val repository: CasinoRepository)
