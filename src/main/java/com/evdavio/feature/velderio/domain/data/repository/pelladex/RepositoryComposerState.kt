package com.evdavio.feature.velderio.domain.data.repository.pelladex

import com.evdavio.feature.velderio.domain.data.storage.pelladex.PellaDexPreferencesLocalStorage

/** The bet builder's (PellaDex) composer state, kept in its preferences [storage]. */
class RepositoryComposerState(val storage: PellaDexPreferencesLocalStorage)
