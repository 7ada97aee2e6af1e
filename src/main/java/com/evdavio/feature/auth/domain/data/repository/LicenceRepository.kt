package com.evdavio.feature.auth.domain.data.repository

/** The licence details' repository, as the licence module registers it and the splash's adapter takes it. */
class LicenceRepository
