package com.evdavio.feature.account.domain.data.repository

/** The personal details' repository that providers3/ServiceProvider id 2 passes on from its provider. Nothing builds it yet. */
class PersonalDetailsRepositoryImpl
