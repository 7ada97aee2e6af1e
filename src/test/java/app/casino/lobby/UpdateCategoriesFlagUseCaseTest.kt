/*
 * Runs UpdateCategoriesFlagUseCase with its categories-request flag on, over a real remote
 * repository and an in-memory Room database. It reads the stored category names back in insertion
 * order. A second update replaces the first set rather than adding to it. A lobby the server does
 * not know ends in an error that leaves the stored rows as they were.
 */
package app.casino.lobby

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.di.services.CasinoRepositories
import app.di.services.LocalCasinoRepository
import appserver.AppServer
import com.evdavio.apiclient.data.services.casino.CasinoApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.retrofit.configureRetrofit
import com.evdavio.feature.casino.domain.database.CasinoDatabase
import com.evdavio.feature.casino.domain.models.UpdateDataFromRemoteInput
import com.evdavio.feature.flags.FeatureFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class UpdateCategoriesFlagUseCaseTest {

    private val server = AppServer.start()
    /**
     * Main-thread queries are allowed so the use case and storedNames can run on the test thread;
     * stop closes the database after each test.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CasinoDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    /**
     * rowid order follows insertion here, so the list shows the order the rows were written; the
     * sequence ends at the first failed moveToNext.
     */
    private fun storedNames(lobby: String) =
        database.query("SELECT name FROM CategoryEntity WHERE lobbyType = ? ORDER BY rowid", arrayOf(lobby)).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun theServersCategoriesReplaceTheStoredOnesAndAFailedStatusLeavesThemAlone() {
        val api = configureRetrofit(Retrofit.Builder().baseUrl(server.baseUrl)).build().create(CasinoApiService::class.java)
        // The flag map switches the categories-request flag on, so the update runs against the
        // server.
        val useCase = UpdateCategoriesFlagUseCase(
            UpdateLobbyCategoryUseCase(CasinoRepositories(api), LocalCasinoRepository(AccountManagerProxy(), database)),
            FeatureFlag(mapOf("AD_8915_CASINO_CATEGORIES_REQUEST" to true)))
        server.lobbyCategories["casino"] = listOf(mapOf("name" to "Slots", "url" to "casino/slots"), mapOf("name" to "Live", "url" to "casino/live"))

        useCase(UpdateDataFromRemoteInput("casino")).blockingAwait()
        assertEquals(listOf("Slots", "Live"), storedNames("casino"))

        // The next answer has a single category, and the expected names hold only it, so the
        // earlier two must be removed.
        server.lobbyCategories["casino"] = listOf(mapOf("name" to "Jackpots", "url" to "casino/jackpots"))
        useCase(UpdateDataFromRemoteInput("casino")).blockingAwait()
        assertEquals(listOf("Jackpots"), storedNames("casino"))

        // Completable.blockingGet returns the error instead of throwing it, and returns null on
        // success.
        val error = useCase(UpdateDataFromRemoteInput("bingo")).blockingGet()
        assertTrue(error is BvApiException && error.message == "unknown lobby bingo")
        // The failed bingo update leaves the casino rows untouched.
        assertEquals(listOf("Jackpots"), storedNames("casino"))
    }
}
