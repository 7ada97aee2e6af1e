package app.di.services

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.database.CasinoDatabase
import io.reactivex.Completable

/** The casino lobby's data kept on the device, in [database]. */
class LocalCasinoRepository(val accountManager: AccountManagerProxy, val database: CasinoDatabase) {

    /** The lobby's stored categories are dropped, so that they load again from the server. */
    fun loadCategories(): Completable = Completable.fromAction { database.clearAllTables() }
}
