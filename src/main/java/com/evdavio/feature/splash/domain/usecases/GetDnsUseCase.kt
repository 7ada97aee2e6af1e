package com.evdavio.feature.splash.domain.usecases

/** The splash's DNS use case as its factory hands it; the start reads nothing of it yet. */
class GetDnsUseCase
