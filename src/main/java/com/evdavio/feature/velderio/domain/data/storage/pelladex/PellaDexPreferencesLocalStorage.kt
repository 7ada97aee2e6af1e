package com.evdavio.feature.velderio.domain.data.storage.pelladex

import storage.LocalStorage

/** The bet builder's ("PellaDex") preferences, kept in the app's [localStorage]. */
class PellaDexPreferencesLocalStorage(val localStorage: LocalStorage)
