package com.evdavio.feature.splash.domain.usecases

import dnsdata.DnsRepository
import storage.LocalStorage

/** The splash's DNS use case as its factory hands it; the start reads nothing of it yet. */
class GetDnsUseCase(val dnsRepository: DnsRepository, val localStorage: LocalStorage)
