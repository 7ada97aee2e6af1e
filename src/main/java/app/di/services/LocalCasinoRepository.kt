package app.di.services

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.evdavio.apiclient.data.models.casino.GameCategoriesModel
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.database.CasinoDatabase
import io.reactivex.Completable

/** The casino lobby's data kept on the device, in [database]. */
class LocalCasinoRepository(val accountManager: AccountManagerProxy, val database: CasinoDatabase) {

    /** The lobby's stored categories are dropped, so that they load again from the server. */
    fun loadCategories(): Completable = Completable.fromAction { database.clearAllTables() }

    /** The lobby's stored categories become those the server sent in [model], in its order. */
    fun updateLobby(model: GameCategoriesModel, lobbyType: String) {
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            db.delete("CategoryEntity", "lobbyType = ?", arrayOf(lobbyType))
            model.result.categories.forEach { category ->
                db.insert("CategoryEntity", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("lobbyType", lobbyType)
                    put("url", category.url)
                    put("name", category.name)
                })
            }
        }
    }
}
