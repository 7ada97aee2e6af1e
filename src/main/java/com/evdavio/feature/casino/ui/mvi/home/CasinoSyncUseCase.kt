package com.evdavio.feature.casino.ui.mvi.home

import com.evdavio.feature.casino.ui.CasinoConfigProvider
import io.reactivex.Completable

/** Syncs the casino's [repository] with the server, unless the casino config ([configProvider]) turns sync off. */
class CasinoSyncUseCase(val configProvider: CasinoConfigProvider, val repository: Repository) {
    /** The casino data that syncs. */
    fun interface Repository {
        fun sync(): Completable
    }
}
