/*
 * Puts one category row into an in-memory Room database and runs LoginAwareCategoriesLoader with
 * an account manager on which no sign-in was made. Afterwards the CategoryEntity table must be
 * empty.
 */
package app.casino.lobby

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.di.services.LocalCasinoRepository
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.casino.domain.database.CasinoDatabase
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginAwareCategoriesLoaderTest {

    @Test
    fun anUnlockedUsersLobbyDropsTheStoredCategories() {
        // Main-thread queries are allowed because every query in this test runs on the test
        // thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CasinoDatabase::class.java)
            .allowMainThreadQueries().build()
        val store = database.openHelper.writableDatabase
        // The row goes in through raw SQL, so only the loader can remove it.
        store.execSQL("INSERT INTO CategoryEntity (lobbyType, url, name) VALUES (?, ?, ?)", arrayOf("casino", "/slots", "Slots"))
        val accountManager = AccountManagerProxy()

        (LoginAwareCategoriesLoader(LocalCasinoRepository(accountManager, database), accountManager)() as Completable).blockingAwait()

        // Counts what remains after blockingAwait has waited for the loader's Completable to
        // finish.
        store.query("SELECT COUNT(*) FROM CategoryEntity").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
