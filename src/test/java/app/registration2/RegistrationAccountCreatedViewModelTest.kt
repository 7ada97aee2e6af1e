/*
 * Tests RegistrationAccountCreatedViewModel wired as in the app, with the use case and repository
 * sitting over a Retrofit AccountApiService pointed at the local server. The model runs its
 * occupation and salary check once it is built. created() waits until isLoading turns false. The
 * tests then read whether navigateToSalary or showError got a Unit.
 */
package app.registration2

import android.os.Looper
import app.occupation.CheckOccupationSalaryRequiredUseCase
import appserver.AppServer
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.feature.account.domain.data.repository.OccupationSalaryRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationAccountCreatedViewModelTest {

    private val server = AppServer.start()
    /**
     * Uses the server's base URL and the same Retrofit setup helpers as the app's own services.
     */
    private val api = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(AccountApiService::class.java)

    @After
    fun stop() = server.stop()

    /** Builds the model as the app does and lets its check run until loading is over. */
    private fun created(): RegistrationAccountCreatedViewModel {
        val model = RegistrationAccountCreatedViewModel(CheckOccupationSalaryRequiredUseCase(OccupationSalaryRepository(api)))
        // Polls for up to five seconds. Each pass idles the main looper so posted results land,
        // then sleeps so network work on other threads can go on.
        val deadline = System.currentTimeMillis() + 5_000
        while (model.isLoading.value == true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails the test if loading is still on when the deadline passes.
        assertEquals(false, model.isLoading.value)
        return model
    }

    @Test
    fun aRequiredStepSendsTheCustomerToTheSalaryScreen() {
        server.occupationAndSalary = mapOf("required" to true, "editable" to true)

        val model = created()
        assertEquals(Unit, model.navigateToSalary.value)
        assertNull(model.showError.value)
    }

    @Test
    fun anUnknownStepShowsTheErrorAndAStepNotNeededSendsNothing() {
        // With no occupationAndSalary set on the server, the model must report an error and must
        // not navigate.
        val unknown = created()
        assertEquals(Unit, unknown.showError.value)
        assertNull(unknown.navigateToSalary.value)

        server.occupationAndSalary = mapOf("required" to false)
        val notNeeded = created()
        assertNull(notNeeded.showError.value)
        assertNull(notNeeded.navigateToSalary.value)
    }
}
